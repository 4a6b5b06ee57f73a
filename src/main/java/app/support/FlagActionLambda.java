package app.support;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ui.AppScreens;

/**
 * Re-invokes AppScreens.FlagButton with the stored flag.
 */
public final class FlagActionLambda implements Function2 {
    public final boolean f$0;
    public final int f$1;

    public FlagActionLambda(boolean z, int i) {
        this.f$0 = z;
        this.f$1 = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 1 is ORed into the stored flags before they are passed on.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.f$1 | 1);
        AppScreens.FlagButton(this.f$0, composer, i);
        return Unit.INSTANCE;
    }
}
