/*
 * One payment method from the server; Gson reads payment_system_id into paymentSystemId, and the
 * other keys match the property names.
 */
package ru.fennevo.vpn.core.network

import com.google.gson.annotations.SerializedName

data class PaymentMethodResponse(
    val code: String,
    val title: String,
    val currency: String?,
    @field:SerializedName("payment_system_id") val paymentSystemId: Int?,
    val group: String?,
    val enabled: Boolean?,
)
