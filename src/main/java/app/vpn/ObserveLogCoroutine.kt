package app.vpn

/**
 * Suspends until logFlow completes or the caller is cancelled.
 */
internal suspend fun AccountSyncer.observeLog() {
    authApi.logFlow.collect { line -> applyVpnLog(line) }
}
