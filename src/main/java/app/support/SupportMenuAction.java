package app.support;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Applies a menu selection. It publishes items, runs the callback of every non-null section, and
 * picks the screen to show. The checks run in a fixed order, and later ones overwrite screenState.
 */
public final class SupportMenuAction implements Function0 {
    public final ArrayList items;
    public final String tag;
    public final Function0 onTag;
    public final app.vpn.PaymentSuccessNotification subscriptionModel;
    public final Function0 onSubscription;
    public final String supportTag;
    public final app.vpn.ReferralFriendNotification settingsSection;
    public final Function0 onSettings;
    public final app.vpn.TrafficQuotaNotification subscriptionPlan;
    public final Function0 onSubscriptionPlan;
    public final app.vpn.SubscriptionExpiryNotification paymentSection;
    public final Function0 onPayment;
    public final Function1 onSupport;
    public final MutableState itemsState;
    public final MutableState screenState;

    public SupportMenuAction(
        ArrayList items,
        String tag,
        Function0 onTag,
        app.vpn.PaymentSuccessNotification subscriptionModel,
        Function0 onSubscription,
        String supportTag,
        app.vpn.ReferralFriendNotification settingsSection,
        Function0 onSettings,
        app.vpn.TrafficQuotaNotification subscriptionPlan,
        Function0 onSubscriptionPlan,
        app.vpn.SubscriptionExpiryNotification paymentSection,
        Function0 onPayment,
        Function1 onSupport,
        MutableState itemsState,
        MutableState screenState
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
                screenState.setValue(HomeTab.Subscription);
            }
        }
        if (settingsSection != null) {
            onSettings.invoke();
            if (supportTag == null) {
                screenState.setValue(HomeTab.Settings);
            }
        }
        if (subscriptionPlan != null) {
            onSubscriptionPlan.invoke();
            if (supportTag == null) {
                screenState.setValue(HomeTab.Subscription);
            }
        }
        if (paymentSection != null) {
            onPayment.invoke();
            if (supportTag == null) {
                screenState.setValue(HomeTab.Subscription);
            }
        }
        // With supportTag set, every section callback has already run. The screen is then forced
        // to Support, and onSupport receives TRUE.
        if (supportTag != null) {
            screenState.setValue(HomeTab.Support);
            onSupport.invoke(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
