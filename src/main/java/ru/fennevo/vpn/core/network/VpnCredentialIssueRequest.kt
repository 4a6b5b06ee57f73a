package ru.fennevo.vpn.core.network

import G2.b_2

/**
 * Only deviceId is required; nodeCode and protocol may both be null.
 */
data class VpnCredentialIssueRequest(
    @b_2("device_id")
    val deviceId: String,
    @b_2("node_code")
    val nodeCode: String?,
    val protocol: String?,
)
