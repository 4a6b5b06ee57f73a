package app.vpn

/**
 * Delegates entirely to runPeriodicSync; no extra state handling here.
 */
internal suspend fun MainViewModel.syncPeriodically() {
    runPeriodicSync()
}
