/*
 * Runs a callback and writes a Boolean to a state, in an order set by mode. Mode 0 and any
 * unlisted mode set the state to false before the callback, while mode 1 runs the callback first
 * and then sets true.
 */
package app.support;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateResetAction implements Function0 {
    public final int mode;
    public final Function0 action;
    public final MutableState state;

    public StateResetAction(Function0 action, MutableState state, int mode) {
        this.mode = mode;
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0 -> {
                state.setValue(Boolean.FALSE);
                action.invoke();
            }
            case 1 -> {
                // If action throws in mode 1, the state is never set to true.
                action.invoke();
                state.setValue(Boolean.TRUE);
            }
            default -> {
                state.setValue(Boolean.FALSE);
                action.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
