/*
 * Pipes FennevoVpnService.vpnState into a state-kind StateBroadcaster.
 */
package app.net

import kotlinx.coroutines.flow.drop
import ru.fennevo.vpn.core.vpn.FennevoVpnService

/**
 * Broadcasts the tunnel states, the first five aside, until this coroutine is cancelled.
 */
internal suspend fun broadcastStateJob(vpnService: FennevoVpnService) {
    val stateFlow = FennevoVpnService.vpnState

    // Kind 0 broadcasts states; the stats job passes 1.
    val broadcaster = StateBroadcaster(vpnService, 0)
    // drop counts emissions, not distinct states, so every emission after the fifth reaches
    // StateBroadcaster.
    stateFlow.drop(5).collect(broadcaster)
}
