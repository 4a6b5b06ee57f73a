/*
 * Holds one support-chat message: its author, body, read flag and attachments, which default to
 * none.
 */
package ru.fennevo.vpn.core.model

data class SupportMessageSnapshot(
    val id: String,
    val ticketId: String,
    val author: SupportMessageAuthor,
    val body: String,
    val createdAtLabel: String,
    val readByUser: Boolean,
    val attachments: List<SupportAttachmentSnapshot> = emptyList(),
)
