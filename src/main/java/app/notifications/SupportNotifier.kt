package app.notifications

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import ru.fennevo.vpn.R
import ru.fennevo.vpn.core.model.SupportMessageSnapshot

/** A support agent's reply; tapping it opens the support chat (MainActivity's OPEN_SUPPORT action). */
class SupportNotifier(private val context: Context) {
    fun notify(message: SupportMessageSnapshot) {
        postAppNotification(context, "fennevo_support", R.string.notification_channel_support, NOTIFICATION_ID,
            context.getString(R.string.notification_support_reply_title), message.body,
            "ru.fennevo.vpn.action.OPEN_SUPPORT")
    }

    fun clear() {
        NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID)
    }

    private companion object {
        const val NOTIFICATION_ID = 8204
    }
}
