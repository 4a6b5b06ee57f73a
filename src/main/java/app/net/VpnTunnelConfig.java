/*
 * An immutable record of what one tunnel needs: identity and node details, protocol, split-tunnel
 * settings and an MTU that is not taken from the caller. Null arguments are rejected at
 * construction, and equality, hash and text cover all seven fields, so two configs for the same
 * node that differ only in split-tunnel settings are unequal.
 */
package app.net;

import kotlin.jvm.internal.Intrinsics;

import ru.fennevo.vpn.core.model.SplitTunnelSettings;
import ru.fennevo.vpn.core.model.VpnProtocol;

public final class VpnTunnelConfig {
    public final String credentialId;
    public final String nodeCode;
    public final String nodeName;
    public final String subscriptionUrl;
    public final VpnProtocol protocol;
    public final SplitTunnelSettings splitTunnelSettings;
    public final int mtu;

    public VpnTunnelConfig(String credentialId, String nodeCode, String nodeName, String subscriptionUrl, VpnProtocol protocol, SplitTunnelSettings splitTunnelSettings) {
        // Each check throws, naming the parameter, when given null, so every reference field is
        // non-null afterwards; hashCode relies on that when it calls hashCode on each field.
        Intrinsics.checkNotNullParameter(credentialId, "credentialId");
        Intrinsics.checkNotNullParameter(nodeCode, "nodeCode");
        Intrinsics.checkNotNullParameter(nodeName, "nodeName");
        Intrinsics.checkNotNullParameter(subscriptionUrl, "subscriptionUrl");
        Intrinsics.checkNotNullParameter(protocol, "protocol");
        Intrinsics.checkNotNullParameter(splitTunnelSettings, "splitTunnelSettings");
        this.credentialId = credentialId;
        this.nodeCode = nodeCode;
        this.nodeName = nodeName;
        this.subscriptionUrl = subscriptionUrl;
        this.protocol = protocol;
        this.splitTunnelSettings = splitTunnelSettings;
        // The MTU is fixed: every config gets 1400, which StartTunnelCoroutine passes to setMtu.
        this.mtu = 1400;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VpnTunnelConfig)) {
            return false;
        }
        VpnTunnelConfig other = (VpnTunnelConfig) o;
        if (!Intrinsics.areEqual(this.credentialId, other.credentialId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nodeCode, other.nodeCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nodeName, other.nodeName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subscriptionUrl, other.subscriptionUrl)) {
            return false;
        }
        if (this.protocol != other.protocol) {
            return false;
        }
        if (!Intrinsics.areEqual(this.splitTunnelSettings, other.splitTunnelSettings)) {
            return false;
        }
        // Since the constructor always sets 1400, this last check never separates two configs
        // built here.
        return this.mtu == other.mtu;
    }

    @Override
    public final int hashCode() {
        // The fields are folded in declaration order as
        // ((((((c*31+n)*31+name)*31+url)*31+protocol)*31+settings)*31)+1400, since
        // Integer.hashCode(1400) is 1400; reordering the steps changes every hash.
        int hash = (((this.credentialId.hashCode() * 31 + this.nodeCode.hashCode()) * 31 + this.nodeName.hashCode()) * 31 + this.subscriptionUrl.hashCode()) * 31;
        int protocolHash = (this.protocol.hashCode() + hash) * 31;
        int settingsHash = (this.splitTunnelSettings.hashCode() + protocolHash) * 31;
        return Integer.hashCode(this.mtu) + settingsHash;
    }

    @Override
    public final String toString() {
        return "VpnTunnelConfig(credentialId=" + this.credentialId + ", nodeCode=" + this.nodeCode + ", nodeName=" + this.nodeName + ", subscriptionUrl=" + this.subscriptionUrl + ", protocol=" + this.protocol + ", splitTunnelSettings=" + this.splitTunnelSettings + ", mtu=" + this.mtu + ")";
    }
}
