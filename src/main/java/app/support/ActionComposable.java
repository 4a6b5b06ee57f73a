package app.support;

/**
 * Both branches make the same ActionCard call, so mode does not change what is shown. The changed
 * argument is dropped, and flags goes on with bit 0 set, so 6 becomes 7.
 */
public final class ActionComposable implements b3.p {
    public final int mode;
    public final app.vpn.AccountError model;
    public final b3.a_2 onAction;
    public final int flags;

    public ActionComposable(app.vpn.AccountError model, b3.a_2 onAction, int flags, int mode) {
        this.mode = mode;
        this.model = model;
        this.onAction = onAction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return switch (this.mode) {
            case 0 -> {
                Q.p currentComposer = (Q.p)composer;
                ((Integer)changed).intValue();
                int realChanged = Q.d_2.W(flags | 1);
                ui.ButtonRow.ActionCard(model, onAction, currentComposer, realChanged);
                yield O2.o_2.a;
            }
            default -> {
                Q.p currentComposer = (Q.p)composer;
                ((Integer)changed).intValue();
                int realChanged = Q.d_2.W(flags | 1);
                ui.ButtonRow.ActionCard(model, onAction, currentComposer, realChanged);
                yield O2.o_2.a;
            }
        };
    }
}
