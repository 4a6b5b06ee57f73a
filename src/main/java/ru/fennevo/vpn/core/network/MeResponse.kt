package ru.fennevo.vpn.core.network

import G2.b_2

/**
 * Every contact field is nullable. id and status are non-null types.
 */
data class MeResponse(
    val id: String,
    @b_2("telegram_user_id") val telegramUserId: Long?,
    @b_2("telegram_username") val telegramUsername: String?,
    @b_2("contact_email") val contactEmail: String?,
    val status: String
)
