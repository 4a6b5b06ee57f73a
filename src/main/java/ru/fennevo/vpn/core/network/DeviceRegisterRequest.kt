/*
 * Request body for registering a device, sent with snake_case keys; platform is "android" unless
 * the caller passes another value.
 */
package ru.fennevo.vpn.core.network

import com.google.gson.annotations.SerializedName

data class DeviceRegisterRequest(
    @SerializedName("device_fingerprint")
    val deviceFingerprint: String,
    @SerializedName("display_name")
    val displayName: String,
    val platform: String = "android",
    @SerializedName("app_version")
    val appVersion: String,
)
