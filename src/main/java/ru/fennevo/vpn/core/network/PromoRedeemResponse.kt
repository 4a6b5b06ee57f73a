package ru.fennevo.vpn.core.network

import G2.b_2

/**
 * The expiry is kept as a raw String and is not parsed here.
 */
data class PromoRedeemResponse(
    @field:b_2("promo_code") val promoCode: String,
    @field:b_2("extension_days") val extensionDays: Int,
    @field:b_2("subscription_expires_at") val subscriptionExpiresAt: String,
)
