/*
 * Supplies the content of a single lazy list item that shows ticket details. The constructor
 * captures the ticket, its messages, the ticket list, three flags, the pending attachment and
 * every callback, and invoke forwards all of them to TabComposables.showTicketDetails. The only
 * value the item adds is a Function1, an InputTransformer over closeConfirm. That handler is kept
 * in the composer's remembered slot and passed just before the composer. Nothing is computed from
 * the flags or lists here.
 */
package support.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import app.support.InputTransformer;
import app.support.ticket.TabComposables;

import ru.fennevo.vpn.core.model.SupportPendingAttachment;
import ru.fennevo.vpn.core.model.SupportTicketSnapshot;

public final class SupportTicketContentItem implements Function3 {
    public final boolean sending;
    public final boolean loading;
    public final SupportTicketSnapshot ticket;
    public final List messages;
    public final List tickets;
    public final boolean chatOpen;
    public final SupportPendingAttachment pendingAttachment;
    public final Function1 onChatOpenChange;
    public final Function2 onSend;
    public final Function0 onAttach;
    public final Function0 onRemoveAttachment;
    public final Function0 onClose;
    public final Function1 onOpenAttachment;
    public final Function1 onOpenTicket;
    public final Function0 onNewChat;
    public final Function0 onRefresh;
    /**
     * Not passed to showTicketDetails directly; it reaches that call only through the transformer
     * built in invoke.
     */
    public final MutableState closeConfirm;

    public SupportTicketContentItem(boolean sending, boolean loading, SupportTicketSnapshot ticket, List messages, List tickets, boolean chatOpen, SupportPendingAttachment pendingAttachment, Function1 onChatOpenChange, Function2 onSend, Function0 onAttach, Function0 onRemoveAttachment, Function0 onClose, Function1 onOpenAttachment, Function1 onOpenTicket, Function0 onNewChat, Function0 onRefresh, MutableState closeConfirm) {
        this.sending = sending;
        this.loading = loading;
        this.ticket = ticket;
        this.messages = messages;
        this.tickets = tickets;
        this.chatOpen = chatOpen;
        this.pendingAttachment = pendingAttachment;
        this.onChatOpenChange = onChatOpenChange;
        this.onSend = onSend;
        this.onAttach = onAttach;
        this.onRemoveAttachment = onRemoveAttachment;
        this.onClose = onClose;
        this.onOpenAttachment = onOpenAttachment;
        this.onOpenTicket = onOpenTicket;
        this.onNewChat = onNewChat;
        this.onRefresh = onRefresh;
        this.closeConfirm = closeConfirm;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        LazyItemScope item = (LazyItemScope) arg1;
        Composer composer = (Composer) arg2;
        Number flags = (Number) arg3;
        // Throws if the item scope is null, before any composer work.
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // Skips only when the flags, masked with 17, equal 16 and the composer is skipping. For
        // example, flags 17 always run the body.
        if ((flags.intValue() & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            MutableState closeConfirm = this.closeConfirm;
            // The replace group wraps only the remembered slot, so that slot keeps a stable
            // position across recompositions.
            composer.startReplaceGroup(555133517);
            Object rememberedValue = composer.rememberedValue();
            // The transformer is remembered with no key, only on first composition. A different
            // closeConfirm passed later is not picked up; the first holder stays bound.
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new InputTransformer(closeConfirm, 12);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 onAskClose = (Function1) rememberedValue;
            composer.endReplaceGroup();
            // The fields are copied to locals and passed on unchanged. None is read, checked or
            // transformed here, so null handling rests with showTicketDetails.
            SupportTicketSnapshot ticket = this.ticket;
            List messages = this.messages;
            List tickets = this.tickets;
            SupportPendingAttachment pendingAttachment = this.pendingAttachment;
            Function1 onChatOpenChange = this.onChatOpenChange;
            Function2 onSend = this.onSend;
            Function0 onAttach = this.onAttach;
            Function0 onRemoveAttachment = this.onRemoveAttachment;
            Function0 onClose = this.onClose;
            Function1 onOpenAttachment = this.onOpenAttachment;
            Function1 onOpenTicket = this.onOpenTicket;
            Function0 onNewChat = this.onNewChat;
            Function0 onRefresh = this.onRefresh;
            // Argument order must match showTicketDetails exactly. Many neighbours share a type,
            // so a swap such as onClose with onNewChat still compiles. The remembered transformer
            // goes last, before the composer.
            TabComposables.showTicketDetails(this.sending, this.loading, ticket, messages, tickets, this.chatOpen, pendingAttachment, onChatOpenChange, onSend, onAttach, onRemoveAttachment, onClose, onOpenAttachment, onOpenTicket, onNewChat, onRefresh, onAskClose, composer, 0, 1572864);
        }
        return Unit.INSTANCE;
    }
}
