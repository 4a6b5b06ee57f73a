/*
 * Immutable payment record with value equality; amount stays text and confirmationUrl may be null.
 */
package ru.fennevo.vpn.core.model

data class PaymentSnapshot(
    val id: String,
    val amount: String,
    val currency: String,
    val status: String,
    val confirmationUrl: String?
)
