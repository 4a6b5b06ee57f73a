/*
 * Immutable snapshot of update-download progress: status, an optional percentage, byte counts,
 * target version and an optional error. States come from the mask-driven secondary constructor and
 * from copy, where each mask bit picks a default or the previous value in place of an argument.
 * equals, hashCode and toString cover all seven fields.
 */
package app.update;

import kotlin.jvm.internal.Intrinsics;

public final class AppUpdateDownloadState {
    public final UpdateStatus status;
    /**
     * Null when the total length is unknown or no download is running.
     */
    public final Integer progressPercent;
    public final long downloadedBytes;
    public final long totalBytes;
    public final String versionName;
    public final int versionCode;
    public final UpdateError error;

    public AppUpdateDownloadState(UpdateStatus status, Integer progressPercent, long downloadedBytes, long totalBytes, String versionName, int versionCode, UpdateError error) {
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(versionName, "versionName");
        this.status = status;
        this.progressPercent = progressPercent;
        this.downloadedBytes = downloadedBytes;
        this.totalBytes = totalBytes;
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.error = error;
    }

    /**
     * Bit 1 selects Idle instead of status, bit 16 an empty versionName and bit 32 versionCode 0.
     * Progress, byte counts and error always start as null or zero. For example, mask 49 yields
     * Idle, "" and 0 whatever is passed.
     */
    public AppUpdateDownloadState(UpdateStatus status, String versionName, int versionCode, int defaultsMask) {
        this((defaultsMask & 1) != 0 ? UpdateStatus.Idle : status,
                null,
                0L,
                0L,
                (defaultsMask & 16) != 0 ? "" : versionName,
                (defaultsMask & 32) != 0 ? 0 : versionCode,
                null);
    }

    /**
     * Bits 2, 4 and 8 keep the previous progress, downloaded and total values. Status and error
     * always come from the arguments, and versionName and versionCode are always taken from prev,
     * so a copy never changes the version.
     */
    public static AppUpdateDownloadState copy(AppUpdateDownloadState prev, UpdateStatus status, Integer progressPercent, long downloadedBytes, long totalBytes, UpdateError error, int defaultsMask) {
        if ((defaultsMask & 2) != 0) {
            progressPercent = prev.progressPercent;
        }
        if ((defaultsMask & 4) != 0) {
            downloadedBytes = prev.downloadedBytes;
        }
        if ((defaultsMask & 8) != 0) {
            totalBytes = prev.totalBytes;
        }
        String versionName = prev.versionName;
        int versionCode = prev.versionCode;
        prev.getClass();
        Intrinsics.checkNotNullParameter(versionName, "versionName");
        return new AppUpdateDownloadState(status, progressPercent, downloadedBytes, totalBytes, versionName, versionCode, error);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppUpdateDownloadState)) {
            return false;
        }
        AppUpdateDownloadState appUpdateDownloadState = (AppUpdateDownloadState) obj;
        UpdateStatus other = appUpdateDownloadState.status;
        // Status and error are compared by reference rather than with equals.
        if (status != other) {
            return false;
        }
        if (!Intrinsics.areEqual(progressPercent, appUpdateDownloadState.progressPercent)) {
            return false;
        }
        if (downloadedBytes != appUpdateDownloadState.downloadedBytes) {
            return false;
        }
        if (totalBytes != appUpdateDownloadState.totalBytes) {
            return false;
        }
        if (!Intrinsics.areEqual(versionName, appUpdateDownloadState.versionName)) {
            return false;
        }
        if (versionCode != appUpdateDownloadState.versionCode) {
            return false;
        }
        return error == appUpdateDownloadState.error;
    }

    @Override
    public final int hashCode() {
        int result = status.hashCode() * 31;
        Integer num = progressPercent;
        // Combines the same fields that equals compares, using the multiplier 31, with a null
        // progress or error contributing 0, which keeps hashCode consistent with equals.
        int hash = ((((result + (num == null ? 0 : num.hashCode())) * 31 + Long.hashCode(downloadedBytes)) * 31) + Long.hashCode(totalBytes)) * 31;
        int v = (((hash + versionName.hashCode()) * 31) + Integer.hashCode(versionCode)) * 31;
        UpdateError updateError = error;
        return v + (updateError != null ? updateError.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AppUpdateDownloadState(status=");
        sb.append(status);
        sb.append(", progressPercent=");
        sb.append(progressPercent);
        sb.append(", downloadedBytes=");
        sb.append(downloadedBytes);
        sb.append(", totalBytes=");
        sb.append(totalBytes);
        sb.append(", versionName=");
        sb.append(versionName);
        sb.append(", versionCode=");
        sb.append(versionCode);
        sb.append(", error=");
        sb.append(error);
        sb.append(")");
        return sb.toString();
    }
}
