/*
 * Stores a boolean, a click callback, Compose change flags and a selector, and when Compose calls
 * it with a Composer and a changed value it redraws one of four composables from the stored
 * values. The object can therefore serve as a restart block: each call rebuilds the chosen
 * composable from the saved arguments, not from anything passed in. kind is final, so one instance
 * always targets the same composable.
 */
package app.support;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.support.ticket.TabComposables;
import app.ui.compose.VpnComposables;
import ui.AppScreens;

/**
 * Four composables share the same (flag, action, Composer, flags) shape; kind chooses
 * among them.
 */
public final class ActionLambda2 implements Function2 {
    /**
     * Passed unchanged as the second argument of whichever composable kind selects; it is never
     * called here.
     */
    public final Function0 onClick;
    /**
     * Change flags from the original call; each branch ORs in bit 0 before passing them through
     * updateChangedFlags, so flags = 4 becomes 5 first.
     */
    public final int flags;
    public final boolean flag;
    public final int kind;

    /**
     * Constructor order (flag, onClick, flags, kind) differs from field declaration order, so
     * callers must pass the selector last.
     */
    public ActionLambda2(boolean flag, Function0 onClick, int flags, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only 0, 1 and 2 are matched explicitly; any other selector renders
        // TabComposables.ToggleButton.
        switch (this.kind) {
            case 0:
                // In every branch the changed argument is unboxed and discarded; only the stored
                // flags reach the composable.
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int i = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                AppScreens.SecondaryButton(this.flag, this.onClick, composer, i);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int i2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                VpnComposables.ConnectionActionButton(this.flag, this.onClick, composer2, i2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int i3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                TabComposables.StatusBanner(this.flag, this.onClick, composer3, i3);
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int i4 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                TabComposables.ToggleButton(this.flag, this.onClick, composer4, i4);
                return Unit.INSTANCE;
        }
    }
}
