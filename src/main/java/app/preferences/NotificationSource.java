package app.preferences;

/**
 * Where a notification history item came from (NotificationHistoryItem.source): one constant for
 * each of the app's notifiers. Stored by name(), so renaming a constant drops the stored lines that
 * use it. It is the enum that app/support/EnumMappings names app.notices.NoticeSource, whose table
 * expects six constants; only Service is named in the tree.
 */
public enum NotificationSource {
    Service,
    Payment,
    Referral,
    Traffic,
    Subscription,
    Support
}
