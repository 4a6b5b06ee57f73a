package ru.fennevo.vpn.core.network

import G2.b_2

/**
 * code is a String, so any leading zeros are kept. referralCode may be null.
 */
data class EmailVerifyRequest(
    @b_2("contact_email") val contactEmail: String,
    val code: String,
    @b_2("referral_code") val referralCode: String?
)
