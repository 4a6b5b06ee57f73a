/*
 * A payment's state from the server; amount stays a String, and confirmation_url may be null.
 */
package ru.fennevo.vpn.core.network

import com.google.gson.annotations.SerializedName

data class PaymentResponse(
    val id: String,
    val amount: String,
    val currency: String,
    val status: String,
    @field:SerializedName("confirmation_url") val confirmationUrl: String?,
)
