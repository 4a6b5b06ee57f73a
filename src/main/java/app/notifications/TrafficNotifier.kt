package app.notifications

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.vpn.TrafficQuotaNotification
import ru.fennevo.vpn.R
import ru.fennevo.vpn.core.model.TrafficQuotaMilestone

/** The free-traffic milestones: the 2 GiB warning and the used-up limit. */
class TrafficNotifier(private val context: Context) {
    fun notify(notification: TrafficQuotaNotification) {
        val title = when (notification.milestone) {
            TrafficQuotaMilestone.TwoGigabytes -> R.string.notification_traffic_two_gigabytes
            TrafficQuotaMilestone.Exhausted -> R.string.notification_traffic_exhausted
        }
        postAppNotification(context, ACCOUNT_CHANNEL_ID, R.string.notification_channel_account, notificationId(notification.milestone),
            context.getString(title), context.getString(R.string.notification_traffic_text))
    }

    fun cancel(milestone: TrafficQuotaMilestone) {
        NotificationManagerCompat.from(context).cancel(notificationId(milestone))
    }

    private fun notificationId(milestone: TrafficQuotaMilestone) = 8220 + milestone.ordinal
}
