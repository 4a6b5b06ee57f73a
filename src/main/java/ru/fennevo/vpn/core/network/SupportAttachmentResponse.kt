/*
 * Describes one support attachment returned by the server.
 */
package ru.fennevo.vpn.core.network

import com.google.gson.annotations.SerializedName

/**
 * messageId is nullable while ticketId is not, and fileSizeBytes is a Long byte count.
 */
data class SupportAttachmentResponse(
    val id: String,
    @SerializedName("ticket_id") val ticketId: String,
    @SerializedName("message_id") val messageId: String?,
    @SerializedName("file_name") val fileName: String,
    @SerializedName("content_type") val contentType: String,
    @SerializedName("file_size_bytes") val fileSizeBytes: Long
)
