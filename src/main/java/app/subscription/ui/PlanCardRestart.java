/*
 * Holds the arguments of one planCard call so the card can be composed again with a new Composer.
 * invoke ignores its second argument and forwards the stored values in their original order.
 * changed gets its lowest bit set and goes through updateChangedFlags.
 */
package app.subscription.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.fennevo.vpn.core.model.PlanSnapshot;

/** Restarts planCard with the same plan and state. */
public final class PlanCardRestart implements Function2 {
    public final PlanSnapshot snapshot;
    public final int savingPercent;
    public final boolean isLoading;
    /**
     * In SubscriptionListContent's call, this is true exactly when a payment group is set.
     */
    public final boolean paymentChosen;
    /**
     * Going by SubscriptionListContent's call, this is null unless the "other" payment type is
     * selected.
     */
    public final String methodTitle;
    public final Function0 onSelect;
    public final int changed;

    public PlanCardRestart(PlanSnapshot snapshot, int savingPercent, boolean isLoading, boolean paymentChosen, String methodTitle, Function0 onSelect,
            int changed) {
        this.snapshot = snapshot;
        this.savingPercent = savingPercent;
        this.isLoading = isLoading;
        this.paymentChosen = paymentChosen;
        this.methodTitle = methodTitle;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        SubscriptionScreensKt.planCard(snapshot, savingPercent, isLoading, paymentChosen, methodTitle, onSelect, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
