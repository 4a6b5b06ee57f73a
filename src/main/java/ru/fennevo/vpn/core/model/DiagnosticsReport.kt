/*
 * Immutable snapshot of app, device and VPN state, split-tunnel mode with only a package count,
 * plus error and log lines.
 */
package ru.fennevo.vpn.core.model

data class DiagnosticsReport(
    val appVersion: String,
    val deviceModel: String,
    val androidVersion: String,
    val vpnState: String,
    val selectedNodeCode: String?,
    val splitTunnelMode: SplitTunnelMode,
    val splitTunnelPackageCount: Int,
    val autoConnectWifiEnabled: Boolean,
    val captivePortalDetected: Boolean,
    val lastErrors: List<String>,
    val sanitizedLogs: List<String>,
)
