package app.vpn

import kotlinx.coroutines.flow.update
import ru.fennevo.vpn.core.model.SplitTunnelMode

internal suspend fun AccountSyncer.setSplitTunnelMode(mode: SplitTunnelMode) {
    // Mode changes are refused while connected; the error is shown and nothing is persisted.
    if (isConnectedState()) {
        logEvent("split_mode_blocked_active_vpn")
        stateFlow.update { it.copy(error = ErrorKind.SplitTunnelLocked) }
        return
    }
    preferences.setSplitTunnelMode(mode)
    logEvent("split_mode:${mode.name}")
}
