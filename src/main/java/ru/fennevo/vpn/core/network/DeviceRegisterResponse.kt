/*
 * Wraps a DeviceResponse together with the created flag the server returns.
 */
package ru.fennevo.vpn.core.network

data class DeviceRegisterResponse(
    val device: DeviceResponse,
    val created: Boolean,
)
