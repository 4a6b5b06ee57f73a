package ru.fennevo.vpn.core.network

import G2.b_2

/**
 * idToken is required. nonce and referralCode may both be null.
 */
data class GoogleVerifyRequest(
    @b_2("id_token") val idToken: String,
    val nonce: String?,
    @b_2("referral_code") val referralCode: String?
)
