/*
 * Reply from a health check, holding only a status string.
 */
package ru.fennevo.vpn.core.network

data class HealthResponse(val status: String)
