/*
 * Awaits VpnConnector.connect and returns its result unchanged to the caller.
 */
package app.net

internal suspend fun requestTunnelConfigJob(source: VpnConnector): Any? {
    return source.connect()
}
