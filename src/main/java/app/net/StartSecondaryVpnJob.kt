package app.net

import kotlinx.coroutines.flow.drop
import ru.fennevo.vpn.core.vpn.FennevoVpnService

/**
 * Collects secondaryStartEvents until the flow ends or this coroutine is cancelled.
 */
internal suspend fun startSecondaryVpnJob(vpnService: FennevoVpnService) {
    val queue = FennevoVpnService.trafficState

    // Index 1 separates this from the primary start job, which passes 0.
    val wrappedBroadcastingCollector = StateBroadcaster(vpnService, 1)
    queue.drop(5).collect(wrappedBroadcastingCollector)
}
