/*
 * Pipes FennevoVpnService.trafficState into a stats-kind StateBroadcaster.
 */
package app.net

import kotlinx.coroutines.flow.drop
import ru.fennevo.vpn.core.vpn.FennevoVpnService

/**
 * Broadcasts the traffic stats, the first five aside, until this coroutine is cancelled.
 */
internal suspend fun broadcastStatsJob(vpnService: FennevoVpnService) {
    val statsFlow = FennevoVpnService.trafficState

    // Kind 1 broadcasts stats; the state job passes 0.
    val broadcaster = StateBroadcaster(vpnService, 1)
    // drop counts emissions, not distinct values, so every emission after the fifth reaches
    // StateBroadcaster.
    statsFlow.drop(5).collect(broadcaster)
}
