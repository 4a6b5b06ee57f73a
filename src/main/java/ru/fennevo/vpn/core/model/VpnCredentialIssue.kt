/*
 * Bundles an issued credential's device, node, expiry label and subscription URL; the protocol
 * defaults to Vless.
 */
package ru.fennevo.vpn.core.model

data class VpnCredentialIssue(
    val credentialId: String,
    val deviceId: String,
    val node: VpnNode,
    val expiresAtLabel: String,
    val subscriptionUrl: String,
    val protocol: VpnProtocol = VpnProtocol.Vless,
)
