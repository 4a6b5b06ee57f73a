/*
 * Lazy-list item that shows TabComposables.StatusCard for the stored active and enabled flags and
 * toggle callback, or skips when the composer allows it.
 */
package app.ui.splittunnel;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import app.support.ticket.TabComposables;

public final class SwitchItemContent implements Function3 {
    /**
     * The three fields are passed to StatusCard as they are, in this order.
     */
    public final boolean active;
    public final boolean enabled;
    public final Function1 onToggle;

    public SwitchItemContent(boolean active, boolean enabled, Function1 onToggle) {
        this.active = active;
        this.enabled = enabled;
        this.onToggle = onToggle;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        LazyItemScope itemScope = (LazyItemScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Throws before touching the composer if the item scope is null.
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        // The body is not run only when bit 16 is set, bit 1 is clear, and getSkipping() returns true.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Change flags 0 are passed, so StatusCard gets no change information from this item.
            TabComposables.StatusCard(this.active, this.enabled, this.onToggle, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
