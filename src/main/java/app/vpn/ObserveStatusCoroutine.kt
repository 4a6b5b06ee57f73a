package app.vpn

import ru.fennevo.vpn.core.vpn.FennevoVpnService

/**
 * Suspends until the service's Always-on status flow completes or the caller is cancelled.
 */
internal suspend fun MainViewModel.observeStatus() {
    FennevoVpnService.alwaysOnState.collect { status -> applyStatus(status) }
}
