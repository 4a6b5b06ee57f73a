/*
 * Writes each always-on state that the VPN service emits into killSwitchStatus, and runs until its
 * coroutine is cancelled.
 */
package app.vpn

import kotlinx.coroutines.flow.update
import ru.fennevo.vpn.core.vpn.FennevoVpnService

internal suspend fun collectKillSwitchStatus(viewModel: MainViewModel) {
    // Shares killSwitchStatus with the collectAlwaysOnStatus collector, so the latest emission from
    // either wins.
    FennevoVpnService.Companion.alwaysOnState.collect { status ->
        viewModel.stateFlow.update { state ->
            state.copy(killSwitchStatus = status)
        }
    }
}
