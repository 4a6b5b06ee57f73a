package app.net

/**
 * The tunnel state FennevoVpnService publishes. Connected is ConnectedEvent and a failure is
 * ErrorState (Java classes of this package).
 */
interface VpnState

data object Disconnected : VpnState

/** A start is being checked: its input and the VPN permission, before the tunnel is built. */
data object Preparing : VpnState

data object Connecting : VpnState

data object Disconnecting : VpnState
