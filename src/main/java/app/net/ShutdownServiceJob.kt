/*
 * Fully cleans up, removes the notification and stops the service.
 */
package app.net

import ru.fennevo.vpn.core.vpn.FennevoVpnService

internal suspend fun shutdownServiceJob(vpnService: FennevoVpnService) {
    vpnService.cleanup()
    vpnService.clearNotification()
    vpnService.stopSelf()
}
