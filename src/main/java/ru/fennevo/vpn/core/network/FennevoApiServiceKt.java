/*
 * Copies a DiagnosticsReport field by field into the request model used to send diagnostics.
 */
package ru.fennevo.vpn.core.network;

import java.util.Locale;

import ru.fennevo.vpn.core.model.DiagnosticsReport;

import kotlin.jvm.internal.Intrinsics;

public final class FennevoApiServiceKt {
    public static final DiagnosticsReportRequest toRequest(DiagnosticsReport diagnosticsReport) {
        Intrinsics.checkNotNullParameter(diagnosticsReport, "<this>");
        // Only the split-tunnel mode is transformed: its enum name is lower-cased with the root
        // locale, so Include becomes "include" whatever the device locale.
        return new DiagnosticsReportRequest(diagnosticsReport.getAppVersion(), diagnosticsReport.getDeviceModel(), diagnosticsReport.getAndroidVersion(), diagnosticsReport.getVpnState(), diagnosticsReport.getSelectedNodeCode(), diagnosticsReport.getSplitTunnelMode().name().toLowerCase(Locale.ROOT), diagnosticsReport.getSplitTunnelPackageCount(), diagnosticsReport.getAutoConnectWifiEnabled(), diagnosticsReport.getCaptivePortalDetected(), diagnosticsReport.getLastErrors(), diagnosticsReport.getSanitizedLogs());
    }
}
