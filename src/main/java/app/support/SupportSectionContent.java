/*
 * Pairs one payload with one callback and, by mode, picks which composable receives them:
 * TicketList, TabBar, KillSwitchCard, ProtocolPicker, paymentMethodGroups, MessageBubble,
 * showAttachment, PendingAttachmentItem, or notice for any other mode. Every branch unboxes and
 * drops the changed value, sets bit 0 of the stored flags before updateChangedFlags and returns
 * Unit.INSTANCE. The branches differ only in their casts and the callee.
 */
package app.support;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.fennevo.vpn.core.model.SupportAttachmentSnapshot;
import ru.fennevo.vpn.core.model.SupportMessageSnapshot;
import ru.fennevo.vpn.core.model.SupportPendingAttachment;
import ru.fennevo.vpn.core.model.VpnProtocol;

/**
 * onAction is stored as Function and cast per mode. Modes 0, 2, 6, 7 and the default cast it to
 * Function0, while modes 1, 3, 4 and 5 cast it to Function1. Building with the wrong kind compiles
 * but throws ClassCastException on invoke, as does a payload of the wrong type.
 */
public final class SupportSectionContent implements Function2 {
    public final int mode;
    /**
     * The runtime type must match mode: List for 0, HomeTab for 1, KillSwitchStatus for 2,
     * VpnProtocol for 3, String for 4 and the default, SupportMessageSnapshot for 5,
     * SupportAttachmentSnapshot for 6 and SupportPendingAttachment for 7.
     */
    public final Object payload;
    public final Function onAction;
    public final int flags;

    /**
     * Takes the callback as kotlin.Function, the common supertype of Function0 and Function1, so
     * one constructor serves every mode. Type checking moves to the casts in invoke.
     */
    public SupportSectionContent(Object payload, Function onAction, int flags, int mode) {
        this.mode = mode;
        this.payload = payload;
        this.onAction = onAction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return switch (this.mode) {
            // Casting a null payload or onAction succeeds in every branch, so null is passed on to
            // the callee rather than rejected here.
            case 0 -> {
                Composer currentComposer = (Composer)composer;
                ((Integer)changed).intValue();
                // For example, flags 0 becomes 1 and 0x24 becomes 0x25. The field itself is not
                // changed, so repeated calls compute the same word.
                int realChanged = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ui.AppScreens.TicketList((List)payload, (Function0)onAction, currentComposer, realChanged);
                yield Unit.INSTANCE;
            }
            case 1 -> {
                Composer currentComposer = (Composer)composer;
                ((Integer)changed).intValue();
                int realChanged = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ui.AppScreens.TabBar((HomeTab)payload, (Function1)onAction, currentComposer, realChanged);
                yield Unit.INSTANCE;
            }
            case 2 -> {
                Composer currentComposer = (Composer)composer;
                ((Integer)changed).intValue();
                int realChanged = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ui.AppScreens.KillSwitchCard((app.net.KillSwitchStatus)payload, (Function0)onAction, currentComposer, realChanged);
                yield Unit.INSTANCE;
            }
            case 3 -> {
                Composer currentComposer = (Composer)composer;
                ((Integer)changed).intValue();
                int realChanged = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                app.support.ticket.TabComposables.ProtocolPicker((VpnProtocol)payload, (Function1)onAction, currentComposer, realChanged);
                yield Unit.INSTANCE;
            }
            case 4 -> {
                Composer currentComposer = (Composer)composer;
                ((Integer)changed).intValue();
                int realChanged = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // Mode 4 and the default both take a String payload but need different callbacks,
                // Function1 here and Function0 there. Switching mode alone between them throws
                // ClassCastException unless onAction implements both.
                app.subscription.ui.SubscriptionScreensKt.paymentMethodGroups((String)payload, (Function1)onAction, currentComposer, realChanged);
                yield Unit.INSTANCE;
            }
            case 5 -> {
                Composer currentComposer = (Composer)composer;
                ((Integer)changed).intValue();
                int realChanged = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                app.support.ticket.TabComposables.MessageBubble((SupportMessageSnapshot)payload, (Function1)onAction, currentComposer, realChanged);
                yield Unit.INSTANCE;
            }
            case 6 -> {
                Composer currentComposer = (Composer)composer;
                ((Integer)changed).intValue();
                int realChanged = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                app.support.ticket.TabComposables.showAttachment((SupportAttachmentSnapshot)payload, (Function0)onAction, currentComposer, realChanged);
                yield Unit.INSTANCE;
            }
            case 7 -> {
                Composer currentComposer = (Composer)composer;
                ((Integer)changed).intValue();
                int realChanged = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                app.support.ticket.TabComposables.PendingAttachmentItem((SupportPendingAttachment)payload, (Function0)onAction, currentComposer, realChanged);
                yield Unit.INSTANCE;
            }
            // Modes 8 and above and every negative mode end here.
            default -> {
                Composer currentComposer = (Composer)composer;
                ((Integer)changed).intValue();
                int realChanged = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                app.payment.PaymentScreens.notice((String)payload, (Function0)onAction, currentComposer, realChanged);
                yield Unit.INSTANCE;
            }
        };
    }
}
