/*
 * Describes the current account with a required id and status, plus Telegram identity and contact
 * email fields that may each be null.
 */
package ru.fennevo.vpn.core.network

import com.google.gson.annotations.SerializedName

data class MeResponse(
    val id: String,
    @SerializedName("telegram_user_id") val telegramUserId: Long?,
    @SerializedName("telegram_username") val telegramUsername: String?,
    @SerializedName("contact_email") val contactEmail: String?,
    val status: String
)
