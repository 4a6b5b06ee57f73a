package app.net

import H.c0_2
import c3.s_2
import ru.fennevo.vpn.core.vpn.FennevoVpnService

/**
 * Collects startEvents until the flow ends or this coroutine is cancelled.
 */
internal suspend fun startVpnJob(vpnService: FennevoVpnService) {
    val queue = FennevoVpnService.startEvents

    // Index 0 marks the primary queue; the secondary job passes 1.
    val wrappedBroadcastingCollector = c0_2(s_2(), 5, StateBroadcaster(vpnService, 0))
    queue.collect(wrappedBroadcastingCollector)
}
