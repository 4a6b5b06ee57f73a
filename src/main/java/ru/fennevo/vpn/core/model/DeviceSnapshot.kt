/*
 * Holds one device's id, name, platform, optional app version and status.
 */
package ru.fennevo.vpn.core.model

data class DeviceSnapshot(
    val id: String,
    val displayName: String,
    val platform: String,
    val appVersion: String?,
    val status: String,
)
