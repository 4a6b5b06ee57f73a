package app.support;

import app.support.ticket.ReferralUi;
import app.ui.theme.ThemedScreen;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ru.fennevo.vpn.core.model.ReferralSummary;
import ui.AppScreens;

/**
 * f$0 is untyped; the selector decides its cast, so a payload of the wrong type throws
 * ClassCastException in invoke.
 */
public final class ReferralActionLambda implements Function2 {
    public final Object f$0;
    public final int f$2;
    public final int switching_field;

    /**
     * The argument order is flags, then selector, then payload. This differs from the sibling
     * classes, where the selector comes last.
     */
    public ReferralActionLambda(int i, int i2, Object obj) {
        this.switching_field = i2;
        this.f$0 = obj;
        this.f$2 = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Integer integer = (Integer) obj2;
        switch (this.switching_field) {
            case 0:
                integer.intValue();
                int i = RecomposeScopeImplKt.updateChangedFlags(this.f$2 | 1);
                // Selector 0 expects an InboxNotificationItem, 1 expects a ComposableLambdaImpl,
                // and any other value expects a ReferralSummary.
                AppScreens.NotificationItemRow((InboxNotificationItem) this.f$0, composer, i);
                return Unit.INSTANCE;
            case 1:
                integer.getClass();
                int i2 = RecomposeScopeImplKt.updateChangedFlags(this.f$2 | 1);
                ThemedScreen.ThemedScreen((ComposableLambdaImpl) this.f$0, composer, i2);
                return Unit.INSTANCE;
            default:
                integer.intValue();
                int i3 = RecomposeScopeImplKt.updateChangedFlags(this.f$2 | 1);
                ReferralUi.ReferralSummaryCard((ReferralSummary) this.f$0, composer, i3);
                return Unit.INSTANCE;
        }
    }
}
