package app.support;

public final class StateResetAction implements b3.a_2 {
    public final int mode;
    public final b3.a_2 action;
    public final Q.Z_2 state;

    public StateResetAction(b3.a_2 action, Q.Z_2 state, int mode) {
        this.mode = mode;
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Mode 0 and unknown modes clear state before running action. Mode 1 sets state only after
        // action returns, so an exception from action leaves state untouched.
        switch (mode) {
            case 0 -> {
                state.setValue(Boolean.FALSE);
                action.invoke();
            }
            case 1 -> {
                action.invoke();
                state.setValue(Boolean.TRUE);
            }
            default -> {
                state.setValue(Boolean.FALSE);
                action.invoke();
            }
        }
        return O2.o_2.a;
    }
}
