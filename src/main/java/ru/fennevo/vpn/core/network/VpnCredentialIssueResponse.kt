package ru.fennevo.vpn.core.network

import G2.b_2

/**
 * credential, node and subscriptionUrl are required; only protocol may be null.
 */
data class VpnCredentialIssueResponse(
    val credential: VpnCredentialResponse,
    val node: VpnNodeResponse,
    @b_2("subscription_url")
    val subscriptionUrl: String,
    val protocol: String?,
)
