package app.vpn

import kotlinx.coroutines.flow.update

/**
 * Loads the split tunnel apps from the session store into the UI state.
 */
suspend fun MainViewModel.loadSplitTunnelApps() {
    runCatching { installedAppsProvider.installedApps() }
        .onSuccess { apps ->
            stateFlow.update { it.copy(splitTunnelApps = apps) }
            // Drops saved split packages whose apps are absent from the loaded list.
            pruneSplitPackages(apps.mapTo(linkedSetOf()) { it.packageName })
        }
        .onFailure {
            // On failure the previous app list stays in state.
            logEvent("split_apps_load_failed")
            recordError(AccountError.ApiError)
        }
}
