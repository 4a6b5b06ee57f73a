/*
 * Pays for a plan through MainViewModel: startPayment yields a checkout URL, the server marks the
 * payment paid, and running PaymentSuccessFlow makes the view model pick up the active
 * subscription. The server, view model and awaitState come from ViewModelBackendTest.
 */
package app.vpn

import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.fennevo.vpn.core.model.SubscriptionStatus

/** Issue 13: a payment through the view model, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PaymentFlowTest : ViewModelBackendTest() {
    @Test
    fun aPaidCheckoutActivatesTheSubscriptionWithTheSuccessNotice() {
        signedInViewModel("pay@example.org")
        viewModel.scope.launch { viewModel.startPayment("fennevo_30d", "card_ru") }
        val checkout = awaitState { it.paymentCheckoutUrl != null && !it.paymentBusy }
        val paymentId = viewModel.lastPayment!!.id
        // The checkout URL is the server's base URL, then the checkout path, then the payment's
        // id.
        assertEquals(server.baseUrl + "checkout/" + paymentId, checkout.paymentCheckoutUrl)

        // The provider's confirmation, then the checkout page's success (PaymentActivityActions kind 4).
        server.markPaid(paymentId)
        // The PaymentSuccessFlow instance is itself the coroutine body handed to launch.
        viewModel.scope.launch(block = PaymentSuccessFlow(viewModel, null))
        val paid = awaitState { it.paymentSuccessNotification != null }
        assertEquals(SubscriptionStatus.Active, paid.subscription?.status)
        assertNull(paid.paymentCheckoutUrl)
    }
}
