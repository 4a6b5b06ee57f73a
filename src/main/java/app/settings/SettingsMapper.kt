/*
 * Turns each Preferences snapshot into one typed setting and forwards it to a downstream
 * FlowCollector, so one class serves nine projections of the same stored preferences. The mode
 * fixed at construction picks the projection: modes 1 through 8 match explicitly, and any other
 * value falls to the notification-history branch. Missing keys become false, empty strings, empty
 * sets, zero or null depending on the branch. Each emit call forwards exactly one value and
 * suspends until upstream.emit returns.
 */
package app.settings

import androidx.datastore.preferences.core.Preferences
import app.preferences.LocalSession
import app.preferences.LocalTrafficUsage
import app.preferences.UserPreferencesStoreKt
import app.preferences.UserPreferences
import kotlinx.coroutines.flow.FlowCollector
import ru.fennevo.vpn.core.model.DefaultVpnProtocol
import ru.fennevo.vpn.core.model.SplitTunnelMode
import ru.fennevo.vpn.core.model.SplitTunnelSettings
import ru.fennevo.vpn.core.model.releaseOrDefault
import ru.fennevo.vpn.core.model.toVpnProtocol

/**
 * Maps each incoming value and passes the result on to [upstream];
 * [mode] selects which mapping is applied.
 */
class SettingsMapper(
    val upstream: FlowCollector<Any?>,
    val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Every mode expects Preferences; a mismatched value throws ClassCastException.
        when (mode) {
            1 -> {
                val preferences = value as Preferences
                // The two consent flags default to false and the username and email default to
                // empty strings, while the token, fingerprint and device id stay nullable.
                upstream.emit(
                    LocalSession(
                        preferences[UserPreferences.onboardingAccepted] ?: false,
                        preferences[UserPreferences.vpnDisclosureAccepted] ?: false,
                        preferences[UserPreferences.authToken],
                        preferences[UserPreferences.telegramUsername].orEmpty(),
                        preferences[UserPreferences.contactEmail].orEmpty(),
                        preferences[UserPreferences.deviceFingerprint],
                        preferences[UserPreferences.deviceId],
                    ),
                )
            }
            // With no stored node code, null is forwarded rather than skipped.
            2 -> upstream.emit((value as Preferences)[UserPreferences.selectedNodeCode])
            3 -> upstream.emit((value as Preferences)[UserPreferences.selectedLanguage])
            4 -> {
                val preferences = value as Preferences
                // A missing protocol is passed on as an empty string, with DefaultVpnProtocol
                // supplied as the fallback argument.
                upstream.emit(
                    preferences[UserPreferences.selectedVpnProtocol]
                        .orEmpty()
                        .toVpnProtocol(DefaultVpnProtocol)
                        .releaseOrDefault(),
                )
            }
            5 -> {
                val preferences = value as Preferences
                // Only the exact lowercase strings select a mode, so a null, "Include" or any
                // other text maps to Off.
                val tunnelMode = when (preferences[UserPreferences.splitTunnelMode]) {
                    "include" -> SplitTunnelMode.Include
                    "exclude" -> SplitTunnelMode.Exclude
                    else -> SplitTunnelMode.Off
                }
                val packages = preferences[UserPreferences.splitTunnelPackages] ?: emptySet()
                upstream.emit(SplitTunnelSettings(tunnelMode, packages))
            }
            // An absent flag is forwarded as false.
            6 -> upstream.emit((value as Preferences)[UserPreferences.autoConnectWifiEnabled] ?: false)
            7 -> upstream.emit((value as Preferences)[UserPreferences.activeVpnCredentialId])
            8 -> {
                val preferences = value as Preferences
                // The stored byte count is clamped, so a stored -5 or a missing value both become
                // 0.
                upstream.emit(
                    LocalTrafficUsage(
                        preferences[UserPreferences.freeTrafficAccountId].orEmpty(),
                        preferences[UserPreferences.freeTrafficPeriod].orEmpty(),
                        (preferences[UserPreferences.freeTrafficPeriodUsedBytes] ?: 0L).coerceAtLeast(0L),
                    ),
                )
            }
            else -> {
                // This branch also catches mode 0, negative modes and anything above 8.
                val entries = UserPreferencesStoreKt.parseEntries((value as Preferences)[UserPreferences.notificationHistory])
                // Filtering uses the current wall-clock time, so the same stored history can
                // produce different lists on different calls.
                upstream.emit(UserPreferencesStoreKt.filterRecent(System.currentTimeMillis(), entries))
            }
        }
    }
}
