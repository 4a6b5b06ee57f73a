/*
 * Pairs an access token string with an account profile in one immutable value.
 */
package ru.fennevo.vpn.core.model

data class EmailAuthSession(
    val accessToken: String,
    val account: AccountProfile,
)
