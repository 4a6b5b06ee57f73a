package app.notifications

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.vpn.ReferralFriendNotification
import ru.fennevo.vpn.R

/** Tells the user that friends signed up with their referral code. */
class ReferralFriendNotifier(private val context: Context) {
    fun notify(notification: ReferralFriendNotification) {
        postAppNotification(context, ACCOUNT_CHANNEL_ID, R.string.notification_channel_account, NOTIFICATION_ID,
            context.getString(R.string.notification_referral_friend_title),
            context.getString(R.string.notification_referral_friend_text, notification.newFriendsCount))
    }

    fun clear() {
        NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID)
    }

    private companion object {
        const val NOTIFICATION_ID = 8203
    }
}
