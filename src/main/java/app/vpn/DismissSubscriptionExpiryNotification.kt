/*
 * Dismisses the subscription expiry reminder. It stores its id, cancels its system notification by
 * kind and removes it from the state.
 */
package app.vpn

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/** dismissSubscriptionExpiryNotification (ActionRunner kind 23): the reminder is not shown again. */
@Suppress("UNUSED_PARAMETER")
class DismissSubscriptionExpiryNotification(private val viewModel: MainViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) { viewModel.run {
        val notification = stateFlow.value.subscriptionExpiryNotification ?: return
        // notifySubscriptionExpiry keeps a dismissed id out of state. The id includes the kind, so
        // a later one-day reminder still shows.
        preferences.markSubscriptionExpiryDismissed(notification.id)
        subscriptionExpiry.cancel(notification.kind)
        stateFlow.update { it.copy(subscriptionExpiryNotification = null) }
    } }
}
