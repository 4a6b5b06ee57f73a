/*
 * Carries an attachment's file name, content type and size in bytes.
 */
package ru.fennevo.vpn.core.model

data class SupportPendingAttachment(
    val fileName: String,
    val contentType: String,
    val fileSizeBytes: Long,
)
