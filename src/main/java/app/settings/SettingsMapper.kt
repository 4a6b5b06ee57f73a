package app.settings

import androidx.datastore.preferences.core.Preferences
import app.preferences.LocalSession
import app.preferences.LocalTrafficUsage
import app.preferences.UserPreferences
import app.preferences.filterRecent
import app.preferences.parseEntries
import kotlinx.coroutines.flow.FlowCollector
import ru.fennevo.vpn.core.model.SplitTunnelMode
import ru.fennevo.vpn.core.model.SplitTunnelSettings
import ru.fennevo.vpn.core.model.getDefaultVpnProtocol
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
        // Mode 0 expects a State and every other mode expects Preferences; a mismatched value
        // throws ClassCastException.
        when (mode) {
            0 -> {
                val state = value as State<*>
                // A failed read is rethrown to the collector rather than mapped.
                if (state is ReadException) {
                    throw state.readException
                }
                if (state !is Data) {
                    if (state is Final || state is UnInitialized) {
                        error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    }
                    // Reached only for a State that is neither Data, ReadException, Final nor
                    // UnInitialized.
                    throw NoWhenBranchMatchedException()
                }
                upstream.emit(state.value)
            }
            1 -> {
                val preferences = value as Preferences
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
            2 -> upstream.emit((value as Preferences)[UserPreferences.selectedNodeCode])
            3 -> upstream.emit((value as Preferences)[UserPreferences.selectedLanguage])
            4 -> {
                val preferences = value as Preferences
                // A missing protocol is passed on as an empty string, with getDefaultVpnProtocol()
                // supplied as the fallback argument.
                upstream.emit(
                    preferences[UserPreferences.selectedVpnProtocol]
                        .orEmpty()
                        .toVpnProtocol(getDefaultVpnProtocol())
                        .releaseOrDefault(),
                )
            }
            5 -> {
                val preferences = value as Preferences
                // A missing or unrecognised stored mode falls back to Off, and matching is
                // case-sensitive.
                val tunnelMode = when (preferences[UserPreferences.splitTunnelMode]) {
                    "include" -> SplitTunnelMode.Include
                    "exclude" -> SplitTunnelMode.Exclude
                    else -> SplitTunnelMode.Off
                }
                // An absent package set is emitted as empty, never null.
                val packages = preferences[UserPreferences.splitTunnelPackages] ?: emptySet()
                upstream.emit(SplitTunnelSettings(tunnelMode, packages))
            }
            6 -> upstream.emit((value as Preferences)[UserPreferences.autoConnectWifiEnabled] ?: false)
            7 -> upstream.emit((value as Preferences)[UserPreferences.activeVpnCredentialId])
            8 -> {
                val preferences = value as Preferences
                // A missing or negative stored byte count is reported as zero.
                upstream.emit(
                    LocalTrafficUsage(
                        accountId = preferences[UserPreferences.freeTrafficAccountId].orEmpty(),
                        periodKey = preferences[UserPreferences.freeTrafficPeriod].orEmpty(),
                        usedBytes = (preferences[UserPreferences.freeTrafficPeriodUsedBytes] ?: 0L).coerceAtLeast(0L),
                    ),
                )
            }
            else -> {
                // Entries are filtered against the clock at emission time, so the same stored
                // history can yield fewer entries on later emissions.
                val entries = (value as Preferences)[UserPreferences.notificationHistory].parseEntries()
                upstream.emit(filterRecent(System.currentTimeMillis(), entries))
            }
        }
    }
}
