/*
 * The revoke request body, serialised by Gson as credential_id.
 */
package ru.fennevo.vpn.core.network

import com.google.gson.annotations.SerializedName

data class VpnCredentialRevokeRequest(
    @SerializedName("credential_id") val credentialId: String,
)
