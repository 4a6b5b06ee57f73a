/*
 * Forces a full refresh that also reconnects the VPN after resume.
 */
package app.vpn

suspend fun MainViewModel.reconnectAfterResume() = refreshAll(reconnectVpn = true)
