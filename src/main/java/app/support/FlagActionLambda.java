/*
 * Stores a boolean and change flags, so Compose can call this object with a Composer to redraw
 * AppScreens.FlagButton with the same boolean.
 */
package app.support;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ui.AppScreens;

/**
 * Re-invokes AppScreens.FlagButton with the stored flag.
 */
public final class FlagActionLambda implements Function2 {
    public final boolean flag;
    public final int flags;

    public FlagActionLambda(boolean flag, int flags) {
        this.flag = flag;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming changed value is discarded, and the stored flags with bit 0 set go through
        // updateChangedFlags instead.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        AppScreens.FlagButton(this.flag, composer, i);
        return Unit.INSTANCE;
    }
}
