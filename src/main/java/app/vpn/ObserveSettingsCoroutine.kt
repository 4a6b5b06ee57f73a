package app.vpn

/**
 * Suspends until the split-tunnel settings flow completes or the caller is cancelled.
 */
internal suspend fun MainViewModel.observeSettings() {
    preferences.splitTunnelSettingsFlow.collect { settings -> applySettings(settings) }
}
