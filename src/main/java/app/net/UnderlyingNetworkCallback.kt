package app.net

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.fennevo.vpn.core.vpn.FennevoVpnService

/**
 * Non-VPN internet networks: NetworkUpdateCoroutine refreshes the underlying networks on the
 * service's scope, and reconnects when one comes or goes.
 */
internal class UnderlyingNetworkCallback(private val host: FennevoVpnService) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) = update(true, "available")

    override fun onLost(network: Network) = update(true, "lost")

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) = update(false, "changed")

    private fun update(reconnect: Boolean, event: String) {
        @Suppress("UNCHECKED_CAST")
        host.scope.launch(block = NetworkUpdateCoroutine(host, reconnect, event, null) as suspend CoroutineScope.() -> Unit)
    }
}
