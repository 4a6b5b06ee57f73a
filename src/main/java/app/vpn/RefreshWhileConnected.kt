/*
 * Suspends for as long as runFrequentRefresh runs, in the caller's coroutine.
 */
package app.vpn

/**
 * Delegates entirely to runFrequentRefresh (the view model starts it with its other loops).
 */
internal suspend fun MainViewModel.refreshWhileConnected() {
    runFrequentRefresh()
}
