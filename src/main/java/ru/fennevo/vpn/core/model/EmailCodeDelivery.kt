/*
 * Wraps one value: the code's expiry, counted in seconds.
 */
package ru.fennevo.vpn.core.model

data class EmailCodeDelivery(
    val expiresInSeconds: Int,
)
