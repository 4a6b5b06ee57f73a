package app.preferences;

/**
 * Where a notification history item came from (NotificationHistoryItem.source). Stored by name(),
 * so renaming a constant drops the stored lines that use it. It appears to be the enum that
 * app/support/EnumMappings names app.notices.NoticeSource; only its Service constant is named in
 * the tree.
 */
public enum NotificationKind {
    Service
}
