package app.vpn

/**
 * Delegates entirely to runFrequentRefresh; no session logic lives here.
 */
internal suspend fun MainViewModel.refreshWhileConnected() {
    runFrequentRefresh()
}
