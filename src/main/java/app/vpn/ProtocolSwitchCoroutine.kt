/*
 * Switches the VPN protocol in the UI state. A protocol that is not available in this release only
 * raises a notice. Any other protocol is saved, and if it differs from the previous choice while a
 * connection is active or changing, a reconnect follows: stop the tunnel, wait up to five seconds
 * for the stop, revoke the stored credential, then connect with the new protocol.
 */
package app.vpn

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withTimeoutOrNull
import ru.fennevo.vpn.core.model.ConnectionState
import ru.fennevo.vpn.core.model.VpnProtocol
import ru.fennevo.vpn.core.model.isReleaseAvailable
import ru.fennevo.vpn.core.model.releaseOrDefault

internal suspend fun MainViewModel.switchProtocol(protocol: VpnProtocol) {
    if (!protocol.isReleaseAvailable()) {
        logEvent("vpn_protocol_blocked:${protocol.apiValue}")
        stateFlow.update { it.copy(notice = UiNotice.VpnProtocolUnavailable) }
        return
    }
    // Taken before the new selection is written, so the checks below compare against the previous
    // protocol and connection state.
    val current = stateFlow.value
    val selected = protocol.releaseOrDefault()
    preferences.setVpnProtocol(selected)
    logEvent("vpn_protocol_selected:${selected.apiValue}")
    stateFlow.update { it.copy(selectedVpnProtocol = selected) }
    if (current.selectedVpnProtocol == selected) return
    // In any other connection state the new choice is simply kept for the next connect, with no
    // reconnect.
    if (current.vpnConnectionState != ConnectionState.Connected &&
        current.vpnConnectionState != ConnectionState.Connecting &&
        current.vpnConnectionState != ConnectionState.Disconnecting
    ) return
    logEvent("vpn_protocol_reconnect_requested:${selected.apiValue}")
    stateFlow.update { it.copy(notice = null, vpnBusy = true) }
    vpnController.stop()
    // Wait at most five seconds for the tunnel to stop before reconnecting with the new protocol.
    withTimeoutOrNull(5_000L) { awaitVpnStopped() }
    clearVpnCredential("vpn_credential_revoke_protocol_switch")
    connect(selected)
}
