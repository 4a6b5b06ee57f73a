/*
 * Builds and draws the notices of the main screen. pendingNotices turns the optional notices of a
 * VpnUiState into inbox entries that carry a title and text but no history item. inboxItems merges
 * them with the account's history entries, which carry the history item instead, and sorts the
 * result. NoticeBar shows the pending list in the order it is given, and NotificationInbox draws a
 * list through the helper contents. NotificationRow renders either kind of entry by checking
 * whether it has a history item. All colors come from the themed palette, and no function holds
 * state of its own.
 */
@file:JvmName("NoticeScreens")

package ui

import android.content.Context
import android.text.format.DateUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.preferences.NotificationTemplate
import app.preferences.NotificationHistoryItem
import app.signin.ActionDispatcher
import app.support.InboxNotificationItem
import app.support.ListContent
import app.support.BellIconContent
import app.support.NewestFirstComparator
import app.support.StringResourceContent
import app.support.VpnScreenContent
import app.ui.theme.ColorScheme
import app.ui.theme.ThemedScreen
import app.vpn.TrialDuration
import app.vpn.VpnUiState
import ru.fennevo.vpn.R
import ru.fennevo.vpn.core.model.TrafficQuotaMilestone

// The notices of the main screen: the bar of the pending notices with the bell, the notifications
// inbox (VpnScreenContent v0 heading, ListContent v0 list, StringResourceContent 0 close button),
// its rows, and the traffic-limit dialog.

private val palette: ColorScheme
    /**
     * Read inside a composition under ThemedScreen; any other type in the local makes the cast
     * throw.
     */
    @Composable get() = ThemedScreen.LocalColors.current as ColorScheme

/**
 * Takes the Long unchanged as Compose's packed color value.
 */
private fun Long.asColor() = Color(toULong())

/**
 * The notices not yet dismissed (announcement, payment success, referral friends, traffic quota,
 * subscription expiry) as inbox entries: source is the title, body the text.
 */
fun pendingNotices(context: Context, state: VpnUiState): List<InboxNotificationItem> {
    // All pending entries get this one timestamp, taken at each call, so they count as arriving
    // now rather than when the notice was raised.
    val now = System.currentTimeMillis()
    // The order of the checks below fixes the list order (announcement, payment, referral,
    // traffic, expiry), with at most one entry of each kind.
    val notices = ArrayList<InboxNotificationItem>()
    val announcementId = state.announcementId
    if (announcementId != null) {
        // A missing message gives an empty body, not a skipped notice.
        notices += InboxNotificationItem(announcementId, now, context.getString(R.string.notification_announcement_title),
            state.announcementMessage.orEmpty(), null, 0)
    }
    state.paymentSuccessNotification?.let {
        notices += InboxNotificationItem(it.id, now, context.getString(R.string.notice_payment_success_title),
            context.getString(R.string.notice_payment_success_text), null, 0)
    }
    // The new-friend count is formatted into the referral text.
    state.referralFriendNotification?.let {
        notices += InboxNotificationItem(it.id, now, context.getString(R.string.notification_referral_friend_title),
            context.getString(R.string.notification_referral_friend_text, it.newFriendsCount), null, 0)
    }
    state.trafficQuotaNotification?.let {
        // Only Exhausted gets its own title; every other milestone gets the two-gigabyte title.
        val title = if (it.milestone == TrafficQuotaMilestone.Exhausted) R.string.notification_traffic_exhausted else R.string.notification_traffic_two_gigabytes
        notices += InboxNotificationItem(it.id, now, context.getString(title), context.getString(R.string.notification_traffic_text), null, 0)
    }
    state.subscriptionExpiryNotification?.let {
        // Only OneDay gets the one-day title; any other duration gets the three-day title, and the
        // expiry label goes into the text.
        val title = if (it.kind == TrialDuration.OneDay) R.string.notification_subscription_expiry_one_day else R.string.notification_subscription_expiry_three_days
        notices += InboxNotificationItem(it.id, now, context.getString(title),
            context.getString(R.string.notification_subscription_expiry_text, it.expiresAtLabel), null, 0)
    }
    return notices
}

/**
 * The inbox: the signed-in account's history lines (one per id), and the pending notices not yet
 * in the history, newest first.
 */
fun inboxItems(state: VpnUiState, pending: List<InboxNotificationItem>): ArrayList<InboxNotificationItem> {
    // seen is handed to the second filter's predicate, and later it drops every pending entry
    // whose id it holds.
    val seen = LinkedHashSet<String>()
    // filter and map on a List run eagerly, so the history has passed through both filters before
    // seen is read for the pending list; with a lazy Sequence the pending check would run first.
    val items = state.notificationHistory
        .filter { ActionDispatcher(5, state.account?.id).invoke(it) as Boolean }
        .filter { ActionDispatcher(11, seen).invoke(it) as Boolean }
        .map { InboxNotificationItem((it as NotificationHistoryItem).id, it.createdAtEpochMillis, null, null, it, 12) }
    // History and pending entries are joined, sorted by NewestFirstComparator, then copied into a
    // new ArrayList.
    return ArrayList((items + pending.filter { it.id !in seen }).sortedWith(NewestFirstComparator()))
}

/** The bell and the newest pending notice (and how many more); a tap opens the inbox. */
@Composable
fun NoticeBar(pending: List<InboxNotificationItem>, onOpen: Function0<Any?>) {
    Surface(onClick = { onOpen.invoke() }, color = palette.surfaceElevated.asColor(), shape = MaterialTheme.shapes.medium) {
        Row(Modifier.fillMaxWidth().padding(12.dp), horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
            BellIconContent.icon.invoke(currentComposer, 0)
            // The first entry as given is shown; with pendingNotices' order, that is the
            // announcement when there is one. An empty list shows the inbox title and no text.
            val newest = pending.firstOrNull()
            Column(Modifier.weight(1f)) {
                Text(newest?.source ?: stringResource(R.string.inbox_title), style = MaterialTheme.typography.titleSmall)
                if (newest != null) {
                    Text(newest.body.orEmpty(), color = palette.textSecondary.asColor(), style = MaterialTheme.typography.bodySmall)
                }
            }
            // Counts the rest: three pending entries show +2.
            if (pending.size > 1) {
                Text("+${pending.size - 1}", color = palette.textSecondary.asColor(), style = MaterialTheme.typography.labelMedium)
            }
        }
    }
}

/** The notifications inbox: heading, the entries (or the empty text) and the close button. */
@Composable
fun NotificationInbox(items: List<InboxNotificationItem>, onClose: Function0<Any?>) {
    // The palette is read once and passed to the heading and list contents.
    val colors = palette
    Surface(color = colors.surfaceElevated.asColor(), shape = MaterialTheme.shapes.large) {
        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            VpnScreenContent(0, colors).invoke(currentComposer, 0)
            ListContent(items, colors, 0).invoke(currentComposer, 0)
            StringResourceContent(onClose, 0).invoke(currentComposer, 0)
        }
    }
}

/** One inbox entry: the title of its template (or its source), its text and when it came. */
@Composable
fun NotificationRow(item: InboxNotificationItem) {
    val history = item.historyItem
    // History entries take their title from the template and their text from the stored message;
    // pending entries use source and body, and an absent value shows as empty.
    val title = if (history != null) stringResource(titleOf(history.template)) else item.source.orEmpty()
    val body = history?.message ?: item.body.orEmpty()
    // Shows date and time in the device's locale and time zone.
    val time = DateUtils.formatDateTime(LocalContext.current, item.createdAtEpochMillis, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME)
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(2.dp)) {
        Text(title, style = MaterialTheme.typography.titleSmall)
        // A blank text is left out, so the row shrinks to title and time.
        if (body.isNotBlank()) {
            Text(body, color = palette.textSecondary.asColor(), style = MaterialTheme.typography.bodySmall)
        }
        Text(time, color = palette.textSecondary.asColor(), style = MaterialTheme.typography.labelSmall)
    }
}

/**
 * The match is exhaustive, so a new template fails to compile until it gets a title; SupportReply
 * is never produced by pendingNotices.
 */
private fun titleOf(template: NotificationTemplate) = when (template) {
    NotificationTemplate.ServiceAnnouncement -> R.string.notification_announcement_title
    NotificationTemplate.PaymentSuccess -> R.string.notice_payment_success_title
    NotificationTemplate.ReferralFriend -> R.string.notification_referral_friend_title
    NotificationTemplate.TrafficTwoGigabytes -> R.string.notification_traffic_two_gigabytes
    NotificationTemplate.TrafficExhausted -> R.string.notification_traffic_exhausted
    NotificationTemplate.SubscriptionExpiryThreeDays -> R.string.notification_subscription_expiry_three_days
    NotificationTemplate.SubscriptionExpiryOneDay -> R.string.notification_subscription_expiry_one_day
    NotificationTemplate.SupportReply -> R.string.notification_support_reply_title
}

/** The free traffic is used up: the plans, or OK (both clear the dialog). */
@Composable
fun TrafficLimitDialog(onPlans: Function0<Any?>, onDismiss: Function0<Any?>) {
    // Back presses and outside taps call onDismiss, and the dismiss content is given onDismiss
    // too; the confirm button carries the subscription tab's label and calls onPlans.
    AlertDialog(
        onDismissRequest = { onDismiss.invoke() },
        confirmButton = { TextButton({ onPlans.invoke() }) { Text(stringResource(R.string.tab_subscription)) } },
        dismissButton = { StringResourceContent(onDismiss, 2).invoke(currentComposer, 0) },
        title = { Text(stringResource(R.string.notification_traffic_exhausted)) },
        text = { Text(stringResource(R.string.notification_traffic_text)) },
        containerColor = palette.surface.asColor(),
    )
}
