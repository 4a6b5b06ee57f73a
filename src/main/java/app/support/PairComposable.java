package app.support;

/**
 * Mode 0 renders ActionPair, and every other mode renders PaymentScreens.paymentActions with the
 * same two callbacks. The changed argument is dropped, and flags goes on with bit 0 set.
 */
public final class PairComposable implements b3.p {
    public final int mode;
    public final b3.a_2 onFirst;
    public final b3.a_2 onSecond;
    public final int flags;

    public PairComposable(b3.a_2 onFirst, b3.a_2 onSecond, int flags, int mode) {
        this.mode = mode;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return switch (this.mode) {
            case 0 -> {
                Q.p currentComposer = (Q.p)composer;
                ((Integer)changed).intValue();
                int realChanged = Q.d_2.W(flags | 1);
                ui.ButtonRow.ActionPair(onFirst, onSecond, currentComposer, realChanged);
                yield O2.o_2.a;
            }
            default -> {
                Q.p currentComposer = (Q.p)composer;
                ((Integer)changed).intValue();
                int realChanged = Q.d_2.W(flags | 1);
                app.payment.PaymentScreens.paymentActions(onFirst, onSecond, currentComposer, realChanged);
                yield O2.o_2.a;
            }
        };
    }
}
