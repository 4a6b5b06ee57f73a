/*
 * Decides whether to offer or require an app update, based on the remote configuration. evaluate
 * compares the installed build with the latest and minimum builds: it uses integer version codes
 * where it can and falls back to compareVersions on version strings, which rests on the number
 * lists from toVersionParts. It then combines the results with the lower-cased update mode and
 * picks fallback message and link texts for the ForceUpdateDecision.
 */
package ru.fennevo.vpn.core.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ForceUpdatePolicy {
    /**
     * Returns a negative, zero or positive result as version is lower than, equal to or higher
     * than other. "1.10" against "1.9" is positive because 10 > 9, and "1.2" equals "1.2.0".
     */
    private final int compareVersions(String version, String other) {
        List<Integer> versionParts = toVersionParts(version);
        List<Integer> otherParts = toVersionParts(other);
        int maxParts = Math.max(versionParts.size(), otherParts.size());
        // Missing parts count as zero
        Integer zero = 0;
        for (int i = 0; i < maxParts; i++) {
            int part = (i >= 0 && i < versionParts.size() ? versionParts.get(i) : zero).intValue();
            int otherPart = (i >= 0 && i < otherParts.size() ? otherParts.get(i) : zero).intValue();
            if (part != otherPart) {
                return Intrinsics.compare(part, otherPart);
            }
        }
        return 0;
    }

    private final List<Integer> toVersionParts(String version) {
        // Splits on dots, hyphens and plus signs, so "1.2.3-beta" gives "1", "2", "3" and "beta",
        // which ends as [1, 2, 3].
        List<String> parts = StringsKt.split(version, new char[]{'.', '-', '+'}, false, 0);
        ArrayList<Integer> numbers = new ArrayList<>();
        for (String part : parts) {
            int length = part.length();
            // Keep only the leading digits of each part
            for (int i = 0; i < length; i++) {
                if (!Character.isDigit(part.charAt(i))) {
                    part = part.substring(0, i);
                    Intrinsics.checkNotNullExpressionValue(part, "substring(...)");
                    break;
                }
            }
            // A part with no leading digits, or one too large for an int, yields null and is
            // dropped, which shifts later parts left: "1.x.3" becomes [1, 3].
            Integer intOrNull = StringsKt.toIntOrNull(part);
            if (intOrNull != null) {
                numbers.add(intOrNull);
            }
        }
        return numbers;
    }

    public final ForceUpdateDecision evaluate(String currentVersion, int currentVersionCode, RemoteConfig remoteConfig) {
        boolean updateAvailable;
        boolean belowMinimum;
        boolean showUpdate;
        Intrinsics.checkNotNullParameter(currentVersion, "currentVersion");
        Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");
        String mode = remoteConfig.getUpdateMode().toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(mode, "toLowerCase(...)");
        int latestVersionCode = remoteConfig.getLatestVersionCode();
        int minVersionCode = remoteConfig.getMinVersionCode();
        // Version codes decide only when both are positive; otherwise the version strings do, so
        // with a latest code of 0, "2.0" against "1.9" counts as an update.
        if (latestVersionCode <= 0 || currentVersionCode <= 0) {
            updateAvailable = compareVersions(remoteConfig.getLatestVersion(), currentVersion) > 0;
        } else {
            updateAvailable = latestVersionCode > currentVersionCode;
        }
        if (minVersionCode <= 0 || currentVersionCode <= 0) {
            belowMinimum = compareVersions(remoteConfig.getMinVersion(), currentVersion) > 0;
        } else {
            belowMinimum = minVersionCode > currentVersionCode;
        }
        // Falling below the minimum forces an update whatever the mode. "force" also forces any
        // available update, "soft" only shows it, and any other mode shows nothing unless the
        // minimum is missed.
        boolean forceUpdate = belowMinimum || (mode.equals("force") && updateAvailable);
        if (forceUpdate) {
            showUpdate = true;
        } else {
            showUpdate = mode.equals("soft") && updateAvailable;
        }
        String updateMessage = remoteConfig.getUpdateMessage();
        // A blank update message or update link falls back to the current message or the download
        // link.
        String message = StringsKt.isBlank(updateMessage) ? remoteConfig.getCurrentMessage() : updateMessage;
        String updateUrl = remoteConfig.getUpdateUrl();
        String url = StringsKt.isBlank(updateUrl) ? remoteConfig.getDownloadUrl() : updateUrl;
        return new ForceUpdateDecision(forceUpdate, showUpdate, mode, remoteConfig.getMinVersion(), minVersionCode, remoteConfig.getLatestVersion(), latestVersionCode, message, url, remoteConfig.getReleaseNotesUrl());
    }
}
