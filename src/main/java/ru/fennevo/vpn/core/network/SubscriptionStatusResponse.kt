/*
 * Models the subscription status payload: plan, validity window, device usage and traffic quota,
 * with JSON keys mapped by SerializedName.
 */
package ru.fennevo.vpn.core.network

import com.google.gson.annotations.SerializedName

/**
 * Timestamps stay raw Strings that callers must parse, and traffic figures are Long byte counts;
 * several limit and remaining fields are nullable, while trafficUsedTodayBytes and the
 * unlimitedTraffic flag are declared non-null.
 */
data class SubscriptionStatusResponse(
    val status: String,
    val plan: PlanResponse?,
    @SerializedName("starts_at") val startsAt: String?,
    @SerializedName("expires_at") val expiresAt: String?,
    @SerializedName("max_devices") val maxDevices: Int,
    @SerializedName("active_devices") val activeDevices: Int,
    @SerializedName("device_limit_reached") val deviceLimitReached: Boolean,
    @SerializedName("traffic_limit_bytes") val trafficLimitBytes: Long?,
    @SerializedName("traffic_period") val trafficPeriod: String?,
    @SerializedName("traffic_used_period_bytes") val trafficUsedPeriodBytes: Long?,
    @SerializedName("traffic_remaining_period_bytes") val trafficRemainingPeriodBytes: Long?,
    @SerializedName("traffic_used_today_bytes") val trafficUsedTodayBytes: Long,
    @SerializedName("traffic_remaining_today_bytes") val trafficRemainingTodayBytes: Long?,
    @SerializedName("traffic_reset_at") val trafficResetAt: String?,
    @SerializedName("unlimited_traffic") val unlimitedTraffic: Boolean,
)
