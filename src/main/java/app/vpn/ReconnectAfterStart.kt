/*
 * Forces a full refresh that also reconnects the VPN after start.
 */
package app.vpn

suspend fun MainViewModel.reconnectAfterStart() = refreshAll(reconnectVpn = true)
