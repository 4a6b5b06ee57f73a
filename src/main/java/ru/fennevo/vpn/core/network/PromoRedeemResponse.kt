/*
 * Result of redeeming a promo code: the code, the days added, and the new subscription expiry as
 * an unparsed String.
 */
package ru.fennevo.vpn.core.network

import com.google.gson.annotations.SerializedName

data class PromoRedeemResponse(
    @field:SerializedName("promo_code") val promoCode: String,
    @field:SerializedName("extension_days") val extensionDays: Int,
    @field:SerializedName("subscription_expires_at") val subscriptionExpiresAt: String,
)
