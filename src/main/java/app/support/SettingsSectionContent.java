/*
 * Stores a mode, a flag word, a boolean and two untyped slots, target and payload, and on invoke
 * casts the slots by mode and calls one of seven composables. The three constructors differ in
 * which slot is typed as a function, so the overload a caller picks decides where its function
 * lands, and mode must agree with that layout. The boolean always goes to the callee as enabled,
 * bit 0 of flags is set before updateChangedFlags, and Unit.INSTANCE is returned.
 */
package app.support;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.fennevo.vpn.core.model.PaymentMethodSnapshot;
import ru.fennevo.vpn.core.model.SplitTunnelSettings;
import ru.fennevo.vpn.core.model.VpnNode;

public final class SettingsSectionContent implements Function2 {
    public final int mode;
    /**
     * Holds a Modifier, String, VpnNode or Function1 depending on mode, as the cast in each branch
     * shows.
     */
    public final Object target;
    public final boolean enabled;
    /**
     * Holds a Function0, SplitTunnelSettings, Function1, PaymentMethodSnapshot or List depending
     * on mode.
     */
    public final Object payload;
    public final int flags;

    /**
     * Stores a Function0 in payload, matching modes 0 to 2, which cast payload to Function0.
     */
    public SettingsSectionContent(Object target, boolean enabled, Function0 payload, int flags, int mode) {
        this.mode = mode;
        this.target = target;
        this.enabled = enabled;
        this.payload = payload;
        this.flags = flags;
    }

    /**
     * Here target is a Function1, as modes 3, 5 and the default branch read it.
     */
    public SettingsSectionContent(Object payload, boolean enabled, Function1 target, int flags, int mode) {
        this.mode = mode;
        this.payload = payload;
        this.enabled = enabled;
        this.target = target;
        this.flags = flags;
    }

    /**
     * Both payload and target are untyped here, as mode 4 needs, since it casts both to Function1.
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
        int resolvedChanged;
        return switch (this.mode) {
            case 0 -> {
                Composer currentComposer = (Composer)composer;
                ((Integer)changed).intValue();
                resolvedChanged = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // ActionFooter takes the flag word first and enabled last, unlike the other
                // branches, and target must be a Modifier here.
                ui.AppScreens.ActionFooter(resolvedChanged, currentComposer, (Function0)payload, (Modifier)target, enabled);
                yield Unit.INSTANCE;
            }
            // Mode 1 needs a String in target and mode 2 a VpnNode, each with the Function0
            // callback in payload.
            case 1 -> {
                Composer currentComposer = (Composer)composer;
                ((Integer)changed).intValue();
                resolvedChanged = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ui.AppScreens.TextActionRow((String)target, enabled, (Function0)payload, currentComposer, resolvedChanged);
                yield Unit.INSTANCE;
            }
            case 2 -> {
                Composer currentComposer = (Composer)composer;
                ((Integer)changed).intValue();
                resolvedChanged = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                app.ui.compose.VpnComposables.ServerNodeCard((VpnNode)target, enabled, (Function0)payload, currentComposer, resolvedChanged);
                yield Unit.INSTANCE;
            }
            case 3 -> {
                Composer currentComposer = (Composer)composer;
                ((Integer)changed).intValue();
                resolvedChanged = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                app.support.ticket.TabComposables.ModeSelector((SplitTunnelSettings)payload, enabled, (Function1)target, currentComposer, resolvedChanged);
                yield Unit.INSTANCE;
            }
            case 4 -> {
                Composer currentComposer = (Composer)composer;
                ((Integer)changed).intValue();
                resolvedChanged = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // This is the only branch where both slots must be Function1, so it pairs with the
                // third constructor. Building with the first constructor puts a Function0 in
                // payload, which this cast rejects unless the object also implements Function1.
                app.support.ticket.TabComposables.InputField(enabled, (Function1)payload, (Function1)target, currentComposer, resolvedChanged);
                yield Unit.INSTANCE;
            }
            case 5 -> {
                Composer currentComposer = (Composer)composer;
                ((Integer)changed).intValue();
                resolvedChanged = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                app.subscription.ui.SubscriptionScreensKt.paymentMethodItem((PaymentMethodSnapshot)payload, enabled, (Function1)target, currentComposer, resolvedChanged);
                yield Unit.INSTANCE;
            }
            // Modes above 5 and all negative modes end here, casting payload to List, which throws
            // for anything else.
            default -> {
                Composer currentComposer = (Composer)composer;
                ((Integer)changed).intValue();
                resolvedChanged = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                app.support.ticket.TabComposables.MessageList(enabled, (List)payload, (Function1)target, currentComposer, resolvedChanged);
                yield Unit.INSTANCE;
            }
        };
    }
}
