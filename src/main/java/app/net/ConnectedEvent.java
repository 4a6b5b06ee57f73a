package app.net;

import kotlin.jvm.internal.Intrinsics;

/**
 * Connected state with its credential, node and start time; equality uses all four fields, so the
 * same node with a different start time is a different event.
 */
public final class ConnectedEvent implements VpnState {
    public final String credentialId;
    public final String nodeCode;
    public final String nodeName;
    public final long startedAtElapsedMs;

    public ConnectedEvent(String str, String str2, String str3, long j) {
        Intrinsics.checkNotNullParameter(str, "credentialId");
        Intrinsics.checkNotNullParameter(str2, "nodeCode");
        Intrinsics.checkNotNullParameter(str3, "nodeName");
        this.credentialId = str;
        this.nodeCode = str2;
        this.nodeName = str3;
        this.startedAtElapsedMs = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectedEvent)) {
            return false;
        }
        ConnectedEvent connectedEvent = (ConnectedEvent) obj;
        return Intrinsics.areEqual(this.credentialId, connectedEvent.credentialId) && Intrinsics.areEqual(this.nodeCode, connectedEvent.nodeCode) && Intrinsics.areEqual(this.nodeName, connectedEvent.nodeName) && this.startedAtElapsedMs == connectedEvent.startedAtElapsedMs;
    }

    @Override
    public final int hashCode() {
        // Must cover the same fields as equals; a field added to one belongs in the other.
        return Long.hashCode(this.startedAtElapsedMs) + ((this.credentialId.hashCode() * 31 + this.nodeCode.hashCode()) * 31 + this.nodeName.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        String str = this.credentialId;
        String str2 = this.nodeCode;
        String str3 = this.nodeName;
        long j = this.startedAtElapsedMs;
        StringBuilder sb = new StringBuilder("Connected(credentialId=");
        sb.append(str);
        sb.append(", nodeCode=");
        sb.append(str2);
        sb.append(", nodeName=");
        sb.append(str3);
        sb.append(", startedAtElapsedMs=");
        sb.append(j);
        sb.append(")");
        return sb.toString();
    }
}
