/*
 * Dismisses the traffic quota notice. It stores its id, cancels its system notification by
 * milestone and removes it from the state.
 */
package app.vpn

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/** dismissTrafficQuotaNotification (ActionRunner kind 22): the milestone is not shown again this period. */
@Suppress("UNUSED_PARAMETER")
class DismissTrafficQuotaNotification(private val viewModel: MainViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) { viewModel.run {
        val notification = stateFlow.value.trafficQuotaNotification ?: return
        // The id holds the account, the period and the milestone, so a higher milestone or a new
        // period still shows.
        preferences.markTrafficQuotaDismissed(notification.id)
        trafficQuota.cancel(notification.milestone)
        stateFlow.update { it.copy(trafficQuotaNotification = null) }
    } }
}
