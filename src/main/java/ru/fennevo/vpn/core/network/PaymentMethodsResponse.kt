/*
 * Wrapper whose methods key holds the list of PaymentMethodResponse entries.
 */
package ru.fennevo.vpn.core.network

data class PaymentMethodsResponse(
    val methods: List<PaymentMethodResponse>,
)
