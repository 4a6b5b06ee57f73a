/*
 * Network state flags; each defaults to false, so NetworkEnvironment() means not connected.
 */
package ru.fennevo.vpn.core.model

data class NetworkEnvironment(
    val connected: Boolean = false,
    val wifi: Boolean = false,
    val captivePortal: Boolean = false,
    val validated: Boolean = false,
)
