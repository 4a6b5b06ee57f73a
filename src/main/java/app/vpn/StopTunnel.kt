package app.vpn

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun MainViewModel.stopTunnel() {
    // On stop, support tickets are refreshed and nothing else here.
    refreshSupportTickets()
}

@Suppress("UNUSED_PARAMETER")
class StopTunnel(private val viewModel: MainViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) = viewModel.stopTunnel()
}
