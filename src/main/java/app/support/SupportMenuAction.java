package app.support;

import java.util.ArrayList;

/**
 * Applies a menu selection. It publishes items, runs the callback of every non-null section, and
 * picks the screen to show. The checks run in a fixed order, and later ones overwrite screenState.
 */
public final class SupportMenuAction implements b3.a_2 {
    public final ArrayList items;
    public final String tag;
    public final b3.a_2 onTag;
    public final app.vpn.PaymentSuccessNotification subscriptionModel;
    public final b3.a_2 onSubscription;
    public final String supportTag;
    public final app.vpn.ReferralFriendNotification settingsSection;
    public final b3.a_2 onSettings;
    public final app.vpn.TrafficQuotaNotification subscriptionPlan;
    public final b3.a_2 onSubscriptionPlan;
    public final app.vpn.SubscriptionExpiryNotification paymentSection;
    public final b3.a_2 onPayment;
    public final b3.l_2 onSupport;
    public final Q.Z_2 itemsState;
    public final Q.Z_2 screenState;

    public SupportMenuAction(
        ArrayList items,
        String tag,
        b3.a_2 onTag,
        app.vpn.PaymentSuccessNotification subscriptionModel,
        b3.a_2 onSubscription,
        String supportTag,
        app.vpn.ReferralFriendNotification settingsSection,
        b3.a_2 onSettings,
        app.vpn.TrafficQuotaNotification subscriptionPlan,
        b3.a_2 onSubscriptionPlan,
        app.vpn.SubscriptionExpiryNotification paymentSection,
        b3.a_2 onPayment,
        b3.l_2 onSupport,
        Q.Z_2 itemsState,
        Q.Z_2 screenState
    ) {
        this.items = items;
        this.tag = tag;
        this.onTag = onTag;
        this.subscriptionModel = subscriptionModel;
        this.onSubscription = onSubscription;
        this.supportTag = supportTag;
        this.settingsSection = settingsSection;
        this.onSettings = onSettings;
        this.subscriptionPlan = subscriptionPlan;
        this.onSubscriptionPlan = onSubscriptionPlan;
        this.paymentSection = paymentSection;
        this.onPayment = onPayment;
        this.onSupport = onSupport;
        this.itemsState = itemsState;
        this.screenState = screenState;
    }

    @Override
    public final Object invoke() {
        // items is stored first, whatever the other fields hold.
        itemsState.setValue(items);
        if (tag != null) {
            onTag.invoke();
        }
        if (subscriptionModel != null) {
            onSubscription.invoke();
            // A section sets the screen only when supportTag is null. When several sections are
            // present, the last one wins: subscriptionModel plus settingsSection leaves Settings.
            if (supportTag == null) {
                screenState.setValue(PaymentNotification.Subscription);
            }
        }
        if (settingsSection != null) {
            onSettings.invoke();
            if (supportTag == null) {
                screenState.setValue(PaymentNotification.Settings);
            }
        }
        if (subscriptionPlan != null) {
            onSubscriptionPlan.invoke();
            if (supportTag == null) {
                screenState.setValue(PaymentNotification.Subscription);
            }
        }
        if (paymentSection != null) {
            onPayment.invoke();
            if (supportTag == null) {
                screenState.setValue(PaymentNotification.Subscription);
            }
        }
        // With supportTag set, every section callback has already run. The screen is then forced
        // to Support, and onSupport receives TRUE.
        if (supportTag != null) {
            screenState.setValue(PaymentNotification.Support);
            onSupport.invoke(Boolean.TRUE);
        }
        return O2.o_2.a;
    }
}
