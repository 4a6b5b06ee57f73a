/*
 * Flips one app's membership in the split tunnel list: the current state decides whether to add or
 * remove it, and preferences hold the result.
 */
package app.vpn

import kotlinx.coroutines.flow.update

/**
 * While connected, the toggle is refused with a notice and nothing is written.
 */
internal suspend fun toggleSplitPackage(viewModel: MainViewModel, packageName: String) {if (viewModel.isConnectedState()
) {viewModel.logEvent("split_package_blocked_active_vpn")
        viewModel.stateFlow.update { state -> state.copy(notice = UiNotice.SplitTunnelLocked) }
            return}
    // The state is read once, and membership is tested on the trimmed name, so spaces around
    // packageName do not affect the check.
    val current = viewModel.stateFlow.value
    // A package already in the list is removed; any other is added.
    val enabled = packageName.trim() !in current.splitTunnelSettings.packageNames
    val normalizedName = packageName.trim()
    // A blank name skips the write, but the event below is still logged.
    if (!normalizedName.isBlank()) {
        viewModel.preferences.setSplitTunnelPackage(enabled, normalizedName)
    }
    viewModel.logEvent("split_package_toggled")}
