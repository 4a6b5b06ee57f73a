/*
 * Immutable promo redemption result: an extension day count and the expiry given as text.
 */
package ru.fennevo.vpn.core.model

data class PromoRedemptionSnapshot(
    val promoCode: String,
    val extensionDays: Int,
    val subscriptionExpiresAtLabel: String
)
