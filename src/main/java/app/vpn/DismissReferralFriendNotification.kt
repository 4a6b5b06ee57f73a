/*
 * Dismisses the referral friend notice. It stores its id, clears its system notification and
 * removes it from the state.
 */
package app.vpn

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/** dismissReferralFriendNotification (ActionRunner kind 21): the notice is not shown again. */
@Suppress("UNUSED_PARAMETER")
class DismissReferralFriendNotification(private val viewModel: MainViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) { viewModel.run {
        // With nothing to dismiss, this returns before any preference is written.
        val notification = stateFlow.value.referralFriendNotification ?: return
        // handleReferralSummary checks the dismissed ids, so this id is not put back into state on
        // a later refresh.
        preferences.markReferralFriendDismissed(notification.id)
        referralFriendNotifier.clear()
        stateFlow.update { it.copy(referralFriendNotification = null) }
    } }
}
