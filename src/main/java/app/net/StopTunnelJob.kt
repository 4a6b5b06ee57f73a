/*
 * A coroutine body that stops the tunnel of the given service.
 */
package app.net

import ru.fennevo.vpn.core.vpn.FennevoVpnService

internal suspend fun stopTunnelJob(vpnService: FennevoVpnService, stopService: Boolean) {
    // The flag is passed unchanged to stopTunnel; nothing else happens here.
    vpnService.stopTunnel(stopService)
}
