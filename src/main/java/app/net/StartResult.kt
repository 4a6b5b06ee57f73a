/*
 * Two outcomes; a when over this enum needs exactly these two branches.
 */
package app.net

/** How FennevoVpnEngine started: libbox moves the traffic, or only the Android VPN session exists. */
enum class StartResult {
    DataPlaneActive,
    PreparedSessionOnly,
}
