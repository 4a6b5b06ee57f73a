package ru.fennevo.vpn.core.network

import G2.b_2

/**
 * The price stays a String, while durationDays and maxDevices are plain Int values.
 */
data class PlanResponse(
    val code: String,
    @field:b_2("public_name") val publicName: String,
    @field:b_2("price_amount") val priceAmount: String,
    val currency: String,
    @field:b_2("duration_days") val durationDays: Int,
    @field:b_2("max_devices") val maxDevices: Int,
    @field:b_2("traffic_policy") val trafficPolicy: String,
)
