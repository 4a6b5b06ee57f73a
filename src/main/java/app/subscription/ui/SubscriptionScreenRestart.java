/*
 * Holds every argument of one subscriptionScreen call so it can run again with a new Composer.
 * invoke ignores its second argument. changed gets its lowest bit and goes through
 * updateChangedFlags, while defaults is passed on untouched.
 */
package app.subscription.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.fennevo.vpn.core.model.SubscriptionSnapshot;

/** Restarts subscriptionScreen with the values it used. */
public final class SubscriptionScreenRestart implements Function2 {
    public final Modifier modifier;
    public final SubscriptionSnapshot snapshot;
    public final List plans;
    public final List paymentMethods;
    public final boolean isLoading;
    public final Function2 onBuyPlan;
    public final int changed;
    /**
     * Unlike changed, this value is not adjusted, so the repeated call sees exactly what the first
     * one saw.
     */
    public final int defaults;

    public SubscriptionScreenRestart(Modifier modifier, SubscriptionSnapshot snapshot, List plans, List paymentMethods, boolean isLoading, Function2 onBuyPlan,
            int changed, int defaults) {
        this.modifier = modifier;
        this.snapshot = snapshot;
        this.plans = plans;
        this.paymentMethods = paymentMethods;
        this.isLoading = isLoading;
        this.onBuyPlan = onBuyPlan;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        SubscriptionScreensKt.subscriptionScreen(modifier, snapshot, plans, paymentMethods, isLoading, onBuyPlan, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
