package ru.fennevo.vpn.core.network

import G2.b_2

data class PaymentCreateRequest(
    @field:b_2("plan_code")
    val planCode: String,
    @field:b_2("payment_method")
    val paymentMethod: String?,
)
