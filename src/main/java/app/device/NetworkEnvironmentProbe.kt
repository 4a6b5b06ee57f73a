/*
 * Takes one snapshot of the active network's capabilities and maps four of them to a
 * NetworkEnvironment. Nothing is watched, so each call reflects only the moment it runs.
 */
package app.device

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import ru.fennevo.vpn.core.model.NetworkEnvironment

/**
 * The probe of the current network: whether there is one, whether it is Wi-Fi,
 * and whether it sits behind a captive portal (MainActivity asks before preparing the VPN).
 */
class NetworkEnvironmentProbe(private val context: Context) {
    fun currentEnvironment(): NetworkEnvironment {
        val manager = context.getSystemService(ConnectivityManager::class.java) ?: return NetworkEnvironment()
        // No active network, or no capabilities for it, yields the same default environment as a
        // missing ConnectivityManager.
        val capabilities = manager.activeNetwork?.let(manager::getNetworkCapabilities) ?: return NetworkEnvironment()
        // connected means only that the network claims internet access; validated says separately
        // whether that access was confirmed.
        return NetworkEnvironment(
            connected = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET),
            wifi = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI),
            captivePortal = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_CAPTIVE_PORTAL),
            validated = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED),
        )
    }
}
