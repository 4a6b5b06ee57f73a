/*
 * Decodes a credential, its node, a subscription_url string and an optional protocol from one
 * response.
 */
package ru.fennevo.vpn.core.network

import com.google.gson.annotations.SerializedName

data class VpnCredentialIssueResponse(
    val credential: VpnCredentialResponse,
    val node: VpnNodeResponse,
    @SerializedName("subscription_url")
    val subscriptionUrl: String,
    val protocol: String?,
)
