/*
 * Writes one fixed value to a MutableState when invoked: null for mode 0, HomeTab.Subscription for
 * mode 1, true for mode 2, and false for mode 3 and any other mode.
 */
package app.support;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateSetter implements Function0 {
    public final int mode;
    public final MutableState state;

    public StateSetter(MutableState state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0 -> state.setValue(null);
            case 1 -> state.setValue(HomeTab.Subscription);
            case 2 -> state.setValue(Boolean.TRUE);
            case 3 -> state.setValue(Boolean.FALSE);
            default -> state.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
