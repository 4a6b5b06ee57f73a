/*
 * A subscription plan with snake_case JSON keys mapped by Gson; price_amount stays a String, while
 * duration_days and max_devices are read as integers.
 */
package ru.fennevo.vpn.core.network

import com.google.gson.annotations.SerializedName

data class PlanResponse(
    val code: String,
    @field:SerializedName("public_name") val publicName: String,
    @field:SerializedName("price_amount") val priceAmount: String,
    val currency: String,
    @field:SerializedName("duration_days") val durationDays: Int,
    @field:SerializedName("max_devices") val maxDevices: Int,
    @field:SerializedName("traffic_policy") val trafficPolicy: String,
)
