/*
 * Holds a name and a version string decoded from a response.
 */
package ru.fennevo.vpn.core.network

data class VersionResponse(
    val name: String,
    val version: String,
)
