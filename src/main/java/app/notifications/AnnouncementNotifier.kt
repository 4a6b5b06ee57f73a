package app.notifications

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import ru.fennevo.vpn.R

/** The service announcement from the remote config, as a system notification. */
class AnnouncementNotifier(private val context: Context) {
    fun notify(id: String, message: String) {
        postAppNotification(context, "fennevo_announcements", R.string.notification_channel_announcements, NOTIFICATION_ID,
            context.getString(R.string.notification_announcement_title), message)
    }

    fun clear() {
        NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID)
    }

    private companion object {
        const val NOTIFICATION_ID = 8202
    }
}
