/*
 * Turns server strings into VpnProtocol, SubscriptionStatus, HealthState and SupportMessageAuthor
 * values case-insensitively, with a fallback for unknown text, and narrows protocols to a release
 * set of Hysteria2 and Vless.
 */
package ru.fennevo.vpn.core.model

val DefaultVpnProtocol = VpnProtocol.Hysteria2

val ReleaseAvailableVpnProtocols = setOf(
    DefaultVpnProtocol,
    VpnProtocol.Vless
)

fun VpnProtocol.isReleaseAvailable(): Boolean = this in ReleaseAvailableVpnProtocols

/**
 * Tuic5 is not in the release set, so it maps to Hysteria2.
 */
fun VpnProtocol.releaseOrDefault(): VpnProtocol = if (isReleaseAvailable()) this else DefaultVpnProtocol

/**
 * Unknown text falls back to Vless unless a default is passed, not to DefaultVpnProtocol; "TUIC"
 * lowercases to "tuic" and gives Tuic5.
 */
fun String.toVpnProtocol(defaultProtocol: VpnProtocol = VpnProtocol.Vless): VpnProtocol = when (lowercase()) {
    "hysteria2", "hysteria", "hy2" -> VpnProtocol.Hysteria2
    "vless+reality", "vless", "vless_reality" -> VpnProtocol.Vless
    "tuic_v5", "tuic", "tuic5" -> VpnProtocol.Tuic5
    else -> defaultProtocol
}

fun String.toSubscriptionStatus(): SubscriptionStatus = when (lowercase()) {
    "active" -> SubscriptionStatus.Active
    "expired" -> SubscriptionStatus.Expired
    "canceled" -> SubscriptionStatus.Canceled
    "free", "trial" -> SubscriptionStatus.Free
    else -> SubscriptionStatus.Unknown
}

fun String.toHealthState(): HealthState = when (lowercase()) {
    "healthy" -> HealthState.Healthy
    "degraded" -> HealthState.Degraded
    "down" -> HealthState.Down
    else -> HealthState.Unknown
}

/**
 * Any value other than "admin", even empty text, counts as User.
 */
fun String.toSupportMessageAuthor(): SupportMessageAuthor = when (lowercase()) {
    "admin" -> SupportMessageAuthor.Admin
    else -> SupportMessageAuthor.User
}
