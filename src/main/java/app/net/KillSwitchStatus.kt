package app.net

/** Android's Always-on and lockdown ("block connections without VPN") settings; null is unknown. */
data class KillSwitchStatus(val alwaysOn: Boolean?, val lockdown: Boolean?)
