package app.vpn

import ru.fennevo.vpn.core.vpn.FennevoVpnService

/**
 * Suspends until the service's state flow completes or the caller is cancelled.
 */
internal suspend fun MainViewModel.observeConnection() {
    FennevoVpnService.vpnState.collect { state -> updateStateFromService(state) }
}
