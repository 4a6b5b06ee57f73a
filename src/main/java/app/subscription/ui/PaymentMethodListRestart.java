/*
 * Holds the arguments of one paymentMethodList call so Compose can run it again with a new
 * Composer. invoke ignores its second argument, sets the lowest bit of changed, and lets
 * updateChangedFlags turn that into the mask for the repeated call.
 */
package app.subscription.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restarts paymentMethodList with the same methods, group and callback. */
public final class PaymentMethodListRestart implements Function2 {
    public final List paymentMethods;
    /**
     * Passed on as given, null included; SubscriptionListContent sends null when no method is
     * chosen.
     */
    public final String selectedCode;
    public final Function1 callback;
    public final int changed;

    public PaymentMethodListRestart(List paymentMethods, String selectedCode, Function1 callback, int changed) {
        this.paymentMethods = paymentMethods;
        this.selectedCode = selectedCode;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        SubscriptionScreensKt.paymentMethodList(paymentMethods, selectedCode, callback, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
