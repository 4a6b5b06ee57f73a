package app.support;

import java.util.List;

import app.subscription.ui.PaymentOption;
import app.subscription.ui.SubscriptionScreensKt;
import app.support.ticket.TabComposables;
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
 * The layout of first, second and action depends on the constructor, and each branch of invoke casts to
 * match that layout.
 */
public final class ToggleActionLambda implements Function2 {
    public final Object first;
    public final Object second;
    /**
     * This is declared as the common Function type because it holds a Function1 for selector 2 and
     * a Function0 otherwise.
     */
    public final Function action;
    public final boolean enabled;
    public final int flags;
    public final int kind;

    /**
     * The selector is fixed at 2. The modifier goes in first and the option in second, which is the
     * reverse of the other constructors.
     */
    public ToggleActionLambda(PaymentOption paymentOption, boolean enabled, Function1 onSelect, Modifier modifier, int flags) {
        this.kind = 2;
        this.second = paymentOption;
        this.enabled = enabled;
        this.action = onSelect;
        this.first = modifier;
        this.flags = flags;
    }

    /**
     * This constructor is meant for selector 0 or 1. Branches 2 and 3 would cast action or second to
     * Function1 and fail with a ClassCastException.
     */
    public ToggleActionLambda(Object first, Object second, boolean enabled, Function0 onClick, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.enabled = enabled;
        this.action = onClick;
        this.flags = flags;
    }

    /**
     * The selector is fixed at 3. The Function1 is stored in second so that action stays a Function0, as
     * the default branch expects.
     */
    public ToggleActionLambda(List items, boolean enabled, Function0 onClick, Function1 onSelect, int flags) {
        this.kind = 3;
        this.first = items;
        this.enabled = enabled;
        this.action = onClick;
        this.second = onSelect;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int i = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                AppScreens.ComposeActionButton((Modifier) this.first, (String) this.second, this.enabled, (Function0) this.action, composer, i);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int i2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                TabComposables.AppItem((SplitTunnelApp) this.first, (SplitTunnelSettings) this.second, this.enabled, (Function0) this.action, composer2, i2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int i3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                SubscriptionScreensKt.paymentMethodOption((PaymentOption) this.second, this.enabled, (Function1) this.action, (Modifier) this.first, composer3, i3);
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int i4 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                TabComposables.SelectableList((List) this.first, this.enabled, (Function0) this.action, (Function1) this.second, composer4, i4);
                return Unit.INSTANCE;
        }
    }
}
