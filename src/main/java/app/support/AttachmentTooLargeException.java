/*
 * Unchecked exception without a message; ReadAttachmentBytes throws it once an attachment's bytes
 * pass the size limit.
 */
package app.support;

public final class AttachmentTooLargeException extends RuntimeException {
}
