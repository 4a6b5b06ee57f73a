/*
 * Describes one device read from JSON; display_name maps to displayName, and only appVersion may
 * be null.
 */
package ru.fennevo.vpn.core.network

import com.google.gson.annotations.SerializedName

data class DeviceResponse(
    val id: String,
    @SerializedName("display_name")
    val displayName: String,
    val platform: String,
    @SerializedName("app_version")
    val appVersion: String?,
    val status: String,
)
