package app.preferences;

/**
 * The template of a notification history item (NotificationHistoryItem.template). Stored by
 * name(), so renaming a constant drops the stored lines that use it. It appears to be the enum that
 * app/support/EnumMappings names app.notices.NoticeKind; only its ServiceAnnouncement constant is
 * named in the tree.
 */
public enum AnnouncementKind {
    ServiceAnnouncement
}
