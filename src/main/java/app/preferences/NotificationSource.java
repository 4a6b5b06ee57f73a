/*
 * Fixes the set of origins a history item can carry. Declaration order sets ordinal() and the
 * order of values().
 */
package app.preferences;

/**
 * Where a notification history item came from (NotificationHistoryItem.source): one constant for
 * each of the app's notifiers. Stored by name(), so renaming a constant drops the stored lines that
 * use it. The switch table of app/support/EnumMappings expects six constants.
 */
public enum NotificationSource {
    Service,
    Payment,
    Referral,
    Traffic,
    Subscription,
    Support
}
