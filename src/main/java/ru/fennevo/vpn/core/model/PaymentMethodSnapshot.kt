/*
 * One payment method entry; currency and paymentSystemId may be null, while code, title and group
 * are non-null.
 */
package ru.fennevo.vpn.core.model

data class PaymentMethodSnapshot(
    val code: String,
    val title: String,
    val currency: String?,
    val paymentSystemId: Int?,
    val group: String,
    val enabled: Boolean,
)
