/*
 * Immutable value for the connected state: a credential id, a node code, a node name and a long
 * start time. Equality, hashing and the text form all use these four fields, so two events are
 * equal only when every field matches.
 */
package app.net;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectedEvent implements VpnState {
    public final String credentialId;
    public final String nodeCode;
    public final String nodeName;
    public final long startedAtElapsedMs;

    /**
     * Each string argument is checked first, and a null one throws before any field is set; the
     * long needs no check.
     */
    public ConnectedEvent(String credentialId, String nodeCode, String nodeName, long startedAtElapsedMs) {
        Intrinsics.checkNotNullParameter(credentialId, "credentialId");
        Intrinsics.checkNotNullParameter(nodeCode, "nodeCode");
        Intrinsics.checkNotNullParameter(nodeName, "nodeName");
        this.credentialId = credentialId;
        this.nodeCode = nodeCode;
        this.nodeName = nodeName;
        this.startedAtElapsedMs = startedAtElapsedMs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConnectedEvent)) {
            return false;
        }
        ConnectedEvent connectedEvent = (ConnectedEvent) other;
        return Intrinsics.areEqual(this.credentialId, connectedEvent.credentialId) && Intrinsics.areEqual(this.nodeCode, connectedEvent.nodeCode) && Intrinsics.areEqual(this.nodeName, connectedEvent.nodeName) && this.startedAtElapsedMs == connectedEvent.startedAtElapsedMs;
    }

    @Override
    public final int hashCode() {
        // Folds the three strings as ((id*31+code)*31+name)*31 and adds the long's hash, so events
        // that are equal also hash alike.
        return Long.hashCode(this.startedAtElapsedMs) + ((this.credentialId.hashCode() * 31 + this.nodeCode.hashCode()) * 31 + this.nodeName.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        // The text begins with Connected( rather than with the class name.
        StringBuilder sb = new StringBuilder("Connected(credentialId=");
        sb.append(this.credentialId);
        sb.append(", nodeCode=");
        sb.append(this.nodeCode);
        sb.append(", nodeName=");
        sb.append(this.nodeName);
        sb.append(", startedAtElapsedMs=");
        sb.append(this.startedAtElapsedMs);
        sb.append(")");
        return sb.toString();
    }
}
