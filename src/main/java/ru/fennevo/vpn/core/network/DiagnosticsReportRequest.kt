/*
 * Holds a diagnostics snapshot (app and device versions, VPN state, chosen node, split-tunnel
 * settings, Wi-Fi auto-connect and captive-portal flags, recent errors and logs) as a request body
 * whose JSON keys come from the SerializedName annotations.
 */
package ru.fennevo.vpn.core.network

import com.google.gson.annotations.SerializedName

/**
 * Only the number of split-tunnel packages is sent, not their names, and selectedNodeCode is the
 * one field allowed to be null.
 */
data class DiagnosticsReportRequest(
    @SerializedName("app_version") val appVersion: String,
    @SerializedName("device_model") val deviceModel: String,
    @SerializedName("android_version") val androidVersion: String,
    @SerializedName("vpn_state") val vpnState: String,
    @SerializedName("selected_node_code") val selectedNodeCode: String?,
    @SerializedName("split_tunnel_mode") val splitTunnelMode: String,
    @SerializedName("split_tunnel_package_count") val splitTunnelPackageCount: Int,
    @SerializedName("auto_connect_wifi_enabled") val autoConnectWifiEnabled: Boolean,
    @SerializedName("captive_portal_detected") val captivePortalDetected: Boolean,
    @SerializedName("last_errors") val lastErrors: List<String>,
    @SerializedName("sanitized_logs") val sanitizedLogs: List<String>
)
