/*
 * Request body carrying the promo code to redeem under a code key.
 */
package ru.fennevo.vpn.core.network

data class PromoRedeemRequest(
    val code: String,
)
