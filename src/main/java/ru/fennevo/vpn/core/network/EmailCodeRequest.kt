/*
 * Request body asking for an email code, where language and referral_code may be left null.
 */
package ru.fennevo.vpn.core.network

import com.google.gson.annotations.SerializedName

data class EmailCodeRequest(
    @SerializedName("contact_email") val contactEmail: String,
    @SerializedName("language") val language: String?,
    @SerializedName("referral_code") val referralCode: String?
)
