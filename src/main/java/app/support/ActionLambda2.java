package app.support;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.support.ticket.ReferralUi;
import app.ui.compose.VpnComposables;
import ui.AppScreens;

/**
 * Four composables share the same (flag, action, Composer, flags) shape; switching_field chooses
 * among them.
 */
public final class ActionLambda2 implements Function2 {
    public final Function0 f$1;
    public final int f$2;
    public final boolean f$0;
    public final int switching_field;

    public ActionLambda2(boolean z, Function0 invokable, int i, int i2) {
        this.switching_field = i2;
        this.f$0 = z;
        this.f$1 = invokable;
        this.f$2 = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only 0, 1 and 2 are matched explicitly; any other selector renders
        // ReferralUi.ToggleButton.
        switch (this.switching_field) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The stored flags get bit 1 ORed in before the call, the same in every branch.
                int i = RecomposeScopeImplKt.updateChangedFlags(this.f$2 | 1);
                AppScreens.SecondaryButton(this.f$0, this.f$1, composer, i);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int i2 = RecomposeScopeImplKt.updateChangedFlags(this.f$2 | 1);
                VpnComposables.ConnectionActionButton(this.f$0, this.f$1, composer2, i2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int i3 = RecomposeScopeImplKt.updateChangedFlags(this.f$2 | 1);
                ReferralUi.StatusBanner(this.f$0, this.f$1, composer3, i3);
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int i4 = RecomposeScopeImplKt.updateChangedFlags(this.f$2 | 1);
                ReferralUi.ToggleButton(this.f$0, this.f$1, composer4, i4);
                return Unit.INSTANCE;
        }
    }
}
