package app.net

internal suspend fun runTunnelJob(source: VpnConnector): Any? {
    return source.connect()
}
