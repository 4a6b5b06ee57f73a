package app.support;

import java.util.List;

import ru.fennevo.vpn.core.model.SupportAttachmentSnapshot;
import ru.fennevo.vpn.core.model.SupportMessageSnapshot;
import ru.fennevo.vpn.core.model.SupportPendingAttachment;
import ru.fennevo.vpn.core.model.VpnProtocol;

/**
 * onAction is stored as O2.c_2 and cast per mode. Modes 0, 2, 6, 7 and the default cast it to
 * b3.a_2, while modes 1, 3, 4 and 5 cast it to b3.l_2. Building with the wrong kind compiles but
 * throws ClassCastException on invoke, as does a payload of the wrong type.
 */
public final class SupportSectionContent implements b3.p {
    public final int mode;
    public final Object payload;
    public final O2.c_2 onAction;
    public final int flags;

    public SupportSectionContent(Object payload, O2.c_2 onAction, int flags, int mode) {
        this.mode = mode;
        this.payload = payload;
        this.onAction = onAction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Every branch drops the incoming changed value and passes flags with bit 0 set, so 8
        // becomes 9.
        return switch (this.mode) {
            case 0 -> {
                Q.p currentComposer = (Q.p)composer;
                ((Integer)changed).intValue();
                int realChanged = Q.d_2.W(flags | 1);
                ui.ButtonRow.TicketList((List)payload, (b3.a_2)onAction, currentComposer, realChanged);
                yield O2.o_2.a;
            }
            case 1 -> {
                Q.p currentComposer = (Q.p)composer;
                ((Integer)changed).intValue();
                int realChanged = Q.d_2.W(flags | 1);
                ui.ButtonRow.PaymentNotificationCard((PaymentNotification)payload, (b3.l_2)onAction, currentComposer, realChanged);
                yield O2.o_2.a;
            }
            case 2 -> {
                Q.p currentComposer = (Q.p)composer;
                ((Integer)changed).intValue();
                int realChanged = Q.d_2.W(flags | 1);
                ui.ButtonRow.KillSwitchCard((app.net.KillSwitchStatus)payload, (b3.a_2)onAction, currentComposer, realChanged);
                yield O2.o_2.a;
            }
            case 3 -> {
                Q.p currentComposer = (Q.p)composer;
                ((Integer)changed).intValue();
                int realChanged = Q.d_2.W(flags | 1);
                app.support.ticket.ReferralUi.ProtocolPicker((VpnProtocol)payload, (b3.l_2)onAction, currentComposer, realChanged);
                yield O2.o_2.a;
            }
            case 4 -> {
                Q.p currentComposer = (Q.p)composer;
                ((Integer)changed).intValue();
                int realChanged = Q.d_2.W(flags | 1);
                app.subscription.ui.SubscriptionScreensKt.paymentMethodGroups((String)payload, (b3.l_2)onAction, currentComposer, realChanged);
                yield O2.o_2.a;
            }
            case 5 -> {
                Q.p currentComposer = (Q.p)composer;
                ((Integer)changed).intValue();
                int realChanged = Q.d_2.W(flags | 1);
                app.support.ticket.ReferralUi.MessageBubble((SupportMessageSnapshot)payload, (b3.l_2)onAction, currentComposer, realChanged);
                yield O2.o_2.a;
            }
            case 6 -> {
                Q.p currentComposer = (Q.p)composer;
                ((Integer)changed).intValue();
                int realChanged = Q.d_2.W(flags | 1);
                app.support.ticket.ReferralUi.showAttachment((SupportAttachmentSnapshot)payload, (b3.a_2)onAction, currentComposer, realChanged);
                yield O2.o_2.a;
            }
            case 7 -> {
                Q.p currentComposer = (Q.p)composer;
                ((Integer)changed).intValue();
                int realChanged = Q.d_2.W(flags | 1);
                app.support.ticket.ReferralUi.PendingAttachmentItem((SupportPendingAttachment)payload, (b3.a_2)onAction, currentComposer, realChanged);
                yield O2.o_2.a;
            }
            // Any mode above 7, or a negative one, lands here and treats payload as a String.
            default -> {
                Q.p currentComposer = (Q.p)composer;
                ((Integer)changed).intValue();
                int realChanged = Q.d_2.W(flags | 1);
                app.payment.PaymentScreens.notice((String)payload, (b3.a_2)onAction, currentComposer, realChanged);
                yield O2.o_2.a;
            }
        };
    }
}
