/*
 * Wraps the support ticket refresh as a coroutine body: invoke ignores its scope and completes
 * when reloadSupportTickets does.
 */
package app.vpn

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun MainViewModel.reloadSupportTickets() {
    // Only the support tickets are refreshed (refreshSupportTicketsInBackground).
    refreshSupportTickets()
}

@Suppress("UNUSED_PARAMETER")
class ReloadSupportTickets(private val viewModel: MainViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) = viewModel.reloadSupportTickets()
}
