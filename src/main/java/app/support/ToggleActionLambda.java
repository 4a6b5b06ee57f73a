package app.support;

import java.util.List;

import app.subscription.ui.PaymentOption;
import app.subscription.ui.SubscriptionScreensKt;
import app.support.ticket.ReferralUi;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import ui.AppScreens;
import ru.fennevo.vpn.core.model.SplitTunnelApp;
import ru.fennevo.vpn.core.model.SplitTunnelSettings;

/**
 * The layout of f$0, f$1 and f$2 depends on the constructor, and each branch of invoke casts to
 * match that layout.
 */
public final class ToggleActionLambda implements Function2 {
    public final Object f$0;
    public final Object f$1;
    /**
     * This is declared as the common Function type because it holds a Function1 for selector 2 and
     * a Function0 otherwise.
     */
    public final Function f$2;
    public final boolean f$4;
    public final int f$5;
    public final int switching_field;

    /**
     * The selector is fixed at 2. The callback goes in f$0 and the option in f$1, which is the
     * reverse of the other constructors.
     */
    public ToggleActionLambda(PaymentOption paymentOption, boolean z, Function1 function1, Modifier composeCallback, int i) {
        this.switching_field = 2;
        this.f$1 = paymentOption;
        this.f$4 = z;
        this.f$2 = function1;
        this.f$0 = composeCallback;
        this.f$5 = i;
    }

    /**
     * This constructor is meant for selector 0 or 1. Branches 2 and 3 would cast f$2 or f$1 to
     * Function1 and fail with a ClassCastException.
     */
    public ToggleActionLambda(Object obj, Object obj2, boolean z, Function0 function0, int i, int i2) {
        this.switching_field = i2;
        this.f$0 = obj;
        this.f$1 = obj2;
        this.f$4 = z;
        this.f$2 = function0;
        this.f$5 = i;
    }

    /**
     * The selector is fixed at 3. The Function1 is stored in f$1 so that f$2 stays a Function0, as
     * the default branch expects.
     */
    public ToggleActionLambda(List list, boolean z, Function0 function0, Function1 function1, int i) {
        this.switching_field = 3;
        this.f$0 = list;
        this.f$4 = z;
        this.f$2 = function0;
        this.f$1 = function1;
        this.f$5 = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switching_field) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int i = RecomposeScopeImplKt.updateChangedFlags(this.f$5 | 1);
                AppScreens.ComposeActionButton((Modifier) this.f$0, (String) this.f$1, this.f$4, (Function0) this.f$2, composer, i);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int i2 = RecomposeScopeImplKt.updateChangedFlags(this.f$5 | 1);
                ReferralUi.AppItem((SplitTunnelApp) this.f$0, (SplitTunnelSettings) this.f$1, this.f$4, (Function0) this.f$2, composer2, i2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int i3 = RecomposeScopeImplKt.updateChangedFlags(this.f$5 | 1);
                SubscriptionScreensKt.paymentMethodOption((PaymentOption) this.f$1, this.f$4, (Function1) this.f$2, (Modifier) this.f$0, composer3, i3);
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int i4 = RecomposeScopeImplKt.updateChangedFlags(this.f$5 | 1);
                ReferralUi.SelectableList((List) this.f$0, this.f$4, (Function0) this.f$2, (Function1) this.f$1, composer4, i4);
                return Unit.INSTANCE;
        }
    }
}
