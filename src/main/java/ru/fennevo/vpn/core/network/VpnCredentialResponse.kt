/*
 * A VPN credential record mapped by Gson, where only expires_at may be null.
 */
package ru.fennevo.vpn.core.network

import com.google.gson.annotations.SerializedName

data class VpnCredentialResponse(
    val id: String,
    @SerializedName("device_id") val deviceId: String,
    @SerializedName("expires_at") val expiresAt: String?,
    val status: String,
)
