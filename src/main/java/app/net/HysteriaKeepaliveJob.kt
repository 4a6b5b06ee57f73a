/*
 * Every 45 seconds while the shared state stays ConnectedEvent, opens and closes a TCP connection
 * to port 443 with a 5-second timeout; a failed probe is only logged and the loop goes on.
 */
package app.net

import android.util.Log
import java.net.InetSocketAddress
import java.net.Socket
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import ru.fennevo.vpn.core.vpn.FennevoVpnService

internal suspend fun hysteriaKeepaliveJob(scope: CoroutineScope) {
    if (!scope.isActive) return
    delay(45.seconds.inWholeMilliseconds)
    // The first probe comes 45 seconds after start, and the loop ends once the state leaves
    // ConnectedEvent or the scope is cancelled.
    while (true) {
        val stateFlow = FennevoVpnService.vpnStateFlow
        if (stateFlow.value !is ConnectedEvent) break
        runCatching {
            Socket().use { socket ->
                // The system property points the probe elsewhere, e.g. at this machine in tests.
                socket.connect(InetSocketAddress(System.getProperty("fennevo.keepalive.host", "1.1.1.1"), 443), 5_000)
            }
        }.onFailure {
            Log.i("FennevoVpnService", "Hysteria keepalive skipped")
        }
        if (!scope.isActive) break
        delay(45.seconds.inWholeMilliseconds)
    }
}
