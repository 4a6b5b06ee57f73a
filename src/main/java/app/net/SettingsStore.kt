package app.net

import android.content.Context
import android.content.Intent
import ru.fennevo.vpn.core.vpn.FennevoVpnService

/**
 * The view model's hand on the VPN service (it knows it as its vpnController): the service runs
 * in its own lifecycle, so the tunnel is stopped by sending it the STOP action, as the Quick
 * Settings tile does.
 */
class SettingsStore(private val context: Context) {
    fun stop() {
        context.startService(Intent(context, FennevoVpnService::class.java).setAction("ru.fennevo.vpn.core.vpn.action.STOP"))
    }
}
