package ru.fennevo.vpn.core.network

import G2.b_2

/**
 * Only code and title are non-null; every other field may be null.
 */
data class PaymentMethodResponse(
    val code: String,
    val title: String,
    val currency: String?,
    @field:b_2("payment_system_id") val paymentSystemId: Int?,
    val group: String?,
    val enabled: Boolean?,
)
