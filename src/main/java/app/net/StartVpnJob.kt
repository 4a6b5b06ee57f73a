package app.net

import kotlinx.coroutines.flow.drop
import ru.fennevo.vpn.core.vpn.FennevoVpnService

/**
 * Collects startEvents until the flow ends or this coroutine is cancelled.
 */
internal suspend fun startVpnJob(vpnService: FennevoVpnService) {
    val queue = FennevoVpnService.vpnState

    // Index 0 marks the primary queue; the secondary job passes 1.
    val wrappedBroadcastingCollector = StateBroadcaster(vpnService, 0)
    queue.drop(5).collect(wrappedBroadcastingCollector)
}
