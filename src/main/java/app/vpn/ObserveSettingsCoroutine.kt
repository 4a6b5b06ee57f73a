package app.vpn

/**
 * Suspends until settingsFlow completes or the caller is cancelled.
 */
internal suspend fun AccountSyncer.observeSettings() {
    authApi.settingsFlow.collect { settings -> applySettings(settings) }
}
