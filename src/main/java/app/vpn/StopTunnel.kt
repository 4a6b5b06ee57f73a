package app.vpn

suspend fun AccountSyncer.stopTunnel() {
    // On stop, support tickets are refreshed and nothing else here.
    refreshSupportTickets()
}
