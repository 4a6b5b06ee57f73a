/*
 * Suspends for as long as runPeriodicSync runs, in the caller's coroutine.
 */
package app.vpn

/**
 * Delegates entirely to runPeriodicSync (the view model starts it with its other loops).
 */
internal suspend fun MainViewModel.syncPeriodically() {
    runPeriodicSync()
}
