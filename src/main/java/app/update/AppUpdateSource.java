/*
 * Describes where an update package comes from: its download URL, an optional expected SHA-256 hex
 * digest and the version it carries. Instances compare equal on all four fields and print them in
 * toString.
 */
package app.update;

import kotlin.jvm.internal.Intrinsics;

public final class AppUpdateSource {
    public final String url;
    /**
     * May be null; equals treats null as its own value and hashCode hashes it as 0.
     */
    public final String sha256;
    public final String versionName;
    public final int versionCode;

    /**
     * Only versionName is null-checked, and the parameter order differs from the field order, with
     * versionCode second.
     */
    public AppUpdateSource(String url, int versionCode, String sha256, String versionName) {
        Intrinsics.checkNotNullParameter(versionName, "versionName");
        this.url = url;
        this.sha256 = sha256;
        this.versionName = versionName;
        this.versionCode = versionCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppUpdateSource)) {
            return false;
        }
        AppUpdateSource appUpdateSource = (AppUpdateSource) obj;
        if (!Intrinsics.areEqual(this.url, appUpdateSource.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sha256, appUpdateSource.sha256)) {
            return false;
        }
        if (Intrinsics.areEqual(this.versionName, appUpdateSource.versionName)) {
            return this.versionCode == appUpdateSource.versionCode;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int urlHash = this.url.hashCode() * 31;
        String str = this.sha256;
        // Folds url, sha256, versionName and versionCode together with multiplier 31, in the order
        // equals checks them.
        return Integer.hashCode(this.versionCode) + (((urlHash + (str == null ? 0 : str.hashCode())) * 31) + this.versionName.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AppUpdateSource(url=");
        sb.append(this.url);
        sb.append(", sha256=");
        sb.append(this.sha256);
        sb.append(", versionName=");
        sb.append(this.versionName);
        sb.append(", versionCode=");
        sb.append(this.versionCode);
        sb.append(")");
        return sb.toString();
    }
}
