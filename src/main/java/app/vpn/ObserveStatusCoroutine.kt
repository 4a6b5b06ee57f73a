package app.vpn

/**
 * Suspends until statusFlow completes or the caller is cancelled.
 */
internal suspend fun AccountSyncer.observeStatus() {
    authApi.statusFlow.collect { status -> applyStatus(status) }
}
