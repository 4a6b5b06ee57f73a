/*
 * Draws one lazy list row for a given index. It reads the message at that index from the captured
 * list and hands it, with the captured action callback, to TabComposables.MessageBubble. Before
 * deciding whether the row can skip, it fills in the change bits for the scope and index.
 */
package support.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

import app.support.ticket.TabComposables;

import ru.fennevo.vpn.core.model.SupportMessageSnapshot;

public final class MessageListItem extends Lambda implements Function4 {
    public final List messages;
    public final Function1 onAction;

    public MessageListItem(List messages, Function1 onAction) {
        super(4);
        this.messages = messages;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4) {
        LazyItemScope scope = (LazyItemScope) arg1;
        int index = ((Number) arg2).intValue();
        Composer composer = (Composer) arg3;
        int flags = ((Number) arg4).intValue();
        // When the caller has left these bits unset, the scope is marked changed (4) or unchanged
        // (2), and likewise the index (32 or 16).
        if ((flags & 6) == 0) {
            flags |= composer.changed(scope) ? 4 : 2;
        }
        if ((flags & 48) == 0) {
            flags |= composer.changed(index) ? 32 : 16;
        }
        // Skips only when both the scope and the index are unchanged. For example, incoming 128
        // with both unchanged becomes 146 and may skip. If the index changed, it becomes 162,
        // masks to 130 and recomposes.
        if ((flags & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // index must lie within messages, since List.get throws for any other value.
            SupportMessageSnapshot item = (SupportMessageSnapshot) this.messages.get(index);
            composer.startReplaceGroup(1962836746);
            TabComposables.MessageBubble(item, this.onAction, composer, 0);
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
