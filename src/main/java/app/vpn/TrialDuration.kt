/*
 * Two lead times, each mapped in addNotificationHistory to its own expiry template.
 */
package app.vpn

/**
 * How long before its end the subscription-expiry reminder is shown
 * (SubscriptionExpiryNotification.kind); StateSwitchMaps names ThreeDays at index 1.
 */
enum class TrialDuration {
    OneDay,
    ThreeDays,
}
