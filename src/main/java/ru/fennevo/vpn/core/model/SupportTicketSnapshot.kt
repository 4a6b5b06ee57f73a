/*
 * Holds a support ticket's id and status; its subject and date labels default to empty strings.
 */
package ru.fennevo.vpn.core.model

data class SupportTicketSnapshot(
    val id: String,
    val status: String,
    val subject: String = "",
    val createdAtLabel: String = "",
    val closedAtLabel: String = "",
    val retentionUntilLabel: String = "",
)
