package app.support;

import ru.fennevo.vpn.core.model.ForceUpdateDecision;

/**
 * mode decides how first, second and third are cast. Mode 0 treats them as ForceUpdateDecision,
 * AppUpdateDownloadState and b3.l_2 for UpdateScreen. Any other mode treats all three as String
 * for SettingsSection. Mismatched types throw ClassCastException when invoked, not when
 * constructed.
 */
public final class UpdateDialogContent implements b3.p {
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;
    public final b3.a_2 onFirst;
    public final b3.a_2 onSecond;
    public final int flags;

    public UpdateDialogContent(Object first, Object second, Object third, b3.a_2 onFirst, b3.a_2 onSecond, int flags, int mode) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.flags = flags;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.mode) {
            case 0 -> {
                Q.p currentComposer = (Q.p)composer;
                ((Integer)changed).intValue();
                // changed is dropped in both branches, and flags goes on with bit 0 set, so 4
                // becomes 5.
                int realChanged = Q.d_2.W(flags | 1);
                ui.ButtonRow.UpdateScreen((ForceUpdateDecision)first, (app.update.AppUpdateDownloadState)second, (b3.l_2)third, onFirst, onSecond, currentComposer, realChanged);
                return O2.o_2.a;
            }
            default -> {
                Q.p currentComposer = (Q.p)composer;
                ((Integer)changed).intValue();
                int realChanged = Q.d_2.W(flags | 1);
                app.support.ticket.ReferralUi.SettingsSection((String)first, (String)second, (String)third, onFirst, onSecond, currentComposer, realChanged);
                return O2.o_2.a;
            }
        }
    }
}
