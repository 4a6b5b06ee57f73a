package ru.fennevo.vpn.core.network

import G2.b_2

/**
 * Body for revokeVpnCredential; the credential id is the only thing sent.
 */
data class VpnCredentialRevokeRequest(
    @b_2("credential_id") val credentialId: String,
)
