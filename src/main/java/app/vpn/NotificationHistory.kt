package app.vpn

import app.preferences.AnnouncementKind
import app.preferences.NotificationHistoryItem
import app.preferences.NotificationKind
import ru.fennevo.vpn.R
import ru.fennevo.vpn.core.model.TrafficQuotaMilestone

/**
 * A line of the notifications inbox for the signed-in account, written as its system notification
 * is posted: the template names the title, the message is the posted text. The store keeps one line
 * per id for 30 days; signed out, nothing is kept.
 */
internal suspend fun MainViewModel.addNotificationHistory(
    id: String,
    source: NotificationKind,
    template: AnnouncementKind,
    detail: String,
    message: String,
) {
    val accountId = stateFlow.value.account?.id?.trim().orEmpty()
    if (accountId.isEmpty()) return
    preferences.addNotificationHistory(NotificationHistoryItem(id, accountId, source, template, System.currentTimeMillis(), detail, message))
}

internal suspend fun MainViewModel.addNotificationHistory(notification: ReferralFriendNotification) =
    addNotificationHistory(notification.id, NotificationKind.Referral, AnnouncementKind.ReferralFriend, notification.newFriendsCount.toString(),
        preferences.context.getString(R.string.notification_referral_friend_text, notification.newFriendsCount))

internal suspend fun MainViewModel.addNotificationHistory(notification: TrafficQuotaNotification) {
    val template = when (notification.milestone) {
        TrafficQuotaMilestone.TwoGigabytes -> AnnouncementKind.TrafficTwoGigabytes
        TrafficQuotaMilestone.Exhausted -> AnnouncementKind.TrafficExhausted
    }
    addNotificationHistory(notification.id, NotificationKind.Traffic, template, "", preferences.context.getString(R.string.notification_traffic_text))
}

internal suspend fun MainViewModel.addNotificationHistory(notification: SubscriptionExpiryNotification) {
    val template = when (notification.kind) {
        TrialDuration.OneDay -> AnnouncementKind.SubscriptionExpiryOneDay
        TrialDuration.ThreeDays -> AnnouncementKind.SubscriptionExpiryThreeDays
    }
    addNotificationHistory(notification.id, NotificationKind.Subscription, template, notification.expiresAtLabel ?: "",
        preferences.context.getString(R.string.notification_subscription_expiry_text, notification.expiresAtLabel))
}
