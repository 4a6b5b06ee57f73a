/*
 * Repeats one of two composables that take only a subscription snapshot, using a new Composer and
 * choosing by kind each time invoke runs. The second argument is ignored.
 */
package app.subscription.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.fennevo.vpn.core.model.SubscriptionSnapshot;

/** Restarts subscriptionStatusText (kind 1) or subscriptionSummary (any other kind) with the same snapshot. */
public final class SubscriptionCardRestart implements Function2 {
    /**
     * May be null, since SubscriptionListContent passes its nullable snapshot to both target
     * composables.
     */
    public final SubscriptionSnapshot snapshot;
    public final int changed;
    public final int kind;

    public SubscriptionCardRestart(SubscriptionSnapshot snapshot, int changed, int kind) {
        this.snapshot = snapshot;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // Worked out once before the branch, so either composable gets the same mask: changed with
        // its lowest bit set, through updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        if (kind == 1) {
            SubscriptionScreensKt.subscriptionStatusText(snapshot, (Composer) composer, flags);
        } else {
            SubscriptionScreensKt.subscriptionSummary(snapshot, (Composer) composer, flags);
        }
        return Unit.INSTANCE;
    }
}
