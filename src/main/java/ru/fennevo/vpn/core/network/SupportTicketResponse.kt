package ru.fennevo.vpn.core.network

import G2.b_2

/**
 * Only id and status are non-null; all three dates are unparsed strings.
 */
data class SupportTicketResponse(
    val id: String,
    val status: String,
    val subject: String?,
    @b_2("created_at")
    val createdAt: String?,
    @b_2("retention_until")
    val retentionUntil: String?,
    @b_2("closed_at")
    val closedAt: String?,
)
