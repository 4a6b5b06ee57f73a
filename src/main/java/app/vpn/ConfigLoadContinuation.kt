package app.vpn

internal suspend fun AccountSyncer.configLoad() {
    // The edit targets the data store of preferences.context and must finish before this returns.
    preferences.acceptOnboarding()
}
