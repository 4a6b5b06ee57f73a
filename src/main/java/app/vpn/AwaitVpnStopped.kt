/*
 * Suspends the caller until the VPN service's state flow emits Disconnected or an error, then
 * returns that first matching state.
 */
package app.vpn

import app.net.VpnState
import kotlinx.coroutines.flow.first
import ru.fennevo.vpn.core.vpn.FennevoVpnService

internal suspend fun MainViewModel.awaitVpnStopped(): Any? {
    // Waits for the VPN service to report Disconnected or an error (IsVpnStoppedLambda). The
    // result is untyped, so callers must cast the state it returns.
    @Suppress("UNCHECKED_CAST")
    return FennevoVpnService.vpnState.first(IsVpnStoppedLambda(2, null) as suspend (VpnState) -> Boolean)
}
