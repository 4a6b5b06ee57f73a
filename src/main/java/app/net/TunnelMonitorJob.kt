package app.net

import android.os.SystemClock
import android.util.Log
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import ru.fennevo.vpn.core.vpn.FennevoVpnService

internal suspend fun tunnelMonitorJob(vpnService: FennevoVpnService, input: CoroutineScope) {
    if (!input.isActive) return

    delay(1.seconds.inWholeMilliseconds)
    while (true) {
        val queue = FennevoVpnService.connectionState
        if (queue.value !is ConnectedEvent) break

        val packageInfo = vpnService.applicationInfo
        // The service is stopped only when the descriptor is null and flag bit 2 is clear.
        val isTunnelServiceAlive = packageInfo.flags and 2 != 0
        val config = vpnService.tunnelDescriptor
        val isTunnelAlive = config != null
        
        if (!isTunnelAlive && !isTunnelServiceAlive) {
            Log.e("FennevoVpnService", "VPN tunnel descriptor was lost while service was connected")
            queue.value = ErrorState(TunnelStartFailed)
            // Error state is published before cleanup and stopSelf.
            FennevoVpnService.cleanupWithFlags(vpnService, 6)
            vpnService.clearNotification()
            vpnService.stopSelf()
            break
        }

        val statsQueue = FennevoVpnService.trafficStats
        val now = SystemClock.elapsedRealtime()
        val rxBytes = vpnService.readRxBytes()
        val txBytes = vpnService.readTxBytes()
        val counters = vpnService.trafficCounters
        // Counters never go backwards, the elapsed time is at least 1 ms
        val totalRx = rxBytes.coerceAtLeast(counters.lastRx)
        val totalTx = txBytes.coerceAtLeast(counters.lastTx)
        val elapsedMs = (now - counters.lastSampleAt).coerceAtLeast(1L)
        val deltaRx = (totalRx - counters.lastRx).coerceAtLeast(0L)
        val deltaTx = (totalTx - counters.lastTx).coerceAtLeast(0L)
        // Example: 3000 new bytes over 1500 ms gives 3000*1000/1500 = 2000 B/s; integer division
        // truncates.
        val rxPerSecond = deltaRx * 1000 / elapsedMs
        val txPerSecond = deltaTx * 1000 / elapsedMs
        // Last-sample fields are updated only after both rates are computed from the old values.
        counters.lastSampleAt = now
        counters.lastRx = totalRx
        counters.lastTx = totalTx
        val stats = TrafficSnapshot(
            (totalRx - counters.baseRx).coerceAtLeast(0L),
            (totalTx - counters.baseTx).coerceAtLeast(0L),
            (now - counters.startedAt).coerceAtLeast(0L) / 1000,
            rxPerSecond,
            txPerSecond
        )
        statsQueue.value = stats

        if (!input.isActive) break
        delay(1.seconds.inWholeMilliseconds)
    }
}
