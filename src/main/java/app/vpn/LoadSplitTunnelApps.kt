package app.vpn

import kotlinx.coroutines.flow.update

/**
 * Loads the installed apps (installedAppsProvider) into the UI state for split tunnelling.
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
            recordError(UiNotice.ApiError)
        }
}
