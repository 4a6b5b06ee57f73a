package app.support;

/**
 * Writes a fixed value chosen by mode. Mode 0 clears to null, 1 writes Subscription, 2 writes
 * TRUE, and 3 or any other mode writes FALSE.
 */
public final class StateSetter implements b3.a_2 {
    public final int mode;
    public final Q.Z_2 state;

    public StateSetter(Q.Z_2 state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0 -> state.setValue(null);
            case 1 -> state.setValue(PaymentNotification.Subscription);
            case 2 -> state.setValue(Boolean.TRUE);
            case 3 -> state.setValue(Boolean.FALSE);
            default -> state.setValue(Boolean.FALSE);
        }
        return O2.o_2.a;
    }
}
