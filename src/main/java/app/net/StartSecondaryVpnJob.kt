package app.net

import H.c0_2
import c3.s_2
import ru.fennevo.vpn.core.vpn.FennevoVpnService

/**
 * Collects secondaryStartEvents until the flow ends or this coroutine is cancelled.
 */
internal suspend fun startSecondaryVpnJob(vpnService: FennevoVpnService) {
    val queue = FennevoVpnService.secondaryStartEvents

    // Index 1 separates this from the primary start job, which passes 0.
    val wrappedBroadcastingCollector = c0_2(s_2(), 5, StateBroadcaster(vpnService, 1))
    queue.collect(wrappedBroadcastingCollector)
}
