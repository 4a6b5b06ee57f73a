/*
 * Turns each kind of posted notification into an inbox entry. The typed overloads pick the source,
 * template, detail and localized text, and all of them end in the base overload. That overload
 * adds the signed-in account id and the current time before preferences store the item.
 */
package app.vpn

import app.preferences.NotificationTemplate
import app.preferences.NotificationHistoryItem
import app.preferences.NotificationSource
import ru.fennevo.vpn.R
import ru.fennevo.vpn.core.model.TrafficQuotaMilestone

/**
 * A line of the notifications inbox for the signed-in account, written as its system notification
 * is posted: the template names the title, the message is the posted text. The store keeps one line
 * per id for 30 days; signed out, nothing is kept.
 */
internal suspend fun MainViewModel.addNotificationHistory(
    id: String,
    source: NotificationSource,
    template: NotificationTemplate,
    detail: String,
    message: String,
) {
    // A null account, a null id and an id that is blank after trimming all give an empty string,
    // and the return below then drops the entry without error.
    val accountId = stateFlow.value.account?.id?.trim().orEmpty()
    if (accountId.isEmpty()) return
    preferences.addNotificationHistory(NotificationHistoryItem(id, accountId, source, template, System.currentTimeMillis(), detail, message))
}

/**
 * The detail is the new-friends count as text, so 3 friends give detail "3", and the same count
 * fills the string's placeholder.
 */
internal suspend fun MainViewModel.addNotificationHistory(notification: ReferralFriendNotification) =
    addNotificationHistory(notification.id, NotificationSource.Referral, NotificationTemplate.ReferralFriend, notification.newFriendsCount.toString(),
        preferences.context.getString(R.string.notification_referral_friend_text, notification.newFriendsCount))

internal suspend fun MainViewModel.addNotificationHistory(notification: TrafficQuotaNotification) {
    // Because this when is used as an expression, it must cover every milestone, so a new
    // TrafficQuotaMilestone value will not compile until it gets a template here.
    val template = when (notification.milestone) {
        TrafficQuotaMilestone.TwoGigabytes -> NotificationTemplate.TrafficTwoGigabytes
        TrafficQuotaMilestone.Exhausted -> NotificationTemplate.TrafficExhausted
    }
    addNotificationHistory(notification.id, NotificationSource.Traffic, template, "", preferences.context.getString(R.string.notification_traffic_text))
}

internal suspend fun MainViewModel.addNotificationHistory(notification: SubscriptionExpiryNotification) {
    val template = when (notification.kind) {
        TrialDuration.OneDay -> NotificationTemplate.SubscriptionExpiryOneDay
        TrialDuration.ThreeDays -> NotificationTemplate.SubscriptionExpiryThreeDays
    }
    // A null expiresAtLabel is stored as an empty detail.
    addNotificationHistory(notification.id, NotificationSource.Subscription, template, notification.expiresAtLabel ?: "",
        preferences.context.getString(R.string.notification_subscription_expiry_text, notification.expiresAtLabel))
}
