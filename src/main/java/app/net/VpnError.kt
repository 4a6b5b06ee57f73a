package app.net

/** Why the tunnel is in ErrorState. */
sealed interface VpnError

data object PermissionRequired : VpnError

data object MissingConfig : VpnError

data object TunnelStartFailed : VpnError

data object ServiceUnavailable : VpnError
