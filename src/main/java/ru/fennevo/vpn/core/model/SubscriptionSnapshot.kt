/*
 * Carries a subscription's plan, status, expiry, device usage and traffic quota as immutable
 * values, with expiry and reset times given as display labels.
 */
package ru.fennevo.vpn.core.model

data class SubscriptionSnapshot(
    val planName: String,
    val status: SubscriptionStatus,
    val expiresAtLabel: String,
    val expiresAtRaw: String? = null,
    val maxDevices: Int,
    val activeDevices: Int,
    val deviceLimitReached: Boolean = false,
    val trafficLimitBytes: Long? = null,
    val trafficPeriod: String? = null,
    val trafficUsedPeriodBytes: Long = 0L,
    val trafficRemainingPeriodBytes: Long? = null,
    val trafficResetAtLabel: String = "",
    val unlimitedTraffic: Boolean = false,
)
