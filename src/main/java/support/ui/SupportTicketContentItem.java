package support.ui;

import java.util.List;

import lazy.LazyItemScope;

import base.Unit;

import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.MutableStateHolder;

import app.support.InputTransformer;
import app.support.ticket.ReferralUi;

import functions.ClickCallback;
import functions.ComposableFunction3;
import functions.ComposableLambda;
import functions.Invokable;

import intrinsics.Intrinsics;

import ru.fennevo.vpn.core.model.SupportPendingAttachment;
import ru.fennevo.vpn.core.model.SupportTicketSnapshot;

/**
 * A single lazy item showing a ticket's details. All fields pass straight through to
 * showTicketDetails, together with a remembered input transformer.
 */
public final class SupportTicketContentItem implements ComposableFunction3 {
    public final boolean isSending;
    public final boolean isLoading;
    public final SupportTicketSnapshot ticket;
    public final List messages;
    public final List attachments;
    public final boolean canSend;
    public final SupportPendingAttachment pendingAttachment;
    public final ClickCallback onSend;
    public final ComposableLambda onHeader;
    public final Invokable onAttach;
    public final Invokable onRemoveAttachment;
    public final Invokable onClose;
    public final ClickCallback onSelect;
    public final ClickCallback onDelete;
    public final Invokable onReopen;
    public final Invokable onRetry;
    public final MutableStateHolder inputState;

    public SupportTicketContentItem(boolean z, boolean z2, SupportTicketSnapshot supportTicketSnapshot, List list, List list2, boolean z3, SupportPendingAttachment supportPendingAttachment, ClickCallback clickCallback, ComposableLambda composableLambda, Invokable invokable, Invokable invokable2, Invokable invokable3, ClickCallback clickCallback2, ClickCallback clickCallback3, Invokable invokable4, Invokable invokable5, MutableStateHolder mutableStateHolder) {
        this.isSending = z;
        this.isLoading = z2;
        this.ticket = supportTicketSnapshot;
        this.messages = list;
        this.attachments = list2;
        this.canSend = z3;
        this.pendingAttachment = supportPendingAttachment;
        this.onSend = clickCallback;
        this.onHeader = composableLambda;
        this.onAttach = invokable;
        this.onRemoveAttachment = invokable2;
        this.onClose = invokable3;
        this.onSelect = clickCallback2;
        this.onDelete = clickCallback3;
        this.onReopen = invokable4;
        this.onRetry = invokable5;
        this.inputState = mutableStateHolder;
    }

    @Override // functions.ComposableFunction3
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        LazyItemScope item = (LazyItemScope) arg1;
        Composer composer = (Composer) arg2;
        Number flags = (Number) arg3;
        // The receiver must be non-null, otherwise this check throws.
        Intrinsics.checkNotNullParameter("$this$item", item);
        // The body is skipped only when flags & 17 equals 16 and the composer can skip.
        if ((flags.intValue() & 17) == 16 && composer.isSkipping()) {
            composer.skipCurrentGroup();
        } else {
            MutableStateHolder inputState = this.inputState;
            composer.startGroup(555133517);
            Object rememberedValue = composer.rememberedValue();
            // The transformer is remembered with no key, only on first composition. A different
            // inputState passed later is not picked up; the first holder stays bound.
            if (rememberedValue == ComposerEmpty.EMPTY) {
                rememberedValue = new InputTransformer(inputState, 12);
                composer.updateRememberedValue(rememberedValue);
            }
            ClickCallback clickCallback = (ClickCallback) rememberedValue;
            composer.endGroup(false);
            SupportTicketSnapshot ticket = this.ticket;
            List messages = this.messages;
            List attachments = this.attachments;
            SupportPendingAttachment supportPendingAttachment = this.pendingAttachment;
            ClickCallback onSend = this.onSend;
            ComposableLambda onHeader = this.onHeader;
            Invokable onAttach = this.onAttach;
            Invokable onRemoveAttachment = this.onRemoveAttachment;
            Invokable onClose = this.onClose;
            ClickCallback onSelect = this.onSelect;
            ClickCallback onDelete = this.onDelete;
            Invokable onReopen = this.onReopen;
            Invokable onRetry = this.onRetry;
            // Argument order must match showTicketDetails exactly. Many neighbours share a type,
            // so a swap such as onClose with onReopen still compiles. The remembered transformer
            // goes last, before the composer.
            ReferralUi.showTicketDetails(this.isSending, this.isLoading, ticket, messages, attachments, this.canSend, supportPendingAttachment, onSend, onHeader, onAttach, onRemoveAttachment, onClose, onSelect, onDelete, onReopen, onRetry, clickCallback, composer, 0, 1572864);
        }
        return Unit.INSTANCE;
    }
}
