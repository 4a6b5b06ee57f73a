/*
 * Draws one notifications-inbox row per call, reading the item from its list by index. It asks
 * Compose whether the scope or the index changed, and it skips the row when neither did and the
 * composer allows skipping.
 */
package app.lists;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

import app.support.InboxNotificationItem;
import ui.AppScreens;

/**
 * The item content of LazyListScope.items(list) for the notifications inbox: the row of the item
 * at an index.
 */
public final class ItemContent extends Lambda implements Function4 {
    public final int variant;
    public final List items;

    public ItemContent(int variant, List items) {
        super(4);
        this.variant = variant;
        this.items = items;
    }

    @Override
    public final Object invoke(Object scope, Object indexArg, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        int index = ((Number) indexArg).intValue();
        int dirty = changed;
        // When the caller's changed bits leave an argument's state open, the composer is asked and
        // its answer is merged into dirty.
        if ((changed & 6) == 0) {
            dirty |= composer.changed(scope) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        if ((dirty & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // The list must hold InboxNotificationItem values, or this cast fails.
        AppScreens.NotificationItemRow((InboxNotificationItem) items.get(index), composer, 0);
        return Unit.INSTANCE;
    }
}
