/*
 * Carries a referral summary decoded from JSON, mapping snake_case keys onto camelCase properties
 * through Gson's SerializedName.
 */
package ru.fennevo.vpn.core.network

import com.google.gson.annotations.SerializedName

/**
 * All counts and day values are Ints, unchecked here.
 */
data class ReferralSummaryResponse(
    @SerializedName("referral_code") val referralCode: String,
    @SerializedName("invited_count") val invitedCount: Int,
    @SerializedName("rewarded_count") val rewardedCount: Int,
    @SerializedName("pending_count") val pendingCount: Int,
    @SerializedName("reward_days") val rewardDays: Int,
    @SerializedName("qualifying_paid_days") val qualifyingPaidDays: Int,
)
