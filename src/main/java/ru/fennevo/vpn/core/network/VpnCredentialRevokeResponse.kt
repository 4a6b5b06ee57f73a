/*
 * Wraps the revoked credential under a single credential key.
 */
package ru.fennevo.vpn.core.network

data class VpnCredentialRevokeResponse(val credential: VpnCredentialResponse)
