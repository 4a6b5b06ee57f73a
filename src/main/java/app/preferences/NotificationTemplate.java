/*
 * Eight templates against six sources: the traffic and subscription-expiry cases each have two
 * constants here, and declaration order sets ordinal() and the order of values().
 */
package app.preferences;

/**
 * The template of a notification history item (NotificationHistoryItem.template): which text the
 * inbox shows for it, with the item's detail as the text's argument. Stored by name(), so renaming a
 * constant drops the stored lines that use it. The switch table of app/support/EnumMappings expects
 * eight constants.
 */
public enum NotificationTemplate {
    ServiceAnnouncement,
    PaymentSuccess,
    ReferralFriend,
    TrafficTwoGigabytes,
    TrafficExhausted,
    SubscriptionExpiryThreeDays,
    SubscriptionExpiryOneDay,
    SupportReply
}
