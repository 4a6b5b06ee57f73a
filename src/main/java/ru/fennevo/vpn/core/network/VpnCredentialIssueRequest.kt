/*
 * Request body with a device_id and optional node_code and protocol values.
 */
package ru.fennevo.vpn.core.network

import com.google.gson.annotations.SerializedName

data class VpnCredentialIssueRequest(
    @SerializedName("device_id")
    val deviceId: String,
    @SerializedName("node_code")
    val nodeCode: String?,
    val protocol: String?,
)
