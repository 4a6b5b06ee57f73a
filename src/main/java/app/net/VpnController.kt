package app.net

import android.content.Context
import android.content.Intent
import ru.fennevo.vpn.core.vpn.FennevoVpnService

/**
 * The view model's hand on the VPN service (it knows it as its vpnController): the service runs
 * in its own lifecycle, so the tunnel is stopped by sending it the STOP action, as the Quick
 * Settings tile does. A tunnel starts with START and the config's extras as the service reads them.
 */
class VpnController(private val context: Context) {
    fun start(config: VpnTunnelConfig) {
        context.startForegroundService(Intent(context, FennevoVpnService::class.java).setAction("ru.fennevo.vpn.core.vpn.action.START")
            .putExtra("credential_id", config.credentialId).putExtra("node_code", config.nodeCode).putExtra("node_name", config.nodeName)
            .putExtra("subscription_url", config.subscriptionUrl).putExtra("protocol", config.protocol.apiValue)
            .putExtra("split_tunnel_mode", config.splitTunnelSettings.mode.name.lowercase())
            .putStringArrayListExtra("split_tunnel_packages", ArrayList(config.splitTunnelSettings.effectivePackageNames)))
    }

    fun stop() {
        context.startService(Intent(context, FennevoVpnService::class.java).setAction("ru.fennevo.vpn.core.vpn.action.STOP"))
    }
}
