/*
 * Full cleanup with default arguments, notification removed, then the service stops itself.
 */
package app.net

import ru.fennevo.vpn.core.vpn.FennevoVpnService

internal suspend fun stopServiceJob(vpnService: FennevoVpnService) {
    vpnService.cleanup()
    vpnService.clearNotification()
    vpnService.stopSelf()
}
