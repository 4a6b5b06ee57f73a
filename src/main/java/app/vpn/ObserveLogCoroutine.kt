package app.vpn

import ru.fennevo.vpn.core.vpn.FennevoVpnService

/**
 * Suspends until the engine's logFlow completes or the caller is cancelled.
 */
internal suspend fun MainViewModel.observeLog() {
    FennevoVpnService.logFlow.collect { line -> logEvent(line) }
}
