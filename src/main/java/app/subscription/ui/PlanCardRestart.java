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
    public final int benefitCount;
    public final boolean isLoading;
    public final boolean checked;
    public final String optionFlags;
    public final Function0 onSelect;
    public final int changed;

    public PlanCardRestart(PlanSnapshot snapshot, int benefitCount, boolean isLoading, boolean checked, String optionFlags, Function0 onSelect,
            int changed) {
        this.snapshot = snapshot;
        this.benefitCount = benefitCount;
        this.isLoading = isLoading;
        this.checked = checked;
        this.optionFlags = optionFlags;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        SubscriptionScreensKt.planCard(snapshot, benefitCount, isLoading, checked, optionFlags, onSelect, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
