/*
 * Function2 that draws one of two screens from a captured onClick and modifier: kind 0 calls
 * AppScreens.OnboardingScreen and every other kind calls AppScreens.VpnDisclosureScreen. Each
 * invoke ignores its second argument and passes the composer along with a freshly derived mask.
 */
package app.support;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import ui.AppScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// mKind selects which button invoke() renders.
public final class ActionLambda implements Function2 {
    public final int mKind;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int mChanged;

    public ActionLambda(Function0 onClick, Modifier modifier, int changed, int kind) {
        this.mKind = kind;
        this.onClick = onClick;
        this.modifier = modifier;
        this.mChanged = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object flags) {
        int n = this.mKind;
        Composer composer = (Composer)composerObject;
        if (n == 0) {
            // The stored mask gains bit 0 before updateChangedFlags, so a captured mChanged of 6
            // goes in as 7; the field itself stays unchanged.
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.mChanged | 1);
            AppScreens.OnboardingScreen(this.onClick, this.modifier, composer, changed);
            return Unit.INSTANCE;
        } else {
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.mChanged | 1);
            AppScreens.VpnDisclosureScreen(this.onClick, this.modifier, composer, changed);
            return Unit.INSTANCE;
        }
    }
}
