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
import app.support.ticket.ReferralUi;

import ru.fennevo.vpn.core.model.SupportPendingAttachment;
import ru.fennevo.vpn.core.model.SupportTicketSnapshot;

/**
 * A single lazy item showing a ticket's details. All fields pass straight through to
 * showTicketDetails, together with a remembered input transformer.
 */
public final class SupportTicketContentItem implements Function3 {
    public final boolean isSending;
    public final boolean isLoading;
    public final SupportTicketSnapshot ticket;
    public final List messages;
    public final List attachments;
    public final boolean canSend;
    public final SupportPendingAttachment pendingAttachment;
    public final Function1 onSend;
    public final Function2 onHeader;
    public final Function0 onAttach;
    public final Function0 onRemoveAttachment;
    public final Function0 onClose;
    public final Function1 onSelect;
    public final Function1 onDelete;
    public final Function0 onReopen;
    public final Function0 onRetry;
    public final MutableState inputState;

    public SupportTicketContentItem(boolean z, boolean z2, SupportTicketSnapshot supportTicketSnapshot, List list, List list2, boolean z3, SupportPendingAttachment supportPendingAttachment, Function1 clickCallback, Function2 composableLambda, Function0 invokable, Function0 invokable2, Function0 invokable3, Function1 clickCallback2, Function1 clickCallback3, Function0 invokable4, Function0 invokable5, MutableState mutableStateHolder) {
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

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        LazyItemScope item = (LazyItemScope) arg1;
        Composer composer = (Composer) arg2;
        Number flags = (Number) arg3;
        // The receiver must be non-null, otherwise this check throws.
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // The body is skipped only when flags & 17 equals 16 and the composer can skip.
        if ((flags.intValue() & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            MutableState inputState = this.inputState;
            composer.startReplaceGroup(555133517);
            Object rememberedValue = composer.rememberedValue();
            // The transformer is remembered with no key, only on first composition. A different
            // inputState passed later is not picked up; the first holder stays bound.
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new InputTransformer(inputState, 12);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 clickCallback = (Function1) rememberedValue;
            composer.endReplaceGroup();
            SupportTicketSnapshot ticket = this.ticket;
            List messages = this.messages;
            List attachments = this.attachments;
            SupportPendingAttachment supportPendingAttachment = this.pendingAttachment;
            Function1 onSend = this.onSend;
            Function2 onHeader = this.onHeader;
            Function0 onAttach = this.onAttach;
            Function0 onRemoveAttachment = this.onRemoveAttachment;
            Function0 onClose = this.onClose;
            Function1 onSelect = this.onSelect;
            Function1 onDelete = this.onDelete;
            Function0 onReopen = this.onReopen;
            Function0 onRetry = this.onRetry;
            // Argument order must match showTicketDetails exactly. Many neighbours share a type,
            // so a swap such as onClose with onReopen still compiles. The remembered transformer
            // goes last, before the composer.
            ReferralUi.showTicketDetails(this.isSending, this.isLoading, ticket, messages, attachments, this.canSend, supportPendingAttachment, onSend, onHeader, onAttach, onRemoveAttachment, onClose, onSelect, onDelete, onReopen, onRetry, clickCallback, composer, 0, 1572864);
        }
        return Unit.INSTANCE;
    }
}
