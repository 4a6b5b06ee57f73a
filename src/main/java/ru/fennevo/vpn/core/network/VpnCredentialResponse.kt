package ru.fennevo.vpn.core.network

import G2.b_2

/**
 * expiresAt is the only nullable field, so callers must handle a credential with no expiry given.
 */
data class VpnCredentialResponse(
    val id: String,
    @b_2("device_id") val deviceId: String,
    @b_2("expires_at") val expiresAt: String?,
    val status: String,
)
