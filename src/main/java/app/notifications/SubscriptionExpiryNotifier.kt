package app.notifications

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.vpn.SubscriptionExpiryNotification
import app.vpn.TrialDuration
import ru.fennevo.vpn.R

/** The reminders that the subscription, and with it the VPN access, is about to end. */
class SubscriptionExpiryNotifier(private val context: Context) {
    fun notify(notification: SubscriptionExpiryNotification) {
        val title = when (notification.kind) {
            TrialDuration.OneDay -> R.string.notification_subscription_expiry_one_day
            TrialDuration.ThreeDays -> R.string.notification_subscription_expiry_three_days
        }
        postAppNotification(context, ACCOUNT_CHANNEL_ID, R.string.notification_channel_account, notificationId(notification.kind),
            context.getString(title), context.getString(R.string.notification_subscription_expiry_text, notification.expiresAtLabel))
    }

    fun cancel(kind: TrialDuration) {
        NotificationManagerCompat.from(context).cancel(notificationId(kind))
    }

    private fun notificationId(kind: TrialDuration) = 8210 + kind.ordinal
}
