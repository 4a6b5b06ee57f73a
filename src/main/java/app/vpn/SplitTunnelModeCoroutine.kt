/*
 * Runs a split-tunnel mode change for a MainViewModel as a suspend lambda over a CoroutineScope.
 * While connected it only shows a lock notice; otherwise it saves the mode and logs it.
 */
package app.vpn

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.update
import ru.fennevo.vpn.core.model.SplitTunnelMode

/**
 * The completion continuation is accepted but never stored.
 */
@Suppress("UNUSED_PARAMETER")
class SplitTunnelModeCoroutine(private val viewModel: MainViewModel, private val mode: SplitTunnelMode, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) { viewModel.run {
    // Mode changes are refused while connected; the notice is shown and nothing is persisted.
    if (isConnectedState()) {
        logEvent("split_mode_blocked_active_vpn")
        stateFlow.update { it.copy(notice = UiNotice.SplitTunnelLocked) }
        return
    }
    preferences.setSplitTunnelMode(mode)
    logEvent("split_mode:${mode.name}")
    } }
}
