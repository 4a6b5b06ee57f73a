package app.vpn

/**
 * Suspends until errorFlow completes or the caller is cancelled.
 */
internal suspend fun AccountSyncer.observeErrors() {
    authApi.errorFlow.collect { message -> applyUserError(message) }
}
