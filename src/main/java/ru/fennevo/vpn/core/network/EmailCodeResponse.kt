package ru.fennevo.vpn.core.network

import G2.b_2

/**
 * expiresInSeconds is a whole number of seconds as an Int. For example, 300 means five minutes.
 */
data class EmailCodeResponse(
    val sent: Boolean,
    @b_2("expires_in_seconds") val expiresInSeconds: Int
)
