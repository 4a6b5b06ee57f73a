/*
 * Immutable referral summary: invitation counts and day figures, all integers except referralCode.
 */
package ru.fennevo.vpn.core.model

data class ReferralSummary(
    val referralCode: String,
    val invitedCount: Int,
    val rewardedCount: Int,
    val pendingCount: Int,
    val rewardDays: Int,
    val qualifyingPaidDays: Int
)
