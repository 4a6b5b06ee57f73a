/*
 * Saves the auto-connect-on-Wi-Fi flag and logs it; enabling it also runs an auto-connect check
 * straight away.
 */
package app.vpn

internal suspend fun MainViewModel.applyAutoWifi(enabled: Boolean) {
    preferences.setAutoConnectWifiEnabled(enabled)
    logEvent("auto_wifi:${if (enabled) "enabled" else "disabled"}")
    if (enabled) handleAutoConnect(true)
}
