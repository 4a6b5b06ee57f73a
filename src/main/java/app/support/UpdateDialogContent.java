/*
 * Holds three untyped values, two no-argument callbacks and a flag word. When invoked with a
 * Composer and an Integer, it passes them to UpdateDialog for mode 0 or to SettingsSection for any
 * other mode. Both calls take the three values in stored order, then the two callbacks, the
 * composer and the flag word with bit 0 set, and return Unit.INSTANCE.
 */
package app.support;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.fennevo.vpn.core.model.ForceUpdateDecision;

/**
 * mode decides how first, second and third are cast. Mode 0 treats them as ForceUpdateDecision,
 * AppUpdateDownloadState and Function1 for UpdateScreen. Any other mode treats all three as String
 * for SettingsSection. Mismatched types throw ClassCastException when invoked, not when
 * constructed.
 */
public final class UpdateDialogContent implements Function2 {
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * onFirst and onSecond hold the same argument slots in both branches, so swapping them at
     * construction swaps which callback each callee receives in each slot.
     */
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final int flags;

    public UpdateDialogContent(Object first, Object second, Object third, Function0 onFirst, Function0 onSecond, int flags, int mode) {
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
                Composer currentComposer = (Composer)composer;
                ((Integer)changed).intValue();
                // For example, flags 8 becomes 9 before updateChangedFlags, and the stored field
                // stays 8.
                int realChanged = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ui.AppScreens.UpdateDialog((ForceUpdateDecision)first, (app.update.AppUpdateDownloadState)second, (Function1)third, onFirst, onSecond, currentComposer, realChanged);
                return Unit.INSTANCE;
            }
            default -> {
                Composer currentComposer = (Composer)composer;
                ((Integer)changed).intValue();
                int realChanged = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                app.support.ticket.TabComposables.SettingsSection((String)first, (String)second, (String)third, onFirst, onSecond, currentComposer, realChanged);
                return Unit.INSTANCE;
            }
        }
    }
}
