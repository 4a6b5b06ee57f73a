/*
 * After a network change, cancels and joins the earlier job, does a partial cleanup and restarts
 * the tunnel with the given config.
 */
package app.net

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import ru.fennevo.vpn.core.vpn.FennevoVpnService

internal suspend fun networkChangeJob(previousJob: Job?, vpnService: FennevoVpnService, config: VpnTunnelConfig) {
    if (previousJob != null) previousJob.cancelAndJoin()
    vpnService.cleanup(cancelStart = false, releaseAll = false)
    vpnService.startTunnel(config)
}
