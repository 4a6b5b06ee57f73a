/*
 * Holds an account's id, optional Telegram and email contacts, and status.
 */
package ru.fennevo.vpn.core.model

data class AccountProfile(
    val id: String,
    val telegramUserId: Long?,
    val telegramUsername: String?,
    val contactEmail: String?,
    val status: String,
)
