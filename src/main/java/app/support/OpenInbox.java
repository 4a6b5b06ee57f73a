/*
 * Runs once when the inbox is opened and turns the pending notices it was built with into state
 * changes. Each non-null notice, or the announcement id, has its dismiss callback run, and a
 * notice section may also move tabState to the tab that deals with it. A support notice outranks
 * them all. It stops every section's tab change and, after all dismissals, selects Support and
 * opens the support chat.
 */
package app.support;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Opens the notice inbox. It publishes items, runs the callback of every non-null section, and
 * picks the screen to show. The checks run in a fixed order, and later ones overwrite tabState.
 */
public final class OpenInbox implements Function0 {
    /**
     * Stored in inboxState even when empty.
     */
    public final ArrayList items;
    /**
     * Only tested for null. When it is set, its dismiss callback runs but the tab never changes,
     * even when it is the only notice.
     */
    public final String announcementId;
    public final Function0 dismissAnnouncement;
    public final app.vpn.PaymentSuccessNotification paymentSuccessNotification;
    public final Function0 dismissPaymentSuccess;
    /**
     * Used only as a flag; its text is never read here.
     */
    public final String supportNotice;
    public final app.vpn.ReferralFriendNotification referralFriendNotification;
    public final Function0 dismissReferralFriend;
    public final app.vpn.TrafficQuotaNotification trafficQuotaNotification;
    public final Function0 dismissTrafficQuota;
    public final app.vpn.SubscriptionExpiryNotification subscriptionExpiryNotification;
    public final Function0 dismissSubscriptionExpiry;
    /**
     * Called only with TRUE, and only when supportNotice is non-null, so otherwise the chat state
     * is left as it was.
     */
    public final Function1 setSupportChatOpen;
    public final MutableState inboxState;
    /**
     * Takes up to five writes in one call and keeps the last. With no section and no support
     * notice, it is not written at all.
     */
    public final MutableState tabState;

    public OpenInbox(
        ArrayList items,
        String announcementId,
        Function0 dismissAnnouncement,
        app.vpn.PaymentSuccessNotification paymentSuccessNotification,
        Function0 dismissPaymentSuccess,
        String supportNotice,
        app.vpn.ReferralFriendNotification referralFriendNotification,
        Function0 dismissReferralFriend,
        app.vpn.TrafficQuotaNotification trafficQuotaNotification,
        Function0 dismissTrafficQuota,
        app.vpn.SubscriptionExpiryNotification subscriptionExpiryNotification,
        Function0 dismissSubscriptionExpiry,
        Function1 setSupportChatOpen,
        MutableState inboxState,
        MutableState tabState
    ) {
        this.items = items;
        this.announcementId = announcementId;
        this.dismissAnnouncement = dismissAnnouncement;
        this.paymentSuccessNotification = paymentSuccessNotification;
        this.dismissPaymentSuccess = dismissPaymentSuccess;
        this.supportNotice = supportNotice;
        this.referralFriendNotification = referralFriendNotification;
        this.dismissReferralFriend = dismissReferralFriend;
        this.trafficQuotaNotification = trafficQuotaNotification;
        this.dismissTrafficQuota = dismissTrafficQuota;
        this.subscriptionExpiryNotification = subscriptionExpiryNotification;
        this.dismissSubscriptionExpiry = dismissSubscriptionExpiry;
        this.setSupportChatOpen = setSupportChatOpen;
        this.inboxState = inboxState;
        this.tabState = tabState;
    }

    @Override
    public final Object invoke() {
        // items is stored first, whatever the other fields hold.
        inboxState.setValue(items);
        if (announcementId != null) {
            dismissAnnouncement.invoke();
        }
        if (paymentSuccessNotification != null) {
            dismissPaymentSuccess.invoke();
            // A section sets the screen only when supportNotice is null. When several sections are
            // present, the last one wins: paymentSuccessNotification plus referralFriendNotification leaves Settings.
            if (supportNotice == null) {
                tabState.setValue(HomeTab.Subscription);
            }
        }
        if (referralFriendNotification != null) {
            dismissReferralFriend.invoke();
            if (supportNotice == null) {
                tabState.setValue(HomeTab.Settings);
            }
        }
        // Traffic quota and subscription expiry lead to Subscription, as payment success does.
        // When a referral notice is also present, this later write wins, so referral plus traffic
        // quota ends on Subscription.
        if (trafficQuotaNotification != null) {
            dismissTrafficQuota.invoke();
            if (supportNotice == null) {
                tabState.setValue(HomeTab.Subscription);
            }
        }
        if (subscriptionExpiryNotification != null) {
            dismissSubscriptionExpiry.invoke();
            if (supportNotice == null) {
                tabState.setValue(HomeTab.Subscription);
            }
        }
        // With supportNotice set, every section callback has already run. The screen is then forced
        // to Support, and setSupportChatOpen receives TRUE.
        if (supportNotice != null) {
            tabState.setValue(HomeTab.Support);
            setSupportChatOpen.invoke(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
