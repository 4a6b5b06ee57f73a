/*
 * Response body reporting whether the account deletion took effect.
 */
package ru.fennevo.vpn.core.network

data class AccountDeletionResponse(
    val deleted: Boolean
)
