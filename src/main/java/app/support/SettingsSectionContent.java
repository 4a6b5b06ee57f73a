package app.support;

import java.util.List;

import ru.fennevo.vpn.core.model.PaymentMethodSnapshot;
import ru.fennevo.vpn.core.model.SplitTunnelSettings;
import ru.fennevo.vpn.core.model.VpnNode;

/**
 * The three constructors fill the same fields in different parameter orders, and the casts a mode
 * applies decide which constructor fits it. A wrong pairing compiles but throws ClassCastException
 * at invoke.
 */
public final class SettingsSectionContent implements b3.p {
    public final int mode;
    public final Object target;
    public final boolean enabled;
    public final Object payload;
    public final int flags;

    /**
     * Stores a b3.a_2 in payload, matching modes 0 to 2, which cast payload to b3.a_2.
     */
    public SettingsSectionContent(Object target, boolean enabled, b3.a_2 payload, int flags, int mode) {
        this.mode = mode;
        this.target = target;
        this.enabled = enabled;
        this.payload = payload;
        this.flags = flags;
    }

    /**
     * Here target is a b3.l_2, as modes 3, 5 and the default branch read it.
     */
    public SettingsSectionContent(Object payload, boolean enabled, b3.l_2 target, int flags, int mode) {
        this.mode = mode;
        this.payload = payload;
        this.enabled = enabled;
        this.target = target;
        this.flags = flags;
    }

    /**
     * Both payload and target are untyped here, as mode 4 needs, since it casts both to b3.l_2.
     */
    public SettingsSectionContent(boolean enabled, Object payload, Object target, int flags, int mode) {
        this.mode = mode;
        this.enabled = enabled;
        this.payload = payload;
        this.target = target;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Every branch drops the incoming changed value and passes flags with bit 0 set, so 6
        // becomes 7.
        int resolvedChanged;
        return switch (this.mode) {
            case 0 -> {
                Q.p currentComposer = (Q.p)composer;
                ((Integer)changed).intValue();
                resolvedChanged = Q.d_2.W(flags | 1);
                // ActionFooter takes the flag word first and enabled last, unlike the other
                // branches.
                ui.ButtonRow.ActionFooter(resolvedChanged, currentComposer, (b3.a_2)payload, (c0.o_2)target, enabled);
                yield O2.o_2.a;
            }
            case 1 -> {
                Q.p currentComposer = (Q.p)composer;
                ((Integer)changed).intValue();
                resolvedChanged = Q.d_2.W(flags | 1);
                ui.ButtonRow.TextActionRow((String)target, enabled, (b3.a_2)payload, currentComposer, resolvedChanged);
                yield O2.o_2.a;
            }
            case 2 -> {
                Q.p currentComposer = (Q.p)composer;
                ((Integer)changed).intValue();
                resolvedChanged = Q.d_2.W(flags | 1);
                app.ui.compose.VpnComposables.ServerNodeCard((VpnNode)target, enabled, (b3.a_2)payload, currentComposer, resolvedChanged);
                yield O2.o_2.a;
            }
            case 3 -> {
                Q.p currentComposer = (Q.p)composer;
                ((Integer)changed).intValue();
                resolvedChanged = Q.d_2.W(flags | 1);
                app.support.ticket.ReferralUi.ModeSelector((SplitTunnelSettings)payload, enabled, (b3.l_2)target, currentComposer, resolvedChanged);
                yield O2.o_2.a;
            }
            case 4 -> {
                Q.p currentComposer = (Q.p)composer;
                ((Integer)changed).intValue();
                resolvedChanged = Q.d_2.W(flags | 1);
                app.support.ticket.ReferralUi.InputField(enabled, (b3.l_2)payload, (b3.l_2)target, currentComposer, resolvedChanged);
                yield O2.o_2.a;
            }
            case 5 -> {
                Q.p currentComposer = (Q.p)composer;
                ((Integer)changed).intValue();
                resolvedChanged = Q.d_2.W(flags | 1);
                app.subscription.ui.SubscriptionScreensKt.paymentMethodItem((PaymentMethodSnapshot)payload, enabled, (b3.l_2)target, currentComposer, resolvedChanged);
                yield O2.o_2.a;
            }
            // Any mode above 5 lands here and treats payload as a List.
            default -> {
                Q.p currentComposer = (Q.p)composer;
                ((Integer)changed).intValue();
                resolvedChanged = Q.d_2.W(flags | 1);
                app.support.ticket.ReferralUi.MessageList(enabled, (List)payload, (b3.l_2)target, currentComposer, resolvedChanged);
                yield O2.o_2.a;
            }
        };
    }
}
