/*
 * One VPN node as returned by v1/vpn/nodes, mapped by Gson from snake_case keys.
 */
package ru.fennevo.vpn.core.network

import com.google.gson.annotations.SerializedName

data class VpnNodeResponse(
    val id: String,
    val code: String,
    @SerializedName("country_code") val countryCode: String,
    val region: String,
    val hostname: String,
    @SerializedName("health_state") val healthState: String,
    @SerializedName("load_percent") val loadPercent: Int?,
    @SerializedName("latency_ms") val latencyMs: Int?,
    @SerializedName("is_active") val isActive: Boolean,
)
