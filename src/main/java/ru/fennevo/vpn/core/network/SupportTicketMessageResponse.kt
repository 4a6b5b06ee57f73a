/*
 * Decodes one ticket message with Gson, mapping snake_case keys such as ticket_id, author_type and
 * created_at onto camelCase fields.
 */
package ru.fennevo.vpn.core.network

import com.google.gson.annotations.SerializedName

/**
 * readByUserAt and attachments are nullable, so a missing key leaves them null.
 */
data class SupportTicketMessageResponse(
    val id: String,
    @SerializedName("ticket_id")
    val ticketId: String,
    @SerializedName("author_type")
    val authorType: String,
    val body: String,
    @SerializedName("read_by_user_at")
    val readByUserAt: String?,
    @SerializedName("created_at")
    val createdAt: String,
    val attachments: List<SupportAttachmentResponse>?,
)
