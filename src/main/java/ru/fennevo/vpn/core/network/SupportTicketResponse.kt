/*
 * Decodes one ticket's id and status plus an optional subject and timestamps, mapping snake_case
 * keys such as retention_until through SerializedName.
 */
package ru.fennevo.vpn.core.network

import com.google.gson.annotations.SerializedName

data class SupportTicketResponse(
    val id: String,
    val status: String,
    val subject: String?,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("retention_until")
    val retentionUntil: String?,
    @SerializedName("closed_at")
    val closedAt: String?,
)
