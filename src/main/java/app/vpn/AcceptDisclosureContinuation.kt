package app.vpn

internal suspend fun AccountSyncer.acceptDisclosure() {
    // The event is logged only after the edit returns, so a throwing edit logs nothing.
    preferences.acceptVpnDisclosure()
    logEvent("vpn_disclosure_accepted")
}
