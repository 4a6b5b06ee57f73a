/*
 * Dismisses the shown service announcement. It stores the announcement's id, clears its system
 * notification and removes it from the state.
 */
package app.vpn

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/**
 * dismissAnnouncement (ActionRunner kind 19): the announcement is neither shown nor notified again,
 * and its system notification goes away.
 */
@Suppress("UNUSED_PARAMETER")
class DismissAnnouncement(private val viewModel: MainViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) { viewModel.run {
        // When no announcement is shown, this returns at once, so nothing is stored or logged.
        val id = stateFlow.value.announcementId ?: return
        // handleRemoteConfig compares against this stored id, so later config fetches keep the
        // same announcement hidden and unnotified.
        preferences.setDismissedAnnouncementId(id)
        announcementNotifier.clear()
        stateFlow.update { it.copy(announcementId = null, announcementMessage = null) }
        logEvent("announcement_dismissed")
    } }
}
