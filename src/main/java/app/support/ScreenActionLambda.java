/*
 * Stores only change flags and a selector, and when Compose calls it with a Composer it redraws
 * one of seven composables that take no arguments of their own. Unlike the sibling lambdas in this
 * package, these targets take the flags first and the Composer second. Every branch discards the
 * incoming changed value and passes the stored flags with bit 0 set through updateChangedFlags.
 */
package app.support;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.payment.PaymentScreens;
import app.subscription.ui.SubscriptionScreensKt;
import app.support.ticket.TabComposables;
import app.ui.compose.VpnComposables;
import ui.AppScreens;

/**
 * One class for seven composables that take only flags and a Composer; kind picks the
 * target.
 */
public final class ScreenActionLambda implements Function2 {
    /**
     * Change flags from the original call; with flags = 2, each branch passes
     * updateChangedFlags(3).
     */
    public final int flags;
    public final int kind;

    /**
     * Takes flags before kind, and both are ints, so swapping them silently selects another
     * composable.
     */
    public ScreenActionLambda(int flags, int kind) {
        this.kind = kind;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Values 0 to 5 each map to one composable; anything else, including 6 or a negative
        // value, renders PaymentScreens.loadingOverlay.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                AppScreens.PrimaryButtons(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), composer);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                VpnComposables.LoadingIndicator(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), composer2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                SubscriptionScreensKt.termsAndPrivacyText(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), composer3);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                SubscriptionScreensKt.supportSection(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), composer4);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                TabComposables.EmptyState(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), composer5);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                PaymentScreens.paymentMethods(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), composer6);
                return Unit.INSTANCE;
            default:
                Composer composer7 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                PaymentScreens.loadingOverlay(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), composer7);
                return Unit.INSTANCE;
        }
    }
}
