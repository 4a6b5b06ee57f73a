/*
 * Request body for opening a support ticket with a diagnostics report.
 */
package ru.fennevo.vpn.core.network

import com.google.gson.annotations.SerializedName

data class SupportTicketCreateRequest(
    @SerializedName("device_id") val deviceId: String?,
    val subject: String,
    val message: String,
    val diagnostics: DiagnosticsReportRequest,
)
