/*
 * Pairs a contact email with the received code, optionally adding a referral code.
 */
package ru.fennevo.vpn.core.network

import com.google.gson.annotations.SerializedName

data class EmailVerifyRequest(
    @SerializedName("contact_email") val contactEmail: String,
    val code: String,
    @SerializedName("referral_code") val referralCode: String?
)
