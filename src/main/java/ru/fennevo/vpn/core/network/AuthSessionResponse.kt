/*
 * Pairs an access token, its type and its expiry string with the user's MeResponse, read from the
 * "user" key.
 */
package ru.fennevo.vpn.core.network

import com.google.gson.annotations.SerializedName

data class AuthSessionResponse(
    @SerializedName("token_type")
    val tokenType: String,
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("expires_at")
    val expiresAt: String,
    val user: MeResponse,
)
