/*
 * Once a second while the shared state is ConnectedEvent, checks that the service still holds a
 * tunnel descriptor and publishes traffic stats to trafficStateFlow. Per-second rates come from
 * the previous sample kept in statsTracker, which this loop overwrites each round, while totals
 * and duration are measured from its rxTotal, txTotal and timestampMillis baselines.
 */
package app.net

import android.content.pm.ApplicationInfo
import android.os.SystemClock
import android.util.Log
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import ru.fennevo.vpn.core.vpn.FennevoVpnService

internal suspend fun tunnelMonitorJob(vpnService: FennevoVpnService, scope: CoroutineScope) {
    if (!scope.isActive) return

    delay(1.seconds.inWholeMilliseconds)
    while (true) {
        val stateFlow = FennevoVpnService.vpnStateFlow
        if (stateFlow.value !is ConnectedEvent) break

        val appInfo = vpnService.applicationInfo
        // The service is stopped only when the descriptor is null and the build is not debuggable.
        val isDebuggable = (appInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        val descriptor = vpnService.tunnelDescriptor
        val isTunnelAlive = descriptor != null
        
        if (!isTunnelAlive && !isDebuggable) {
            Log.e("FennevoVpnService", "VPN tunnel descriptor was lost while service was connected")
            stateFlow.value = ErrorState(TunnelStartFailed)
            vpnService.cleanup(cancelStart = false)
            vpnService.clearNotification()
            vpnService.stopSelf()
            break
        }

        val statsFlow = FennevoVpnService.trafficStateFlow
        val now = SystemClock.elapsedRealtime()
        val rxBytes = vpnService.getRxBytes()
        val txBytes = vpnService.getTxBytes()
        val counters = vpnService.statsTracker
        // Counters never go backwards, the elapsed time is at least 1 ms
        val totalRx = rxBytes.coerceAtLeast(counters.lastRxTotal)
        val totalTx = txBytes.coerceAtLeast(counters.lastTxTotal)
        val elapsedMs = (now - counters.lastTimestampMillis).coerceAtLeast(1L)
        val deltaRx = (totalRx - counters.lastRxTotal).coerceAtLeast(0L)
        val deltaTx = (totalTx - counters.lastTxTotal).coerceAtLeast(0L)
        // Example: lastRxTotal 1000, rxBytes 4000 and 2000 ms since the last sample give deltaRx
        // 3000 and rxPerSecond 3000 * 1000 / 2000 = 1500. If rxBytes drops below lastRxTotal,
        // totalRx stays at lastRxTotal and the rate is 0.
        val rxPerSecond = deltaRx * 1000 / elapsedMs
        val txPerSecond = deltaTx * 1000 / elapsedMs
        // The new sample becomes the baseline for the next round's rates.
        counters.lastTimestampMillis = now
        counters.lastRxTotal = totalRx
        counters.lastTxTotal = totalTx
        vpnService.lastSampleTime = now
        // Totals are bytes since the rxTotal/txTotal baselines, never negative; duration is whole
        // seconds since timestampMillis, rounded down.
        val stats = VpnStats(
            (totalRx - counters.rxTotal).coerceAtLeast(0L),
            (totalTx - counters.txTotal).coerceAtLeast(0L),
            (now - counters.timestampMillis).coerceAtLeast(0L) / 1000,
            rxPerSecond,
            txPerSecond
        )
        statsFlow.value = stats

        if (!scope.isActive) break
        delay(1.seconds.inWholeMilliseconds)
    }
}
