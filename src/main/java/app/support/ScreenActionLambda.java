package app.support;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.payment.PaymentScreens;
import app.subscription.ui.SubscriptionScreensKt;
import app.support.ticket.ReferralUi;
import app.ui.compose.VpnComposables;
import ui.AppScreens;

/**
 * One class for seven composables that take only flags and a Composer; switching_field picks the
 * target.
 */
public final class ScreenActionLambda implements Function2 {
    public final int f$0;
    public final int switching_field;

    /**
     * The flags come first and the selector second, the reverse of PaymentActionLambda's
     * trailing-selector order.
     */
    public ScreenActionLambda(int i, int i2) {
        this.switching_field = i2;
        this.f$0 = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Values 0 to 5 each map to one composable; anything else, including 6 or a negative
        // value, renders PaymentScreens.loadingOverlay.
        switch (this.switching_field) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                AppScreens.PrimaryButtons(RecomposeScopeImplKt.updateChangedFlags(this.f$0 | 1), composer);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                VpnComposables.LoadingIndicator(RecomposeScopeImplKt.updateChangedFlags(this.f$0 | 1), composer2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                SubscriptionScreensKt.termsAndPrivacyText(RecomposeScopeImplKt.updateChangedFlags(this.f$0 | 1), composer3);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                SubscriptionScreensKt.supportSection(RecomposeScopeImplKt.updateChangedFlags(this.f$0 | 1), composer4);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                ReferralUi.EmptyState(RecomposeScopeImplKt.updateChangedFlags(this.f$0 | 1), composer5);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                PaymentScreens.paymentMethods(RecomposeScopeImplKt.updateChangedFlags(this.f$0 | 1), composer6);
                return Unit.INSTANCE;
            default:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                PaymentScreens.loadingOverlay(RecomposeScopeImplKt.updateChangedFlags(this.f$0 | 1), composer7);
                return Unit.INSTANCE;
        }
    }
}
