package app.vpn

suspend fun AccountSyncer.revokeCredentialsAfterStop() {
    // The reason tag separates this clear from the stale revoke at startup.
    clearVpnCredential("vpn_credential_revoke_after_stop")
}
