/*
 * Restores the tunnel for an Always-on start: it stops any earlier restore, cleans up the service,
 * fetches a tunnel config on the IO dispatcher and starts the tunnel with it. Every failure path
 * publishes an ErrorState to the shared vpnStateFlow, clears the notification and stops the
 * service.
 */
package app.net

import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.withContext
import ru.fennevo.vpn.core.vpn.FennevoVpnService

internal suspend fun alwaysOnRestoreJob(previousJob: Job?, vpnService: FennevoVpnService, source: VpnConnector) {
    // Waiting for the earlier job to finish keeps two restores from cleaning up and starting the
    // tunnel at the same time.
    if (previousJob != null) previousJob.cancelAndJoin()
    vpnService.cleanup(cancelStart = false)
    
    // Any failure, including a result that is not a VpnTunnelConfig, ends the service with
    // TunnelStartFailed. A cancelled restore (a newer one took over) just stops.
    val config = runCatching {
        withContext(Dispatchers.IO) {
            requestTunnelConfigJob(source)
        } as VpnTunnelConfig?
    }.getOrElse { err ->
        if (err is CancellationException) throw err
        Log.e(
            "FennevoVpnService",
            "VPN Always-on recovery failed: ${err.javaClass.simpleName}: ${err.message}",
            err
        )
        FennevoVpnService.vpnStateFlow.value = ErrorState(TunnelStartFailed)
        vpnService.clearNotification()
        vpnService.stopSelf()
        return
    }

    // A blank subscription URL counts as no config and gives MissingConfig, not TunnelStartFailed.
    if (config == null || config.subscriptionUrl.isBlank()) {
        FennevoVpnService.vpnStateFlow.value = ErrorState(MissingConfig)
        vpnService.clearNotification()
        vpnService.stopSelf()
        return
    }

    vpnService.currentConfig = config
    vpnService.acquireResources()
    vpnService.startTunnel(config)
    if (FennevoVpnService.vpnStateFlow.value is ConnectedEvent) {
        Log.i("FennevoVpnService", "VPN service recovered Always-on tunnel config")
    }
}
