package ru.fennevo.vpn.core.network

import G2.b_2

/**
 * platform defaults to "android", so callers can leave it out.
 */
data class DeviceRegisterRequest(
    @b_2("device_fingerprint")
    val deviceFingerprint: String,
    @b_2("display_name")
    val displayName: String,
    val platform: String = "android",
    @b_2("app_version")
    val appVersion: String,
)
