package app.vpn

/**
 * Suspends until serviceStateFlow completes or the caller is cancelled.
 */
internal suspend fun AccountSyncer.observeConnection() {
    authApi.serviceStateFlow.collect { state -> updateStateFromService(state) }
}
