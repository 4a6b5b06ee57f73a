package app.vpn

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/**
 * The checkout page reported success (PaymentActivityActions kind 4): the checkout closes and the
 * account is read again, so the subscription shows what the backend says was paid.
 */
@Suppress("UNUSED_PARAMETER")
class PaymentSuccessFlow(private val syncer: AccountSyncer, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) { syncer.run {
        logEvent("payment_checkout_succeeded")
        lastPayment = null
        stateFlow.update { it.copy(paymentCheckoutUrl = null) }
        refreshInBackground()
    } }
}
