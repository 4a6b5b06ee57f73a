package ru.fennevo.vpn.core.network

import G2.b_2

/**
 * language and referralCode may be null, so only the email is required to build this request.
 */
data class EmailCodeRequest(
    @b_2("contact_email") val contactEmail: String,
    @b_2("language") val language: String?,
    @b_2("referral_code") val referralCode: String?
)
