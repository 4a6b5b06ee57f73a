package app.support;

import app.preferences.NotificationHistoryItem;
import kotlin.jvm.internal.Intrinsics;

/**
 * Value type for an inbox entry; equality and hash cover all five fields.
 */
public final class InboxNotificationItem {
    public final long createdAtEpochMillis;
    public final String id;
    public final NotificationHistoryItem historyItem;
    public final String body;
    public final String source;

    /**
     * The int argument is a mask, not data. With i = 12, source and body become null and
     * historyItem is kept. With i = 0, all three are kept.
     */
    public InboxNotificationItem(String str, long j, String str2, String str3, NotificationHistoryItem notificationHistoryItem, int i) {
        // A null id is rejected here, before any field is assigned.
        Intrinsics.checkNotNullParameter(str, "id");
        // Bits 4, 8 and 16 of i mark source, body and historyItem as left out (null).
        String str4 = (i & 4) != 0 ? null : str2;
        String str5 = (i & 8) != 0 ? null : str3;
        NotificationHistoryItem notificationHistoryItem2 = (i & 16) != 0 ? null : notificationHistoryItem;
        this.id = str;
        this.createdAtEpochMillis = j;
        this.source = str4;
        this.body = str5;
        this.historyItem = notificationHistoryItem2;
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
        // Nullable fields are compared null-safely, so two entries with both source values null
        // are equal.
        if (!Intrinsics.areEqual(this.id, str) || this.createdAtEpochMillis != inboxNotificationItem.createdAtEpochMillis || !Intrinsics.areEqual(this.source, inboxNotificationItem.source) || !Intrinsics.areEqual(this.body, inboxNotificationItem.body)) {
            return false;
        }
        return Intrinsics.areEqual(this.historyItem, inboxNotificationItem.historyItem);
    }

    @Override
    public final int hashCode() {
        // The id contributes first and the timestamp is folded in with factor 31. A null source,
        // body or historyItem adds 0.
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
