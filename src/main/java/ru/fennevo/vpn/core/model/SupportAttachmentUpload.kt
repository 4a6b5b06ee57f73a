/*
 * Pairs a file name and content type with the file's raw bytes.
 */
package ru.fennevo.vpn.core.model

data class SupportAttachmentUpload(
    val fileName: String,
    val contentType: String,
    val bytes: ByteArray,
) {
    val fileSizeBytes: Long = bytes.size.toLong()
}
