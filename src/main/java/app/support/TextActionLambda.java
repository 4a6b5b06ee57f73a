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
    public final long f$3;
    public final Function0 f$2;
    public final String f$0;
    public final boolean f$1;
    public final int f$5;
    public final Modifier f$4;

    public TextActionLambda(String str, boolean z, Function0 invokable, Modifier composeCallback, long j, int i) {
        this.f$0 = str;
        this.f$1 = z;
        this.f$2 = invokable;
        this.f$4 = composeCallback;
        this.f$3 = j;
        this.f$5 = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int i = RecomposeScopeImplKt.updateChangedFlags(this.f$5 | 1);
        // Argument order differs from field order: f$4, the callback, goes before f$3, the long
        // value.
        AppScreens.TextButton(this.f$0, this.f$1, this.f$2, this.f$4, this.f$3, composer, i);
        return Unit.INSTANCE;
    }
}
