package ru.fennevo.vpn.core.network

import G2.b_2

/**
 * appVersion is nullable here, unlike in DeviceRegisterRequest; status is a plain String.
 */
data class DeviceResponse(
    val id: String,
    @b_2("display_name")
    val displayName: String,
    val platform: String,
    @b_2("app_version")
    val appVersion: String?,
    val status: String,
)
