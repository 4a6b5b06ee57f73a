/*
 * Holds one server node with its optional latency and load figures, health state and recommended
 * flag.
 */
package ru.fennevo.vpn.core.model

data class VpnNode(
    val id: String? = null,
    val code: String,
    val countryCode: String,
    val region: String,
    val hostname: String? = null,
    val latencyMs: Int?,
    val loadPercent: Int?,
    val healthState: HealthState,
    val recommended: Boolean
)
