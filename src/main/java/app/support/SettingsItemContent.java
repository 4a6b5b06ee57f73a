/*
 * Captures the arguments of an input field and redraws that field through ui.AppScreens.InputField
 * when invoked with a Composer and an Integer. The fields are final, so each call forwards the
 * same value, label, modifier and callback, and showing a new value needs a new instance.
 */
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
    public final String value;
    public final Function1 onValueChange;
    public final String label;
    public final Modifier modifier;
    public final int keyboardType;
    public final int changed;
    /**
     * In the call, defaults comes right after the recomputed changed word. Both are ints, so
     * swapping them would still compile.
     */
    public final int defaults;

    public SettingsItemContent(String value, Function1 onValueChange, String label, Modifier modifier, int keyboardType, int changed, int defaults) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.label = label;
        this.modifier = modifier;
        this.keyboardType = keyboardType;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        Composer currentComposer = (Composer)composer;
        ((Integer)changedArg).intValue();
        // The changedArg argument is dropped, and changed gets its low bit set, so 4 becomes 5. keyboardType
        // and defaults pass through unchanged.
        int realChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        ui.AppScreens.InputField(value, onValueChange, label, modifier, keyboardType, currentComposer, realChanged, defaults);
        return Unit.INSTANCE;
    }
}
