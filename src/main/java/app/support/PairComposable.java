/*
 * Holds two callbacks and a flag word and renders them when invoked with a Composer and an
 * Integer. Mode 0 calls ui.AppScreens.ActionPair and any other mode calls
 * app.payment.PaymentScreens.paymentActions, both with the same arguments in the same order. The
 * changed value is unboxed and dropped, and the result is always Unit.INSTANCE.
 */
package app.support;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PairComposable implements Function2 {
    public final int mode;
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final int flags;

    public PairComposable(Function0 onFirst, Function0 onSecond, int flags, int mode) {
        this.mode = mode;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return switch (this.mode) {
            case 0 -> {
                Composer currentComposer = (Composer)composer;
                ((Integer)changed).intValue();
                // Bit 0 of flags is set first, so 2 becomes 3 before updateChangedFlags.
                int realChanged = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ui.AppScreens.ActionPair(onFirst, onSecond, currentComposer, realChanged);
                yield Unit.INSTANCE;
            }
            default -> {
                Composer currentComposer = (Composer)composer;
                ((Integer)changed).intValue();
                int realChanged = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                app.payment.PaymentScreens.paymentActions(onFirst, onSecond, currentComposer, realChanged);
                yield Unit.INSTANCE;
            }
        };
    }
}
