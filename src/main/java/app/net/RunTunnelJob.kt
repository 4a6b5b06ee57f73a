package app.net

import app.vpn.connect.VpnConnectorImpl

internal suspend fun runTunnelJob(source: VpnConnector): Any? {
    // Throws ClassCastException for any VpnConnector other than VpnConnectorImpl.
    return (source as VpnConnectorImpl).connect()
}
