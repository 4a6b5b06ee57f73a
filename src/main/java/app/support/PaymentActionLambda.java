package app.support;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.support.ticket.ReferralUi;
import app.ui.splittunnel.Language;
import ui.AppScreens;

/**
 * Holds the arguments for one of two composables and re-invokes it when called; switching_field
 * picks which one.
 */
public final class PaymentActionLambda implements Function2 {
    public final Function1 f$1;
    public final int f$2;
    public final Language f$0;
    public final int switching_field;

    public PaymentActionLambda(Language language, Function1 clickCallback, int i, int i2) {
        this.switching_field = i2;
        this.f$0 = language;
        this.f$1 = clickCallback;
        this.f$2 = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 selects LanguageButtons; every other value, including negative ones, falls
        // through to LanguageSelector.
        switch (this.switching_field) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The stored flags get bit 1 ORed in before being passed on; both branches do the
                // same.
                int i = RecomposeScopeImplKt.updateChangedFlags(this.f$2 | 1);
                AppScreens.LanguageButtons(this.f$0, this.f$1, composer, i);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int i2 = RecomposeScopeImplKt.updateChangedFlags(this.f$2 | 1);
                ReferralUi.LanguageSelector(this.f$0, this.f$1, composer2, i2);
                return Unit.INSTANCE;
        }
    }
}
