/*
 * A coroutine body that finishes a successful checkout on the view model's state.
 */
package app.vpn

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/**
 * The checkout page reported success (PaymentActivityActions kind 4): the checkout closes, the
 * account is reloaded and the payment-success notice is shown. The subscription is the one the
 * server reports: it changes only once the payment is paid there.
 */
@Suppress("UNUSED_PARAMETER")
class PaymentSuccessFlow(private val viewModel: MainViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) { viewModel.run {
        // This is read before the field is cleared, so the notice id below still has the payment.
        val payment = lastPayment
        logEvent("payment_checkout_succeeded")
        lastPayment = null
        stateFlow.update { it.copy(paymentCheckoutUrl = null) }
        // This runs to completion before the notice is posted, so the notice appears over the
        // refreshed state.
        refreshAll(reconnectVpn = false)
        // With no stored payment the id is just "payment_success:".
        stateFlow.update { it.copy(paymentSuccessNotification = PaymentSuccessNotification("payment_success:${payment?.id.orEmpty()}")) }
    } }
}
