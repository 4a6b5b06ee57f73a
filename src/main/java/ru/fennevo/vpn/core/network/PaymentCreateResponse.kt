/*
 * Result of creating a payment: the payment itself plus a created flag.
 */
package ru.fennevo.vpn.core.network

data class PaymentCreateResponse(
    val payment: PaymentResponse,
    val created: Boolean,
)
