/*
 * Carries a Google ID token for verification, with an optional nonce and referral code.
 */
package ru.fennevo.vpn.core.network

import com.google.gson.annotations.SerializedName

data class GoogleVerifyRequest(
    @SerializedName("id_token") val idToken: String,
    val nonce: String?,
    @SerializedName("referral_code") val referralCode: String?
)
