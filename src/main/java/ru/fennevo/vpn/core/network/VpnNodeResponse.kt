package ru.fennevo.vpn.core.network

import G2.b_2

/**
 * loadPercent and latencyMs are nullable, so a node may arrive without either metric.
 */
data class VpnNodeResponse(
    val id: String,
    val code: String,
    @b_2("country_code") val countryCode: String,
    val region: String,
    val hostname: String,
    @b_2("health_state") val healthState: String,
    @b_2("load_percent") val loadPercent: Int?,
    @b_2("latency_ms") val latencyMs: Int?,
    @b_2("is_active") val isActive: Boolean,
)
