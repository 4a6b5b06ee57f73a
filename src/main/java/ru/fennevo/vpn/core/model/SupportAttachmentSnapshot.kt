/*
 * Holds attachment metadata: ids, an optional message id, file name, content type and size.
 */
package ru.fennevo.vpn.core.model

data class SupportAttachmentSnapshot(
    val id: String,
    val ticketId: String,
    val messageId: String?,
    val fileName: String,
    val contentType: String,
    val fileSizeBytes: Long,
)
