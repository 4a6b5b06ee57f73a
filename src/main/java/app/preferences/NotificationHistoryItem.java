/*
 * Immutable record of one notification history entry, with value equality and hashing over all
 * seven fields. The fields are two ids, a source, a template, a creation time in epoch
 * milliseconds and two text fields.
 */
package app.preferences;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationHistoryItem {
    public final String id;
    public final String accountId;
    public final NotificationSource source;
    public final NotificationTemplate template;
    public final long createdAtEpochMillis;
    public final String detail;
    public final String message;

    public NotificationHistoryItem(String id, String accountId, NotificationSource source, NotificationTemplate template, long createdAtEpochMillis, String detail, String message) {
        this.id = id;
        this.accountId = accountId;
        this.source = source;
        this.template = template;
        this.createdAtEpochMillis = createdAtEpochMillis;
        this.detail = detail;
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationHistoryItem)) {
            return false;
        }
        NotificationHistoryItem notificationHistoryItem = (NotificationHistoryItem) obj;
        // source and template are compared by reference with ==, the strings with the
        // null-tolerant Intrinsics.areEqual, and the timestamp by value.
        return Intrinsics.areEqual(this.id, notificationHistoryItem.id) && Intrinsics.areEqual(this.accountId, notificationHistoryItem.accountId) && this.source == notificationHistoryItem.source && this.template == notificationHistoryItem.template && this.createdAtEpochMillis == notificationHistoryItem.createdAtEpochMillis && Intrinsics.areEqual(this.detail, notificationHistoryItem.detail) && Intrinsics.areEqual(this.message, notificationHistoryItem.message);
    }

    @Override
    public final int hashCode() {
        // The nesting folds the seven fields in declaration order as h = h*31 + field, starting
        // from id and ending with message. The timestamp contributes Long.hashCode, which is its
        // high word XOR its low word. Every field except the timestamp is dereferenced, so none of
        // them may be null when hashing.
        return this.message.hashCode() + (((this.template.hashCode() + ((this.source.hashCode() + (this.id.hashCode() * 31 + this.accountId.hashCode()) * 31) * 31)) * 31 + Long.hashCode(this.createdAtEpochMillis)) * 31 + this.detail.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        // Produces NotificationHistoryItem(id=..., accountId=..., ..., message=...), listing the
        // fields in declaration order.
        StringBuilder sb = new StringBuilder("NotificationHistoryItem(id=");
        sb.append(this.id);
        sb.append(", accountId=");
        sb.append(this.accountId);
        sb.append(", source=");
        sb.append(this.source);
        sb.append(", template=");
        sb.append(this.template);
        sb.append(", createdAtEpochMillis=");
        sb.append(this.createdAtEpochMillis);
        sb.append(", detail=");
        sb.append(this.detail);
        sb.append(", message=");
        return sb.append(this.message).append(")").toString();
    }
}
