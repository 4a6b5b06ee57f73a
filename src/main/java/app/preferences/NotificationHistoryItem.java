package app.preferences;

/**
 * One history entry. Its seven fields map to indices 0 to 6 of a stored line, in the order of the
 * constructor.
 */
public final class NotificationHistoryItem {
    public final String id;
    public final String accountId;
    public final NotificationKind source;
    public final AnnouncementKind template;
    public final long createdAtEpochMillis;
    public final String detail;
    public final String message;

    public NotificationHistoryItem(String id, String accountId, NotificationKind source, AnnouncementKind template, long createdAtEpochMillis, String detail, String message) {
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
        // source and template are enums, so == is enough. Strings are compared by value.
        return c3.j.a(this.id, notificationHistoryItem.id) && c3.j.a(this.accountId, notificationHistoryItem.accountId) && this.source == notificationHistoryItem.source && this.template == notificationHistoryItem.template && this.createdAtEpochMillis == notificationHistoryItem.createdAtEpochMillis && c3.j.a(this.detail, notificationHistoryItem.detail) && c3.j.a(this.message, notificationHistoryItem.message);
    }

    @Override
    public final int hashCode() {
        // Combines exactly the fields equals compares; keep the two in step. id and message must
        // not be null, since hashCode is called on them directly.
        return this.message.hashCode() + B0.E_2.c(f.e_2.b((this.template.hashCode() + ((this.source.hashCode() + B0.E_2.c(this.id.hashCode() * 31, 31, this.accountId)) * 31)) * 31, 31, this.createdAtEpochMillis), 31, this.detail);
    }

    @Override
    public final String toString() {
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
        return B0.E_2.j(sb, this.message, ")");
    }
}
