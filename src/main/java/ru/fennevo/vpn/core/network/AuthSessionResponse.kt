package ru.fennevo.vpn.core.network

import G2.b_2

/**
 * expiresAt stays a raw String here; nothing in this class parses it.
 */
data class AuthSessionResponse(
    @b_2("token_type")
    val tokenType: String,
    @b_2("access_token")
    val accessToken: String,
    @b_2("expires_at")
    val expiresAt: String,
    val user: MeResponse,
)
