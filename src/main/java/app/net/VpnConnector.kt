package app.net

/**
 * Rebuilds a tunnel config for a start without one (Always-on, the tile), and revokes the
 * credential it issued. FennevoApplication hands it to FennevoVpnService.connector.
 */
interface VpnConnector {
    /** Null when no tunnel may be started. */
    suspend fun connect(): VpnTunnelConfig?

    suspend fun disconnect()
}
