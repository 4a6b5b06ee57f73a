package ru.fennevo.vpn.core.network

import G2.b_2

/**
 * Only the count of split-tunnel packages is carried, never their names. selectedNodeCode is the
 * only field here that may be null.
 */
data class DiagnosticsReportRequest(
    @b_2("app_version") val appVersion: String,
    @b_2("device_model") val deviceModel: String,
    @b_2("android_version") val androidVersion: String,
    @b_2("vpn_state") val vpnState: String,
    @b_2("selected_node_code") val selectedNodeCode: String?,
    @b_2("split_tunnel_mode") val splitTunnelMode: String,
    @b_2("split_tunnel_package_count") val splitTunnelPackageCount: Int,
    @b_2("auto_connect_wifi_enabled") val autoConnectWifiEnabled: Boolean,
    @b_2("captive_portal_detected") val captivePortalDetected: Boolean,
    @b_2("last_errors") val lastErrors: List<String>,
    @b_2("sanitized_logs") val sanitizedLogs: List<String>
)
