package ru.fennevo.vpn.core.network

import G2.b_2

/**
 * readByUserAt and attachments are nullable; timestamps stay raw strings, not parsed dates.
 */
data class SupportTicketMessageResponse(
    val id: String,
    @b_2("ticket_id")
    val ticketId: String,
    @b_2("author_type")
    val authorType: String,
    val body: String,
    @b_2("read_by_user_at")
    val readByUserAt: String?,
    @b_2("created_at")
    val createdAt: String,
    val attachments: List<SupportAttachmentResponse>?,
)
