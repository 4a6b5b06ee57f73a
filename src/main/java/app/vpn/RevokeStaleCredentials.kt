/*
 * At startup, reads the saved credential id, returning early if it is null or blank, stores it in
 * startupCredentialId, and clears it only when the VPN is Disconnected or Error.
 */
package app.vpn

import kotlinx.coroutines.flow.first
import ru.fennevo.vpn.core.model.ConnectionState

suspend fun MainViewModel.revokeStaleCredentials() {
    val activeCredentialId = preferences.activeVpnCredentialIdFlow.first()?.takeIf { it.isNotBlank() } ?: return
    startupCredentialId = activeCredentialId
    if (stateFlow.value.vpnConnectionState == ConnectionState.Disconnected ||
        stateFlow.value.vpnConnectionState == ConnectionState.Error
    ) {
        clearVpnCredential("vpn_credential_revoke_stale_startup")
    }
}
