/*
 * Copies every always-on state that the VPN service emits into the view model's killSwitchStatus,
 * until the collecting coroutine is cancelled.
 */
package app.vpn

import kotlinx.coroutines.flow.update
import ru.fennevo.vpn.core.vpn.FennevoVpnService

internal suspend fun collectAlwaysOnStatus(viewModel: MainViewModel) {
    // This and the collector in collectKillSwitchStatus both set killSwitchStatus, so the
    // latest emission from either wins.
    FennevoVpnService.Companion.alwaysOnState.collect { status ->
        viewModel.stateFlow.update { state ->
            state.copy(killSwitchStatus = status)
        }
    }
}
