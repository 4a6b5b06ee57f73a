package app.vpn

import androidx.datastore.preferences.core.edit
import app.preferences.AutoWifiPreferenceCommand
import app.preferences.getDataStore

internal suspend fun AccountSyncer.applyAutoWifi(enabled: Boolean) {
    authApi.appContext.getDataStore().edit(AutoWifiPreferenceCommand(enabled))
    logEvent("auto_wifi:${if (enabled) "enabled" else "disabled"}")
    // Disabling only persists and logs; enabling also runs the auto-connect check.
    if (enabled) handleAutoConnect(true)
}
