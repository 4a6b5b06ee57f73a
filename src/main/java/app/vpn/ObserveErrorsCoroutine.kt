package app.vpn

import app.net.ErrorState
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import ru.fennevo.vpn.core.vpn.FennevoVpnService

/** The service's failures as the notices the user is shown. */
private val FennevoVpnService.Companion.errorFlow get() = vpnState.filterIsInstance<ErrorState>().map { VpnStateMappingsKt.vpnErrorToState(it.error) }

/**
 * Suspends until the service's state flow completes or the caller is cancelled.
 */
internal suspend fun MainViewModel.observeErrors() {
    FennevoVpnService.errorFlow.collect { message -> showNoticeOf(message) }
}
