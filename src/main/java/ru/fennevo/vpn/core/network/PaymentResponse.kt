package ru.fennevo.vpn.core.network

import G2.b_2

/**
 * The amount is held as a String, not a number, and confirmationUrl may be null.
 */
data class PaymentResponse(
    val id: String,
    val amount: String,
    val currency: String,
    val status: String,
    @field:b_2("confirmation_url") val confirmationUrl: String?,
)
