/*
 * Request body for creating a payment, serialized by Gson under the snake_case keys plan_code and
 * payment_method.
 */
package ru.fennevo.vpn.core.network

import com.google.gson.annotations.SerializedName

data class PaymentCreateRequest(
    @field:SerializedName("plan_code")
    val planCode: String,
    @field:SerializedName("payment_method")
    val paymentMethod: String?,
)
