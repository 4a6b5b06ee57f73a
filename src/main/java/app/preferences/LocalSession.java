/*
 * Immutable value holding the locally stored session: two consent flags, the auth token, contact
 * details and device identifiers. Equality, hashing and the text form cover the seven constructor
 * values. hasAuthToken is derived from authToken in the constructor, so it needs no separate
 * comparison.
 */
package app.preferences;

import kotlin.jvm.internal.Intrinsics;

public final class LocalSession {
    public final boolean onboardingAccepted;

    public final boolean vpnDisclosureAccepted;

    public final String authToken;

    public final String telegramUsername;

    public final String contactEmail;

    public final String deviceFingerprint;

    public final String deviceId;

    /**
     * True only for a non-null token with at least one non-whitespace character.
     */
    public final boolean hasAuthToken;

    public LocalSession(boolean onboardingAccepted, boolean vpnDisclosureAccepted, String authToken, String telegramUsername, String contactEmail, String deviceFingerprint, String deviceId) {
        this.onboardingAccepted = onboardingAccepted;
        this.vpnDisclosureAccepted = vpnDisclosureAccepted;
        this.authToken = authToken;
        this.telegramUsername = telegramUsername;
        this.contactEmail = contactEmail;
        this.deviceFingerprint = deviceFingerprint;
        this.deviceId = deviceId;
        // Examples: null, empty and all-space tokens give false; a token of abc gives true.
        this.hasAuthToken = !(authToken == null || kotlin.text.StringsKt.isBlank(authToken));
    }

    /**
     * Fields are compared in declaration order, strings through Intrinsics.areEqual so two nulls
     * count as equal; hasAuthToken is skipped because equal tokens give equal flags.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocalSession)) {
            return false;
        }
        LocalSession localSession = (LocalSession) obj;
        if (this.onboardingAccepted != localSession.onboardingAccepted) {
            return false;
        }
        if (this.vpnDisclosureAccepted != localSession.vpnDisclosureAccepted) {
            return false;
        }
        if (!Intrinsics.areEqual(this.authToken, localSession.authToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.telegramUsername, localSession.telegramUsername)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contactEmail, localSession.contactEmail)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceFingerprint, localSession.deviceFingerprint)) {
            return false;
        }
        return Intrinsics.areEqual(this.deviceId, localSession.deviceId);
    }

    public final int hashCode() {
        // Each step multiplies the running value by 31 and adds the next field's hash;
        // Boolean.hashCode gives 1231 for true and 1237 for false, so two true flags start at
        // (1231 * 31 + 1231) * 31.
        int flagsHash = (Boolean.hashCode(this.onboardingAccepted) * 31 + Boolean.hashCode(this.vpnDisclosureAccepted)) * 31;
        String token = this.authToken;
        int combineHash = ((((flagsHash + (token == null ? 0 : token.hashCode())) * 31) + this.telegramUsername.hashCode()) * 31 + this.contactEmail.hashCode()) * 31;
        String fingerprint = this.deviceFingerprint;
        // A null fingerprint, token or device id adds 0 here instead of calling hashCode on it.
        int hashCode = (combineHash + (fingerprint == null ? 0 : fingerprint.hashCode())) * 31;
        String id = this.deviceId;
        return hashCode + (id != null ? id.hashCode() : 0);
    }

    /**
     * Prints the seven constructor values in declaration order, the token included; hasAuthToken
     * is left out.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("LocalSession(onboardingAccepted=");
        sb.append(this.onboardingAccepted);
        sb.append(", vpnDisclosureAccepted=");
        sb.append(this.vpnDisclosureAccepted);
        sb.append(", authToken=");
        sb.append(this.authToken);
        sb.append(", telegramUsername=");
        sb.append(this.telegramUsername);
        sb.append(", contactEmail=");
        sb.append(this.contactEmail);
        sb.append(", deviceFingerprint=");
        sb.append(this.deviceFingerprint);
        sb.append(", deviceId=");
        return sb.append(this.deviceId).append(")").toString();
    }
}
