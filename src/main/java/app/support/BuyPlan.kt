/*
 * Suspend block that starts a payment for one plan and method through the activity's main view
 * model, which it reaches with getMainViewModel.
 */
package app.support

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import ru.fennevo.vpn.MainActivity

class BuyPlan(
    private val activity: MainActivity,
    private val planCode: String,
    private val paymentMethod: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Passes planCode and paymentMethod as given; nothing is checked here.
        activity.getMainViewModel().startPayment(planCode, paymentMethod)
    }
}
