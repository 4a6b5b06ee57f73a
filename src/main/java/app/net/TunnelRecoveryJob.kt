/*
 * After a 650 ms pause, restarts a connected tunnel with the service's current config, or
 * nextConfig if none is set, and shows a starting notification meanwhile. It does nothing if the
 * state has already left ConnectedEvent or the service reports no underlying networks.
 */
package app.net

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.SystemClock
import android.util.Log
import kotlinx.coroutines.delay
import ru.fennevo.vpn.R
import ru.fennevo.vpn.core.vpn.FennevoVpnService

internal suspend fun tunnelRecoveryJob(vpnService: FennevoVpnService, nextConfig: VpnTunnelConfig, reason: String) {
    delay(650)
    val config = vpnService.currentConfig ?: nextConfig
    val stateFlow = FennevoVpnService.vpnStateFlow
    if (stateFlow.value !is ConnectedEvent) return
    if (vpnService.getUnderlyingNetworks().isEmpty()) {
        Log.i("FennevoVpnService", "VPN tunnel recovery skipped: no underlying network for $reason")
        return
    }
    vpnService.lastReconnectTime = SystemClock.elapsedRealtime()
    Log.i("FennevoVpnService", "VPN tunnel recovery scheduled: $reason")
    stateFlow.value = Connecting
    val nodeName = config.nodeName
    val message = vpnService.getString(R.string.vpn_notification_text_starting)
    val manager = vpnService.getSystemService(NotificationManager::class.java)
    // The channel is created right before notify so the post never targets a missing channel.
    manager.createNotificationChannel(
        NotificationChannel(
            "fennevo_vpn",
            vpnService.getString(R.string.vpn_notification_channel_name),
            NotificationManager.IMPORTANCE_LOW
        )
    )
    val notification = vpnService.buildNotification(nodeName, message)
    manager.notify(8101, notification)
    vpnService.cleanup(false, false, false)
    vpnService.startTunnel(config)
    // Success is read from the shared state after startTunnel returns; otherwise nothing is logged
    // here.
    if (stateFlow.value is ConnectedEvent) {
        Log.i("FennevoVpnService", "VPN tunnel recovered: $reason")
    }
}
