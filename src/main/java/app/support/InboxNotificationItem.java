/*
 * Immutable value type for one inbox notification: an id, a creation time in epoch milliseconds,
 * and an optional source, body and history entry. The constructor can null out the optional parts
 * through a bit mask. equals, hashCode and toString all cover the same five fields, so two items
 * built with different masks compare equal whenever their resulting fields match.
 */
package app.support;

import app.preferences.NotificationHistoryItem;
import kotlin.jvm.internal.Intrinsics;

public final class InboxNotificationItem {
    public final long createdAtEpochMillis;
    public final String id;
    public final NotificationHistoryItem historyItem;
    public final String body;
    public final String source;

    /**
     * The int argument is a mask, not data. With mask = 12, source and body become null and
     * historyItem is kept. With mask = 0, all three are kept.
     */
    public InboxNotificationItem(String id, long createdAtEpochMillis, String source, String body, NotificationHistoryItem historyItem, int mask) {
        // A null id is rejected with an exception before any field is set. The other arguments are
        // not checked, so source, body and historyItem may be null even with a zero mask.
        Intrinsics.checkNotNullParameter(id, "id");
        // Bits 4, 8 and 16 of mask mark source, body and historyItem as left out (null).
        String sourceOrNull = (mask & 4) != 0 ? null : source;
        String bodyOrNull = (mask & 8) != 0 ? null : body;
        NotificationHistoryItem historyItemOrNull = (mask & 16) != 0 ? null : historyItem;
        this.id = id;
        this.createdAtEpochMillis = createdAtEpochMillis;
        this.source = sourceOrNull;
        this.body = bodyOrNull;
        this.historyItem = historyItemOrNull;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InboxNotificationItem)) {
            return false;
        }
        InboxNotificationItem inboxNotificationItem = (InboxNotificationItem) obj;
        String str = inboxNotificationItem.id;
        if (!Intrinsics.areEqual(this.id, str) || this.createdAtEpochMillis != inboxNotificationItem.createdAtEpochMillis || !Intrinsics.areEqual(this.source, inboxNotificationItem.source) || !Intrinsics.areEqual(this.body, inboxNotificationItem.body)) {
            return false;
        }
        return Intrinsics.areEqual(this.historyItem, inboxNotificationItem.historyItem);
    }

    @Override
    public final int hashCode() {
        // A 31-based fold over the same fields equals compares, in the same order, with a null
        // field adding 0. When source, body and historyItem are all null, the result is
        // (id.hashCode() * 31 + Long.hashCode(createdAtEpochMillis)) * 29791, which is 31 cubed.
        int iHashCombine = (this.id.hashCode() * 31 + Long.hashCode(this.createdAtEpochMillis)) * 31;
        String str = this.source;
        int iHashCode = (iHashCombine + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.body;
        int iHashCode2 = (iHashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        NotificationHistoryItem notificationHistoryItem = this.historyItem;
        return iHashCode2 + (notificationHistoryItem != null ? notificationHistoryItem.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "InboxNotificationItem(id=" + this.id + ", createdAtEpochMillis=" + this.createdAtEpochMillis + ", source=" + this.source + ", body=" + this.body + ", historyItem=" + this.historyItem + ")";
    }
}
