package app.payment;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class MethodBadgeRestart implements Function2 {

    public final String text;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public MethodBadgeRestart(final String text,
                              final Modifier modifier,
                              final int changed,
                              final int defaults) {
        this.text = text;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        final Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PaymentScreens.methodBadge(
                this.text,
                this.modifier,
                composer,
                changedFlags,
                this.defaults);
        return Unit.INSTANCE;
    }
}
