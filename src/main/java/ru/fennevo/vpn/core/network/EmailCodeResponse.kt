/*
 * Reply to an email-code request, giving whether it was sent and its lifetime in seconds.
 */
package ru.fennevo.vpn.core.network

import com.google.gson.annotations.SerializedName

data class EmailCodeResponse(
    val sent: Boolean,
    @SerializedName("expires_in_seconds") val expiresInSeconds: Int
)
