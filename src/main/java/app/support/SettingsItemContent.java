package app.support;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Replays ui.AppScreens.InputField with the stored arguments.
 */
public final class SettingsItemContent implements Function2 {
    public final String title;
    public final Function1 onChange;
    public final String subtitle;
    public final Modifier icon;
    public final int flags;
    public final int flags2;
    public final int flags3;

    public SettingsItemContent(String title, Function1 onChange, String subtitle, Modifier icon, int flags, int flags2, int flags3) {
        this.title = title;
        this.onChange = onChange;
        this.subtitle = subtitle;
        this.icon = icon;
        this.flags = flags;
        this.flags2 = flags2;
        this.flags3 = flags3;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer currentComposer = (Composer)composer;
        ((Integer)changed).intValue();
        // The changed argument is dropped, and flags2 gets its low bit set, so 4 becomes 5. flags
        // and flags3 pass through unchanged.
        int realChanged = RecomposeScopeImplKt.updateChangedFlags(flags2 | 1);
        ui.AppScreens.InputField(title, onChange, subtitle, icon, flags, currentComposer, realChanged, flags3);
        return Unit.INSTANCE;
    }
}
