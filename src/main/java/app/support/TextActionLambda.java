package app.support;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ui.AppScreens;

/**
 * This class has a single target, so it has no selector; every field is passed straight to
 * AppScreens.TextButton.
 */
public final class TextActionLambda implements Function2 {
    public final long color;
    public final Function0 onClick;
    public final String label;
    public final boolean enabled;
    public final int flags;
    public final Modifier modifier;

    public TextActionLambda(String label, boolean enabled, Function0 onClick, Modifier modifier, long color, int flags) {
        this.label = label;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.color = color;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int i = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // Argument order differs from field order: modifier goes before color, the long
        // value.
        AppScreens.TextButton(this.label, this.enabled, this.onClick, this.modifier, this.color, composer, i);
        return Unit.INSTANCE;
    }
}
