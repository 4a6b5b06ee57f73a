/*
 * Stores an untyped payload, change flags and a selector, and when Compose calls it with a
 * Composer it redraws a notification row, a themed screen wrapper or a referral summary card from
 * the payload. The Composer and changed value are cast once before the switch. Each branch
 * discards the changed value and passes the stored flags with bit 0 set.
 */
package app.support;

import app.support.ticket.TabComposables;
import app.ui.theme.ThemedScreen;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ru.fennevo.vpn.core.model.ReferralSummary;
import ui.AppScreens;

/**
 * payload is untyped; the selector decides its cast, so a payload of the wrong type throws
 * ClassCastException in invoke.
 */
public final class ReferralActionLambda implements Function2 {
    public final Object payload;
    public final int flags;
    public final int kind;

    /**
     * The argument order is (flags, kind, payload), unlike the field order; swapping the two ints
     * would pick the wrong branch and mis-cast the payload.
     */
    public ReferralActionLambda(int flags, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Integer integer = (Integer) changedArg;
        switch (this.kind) {
            case 0:
                integer.intValue();
                int i = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // Selector 0 expects an InboxNotificationItem, 1 expects a ComposableLambdaImpl,
                // and any other value expects a ReferralSummary.
                AppScreens.NotificationItemRow((InboxNotificationItem) this.payload, composer, i);
                return Unit.INSTANCE;
            case 1:
                // getClass only checks the boxed changed value for null, the same discard the
                // other branches do with intValue.
                integer.getClass();
                int i2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ThemedScreen.ThemedScreen((ComposableLambdaImpl) this.payload, composer, i2);
                return Unit.INSTANCE;
            default:
                integer.intValue();
                int i3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                TabComposables.ReferralSummaryCard((ReferralSummary) this.payload, composer, i3);
                return Unit.INSTANCE;
        }
    }
}
