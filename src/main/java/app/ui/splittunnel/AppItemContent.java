/*
 * Composes one app row for a LazyColumn items() block. For each index it fetches the app from its
 * list and remembers an AppClickAction bound to that app and the click callback. It then hands the
 * app, the shared settings, an enabled flag and that action to TabComposables.AppItem. The
 * caller's change flags, completed here for the scope and index, let the row be skipped when
 * nothing it reads has changed.
 */
package app.ui.splittunnel;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

import app.support.ticket.TabComposables;
import ru.fennevo.vpn.core.model.SplitTunnelApp;
import ru.fennevo.vpn.core.model.SplitTunnelSettings;

/**
 * Renders one row of a section. Variant 0 is the first section and variant 1 the second; they
 * differ only in group keys and in the variant given to AppClickAction. super(4) matches the four
 * arguments of invoke().
 */
public final class AppItemContent extends Lambda implements Function4 {
    public final int variant;
    /**
     * Indexed directly by invoke(); the caller sizes items() from this same list.
     */
    public final ArrayList apps;
    public final SplitTunnelSettings settings;
    /**
     * Rows are enabled only when this is false.
     */
    public final boolean locked;
    public final Function1 onAppClick;

    public AppItemContent(ArrayList apps, SplitTunnelSettings settings, boolean locked, Function1 onAppClick, int variant) {
        super(4);
        this.variant = variant;
        this.apps = apps;
        this.settings = settings;
        this.locked = locked;
        this.onAppClick = onAppClick;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        Object rememberedValue;
        switch (this.variant) {
            case 0: {
                LazyItemScope itemScope = (LazyItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int dirty = ((Number) changedArg).intValue();
                // When the caller left the scope bits (6) unset, changed() fills them in: 4 if the
                // scope differs from last time, 2 if it is the same.
                if ((dirty & 6) == 0) {
                    dirty |= composer.changed(itemScope) ? 4 : 2;
                }
                // The index works the same way in bits 48: 32 if it changed, 16 if not.
                if ((dirty & 48) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                // 147 masks bits 128, 16, 2 and 1, and 146 needs all of them but bit 1; bit 128
                // can only come from the caller. For example, flags 128 with the same scope and
                // index become 146 and may be skipped. With a new index they become 162, and 162 &
                // 147 is 130, so the row is composed.
                if ((dirty & 147) == 146 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The index must be within apps. It stays valid only if the list keeps the
                    // size given to items().
                    SplitTunnelApp splitTunnelApp = (SplitTunnelApp) this.apps.get(index);
                    composer.startReplaceGroup(-407640345);
                    boolean enabled = !this.locked;
                    composer.startReplaceGroup(679592219);
                    Function1 callback = this.onAppClick;
                    // The non-short-circuit | makes both changed() calls run on every pass, so the
                    // composer reads its slots in the same order each time.
                    boolean changed = composer.changed(callback) | composer.changedInstance(splitTunnelApp);
                    rememberedValue = composer.rememberedValue();
                    // An existing action is reused unless the callback or the app instance
                    // changed, which keeps the lambda given to AppItem stable across
                    // recompositions.
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new AppClickAction(callback, splitTunnelApp, 0);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 clickAction = (Function0) rememberedValue;
                    composer.endReplaceGroup();
                    TabComposables.AppItem(splitTunnelApp, this.settings, enabled, clickAction, composer, 0);
                    composer.endReplaceGroup();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Same steps as case 0, differing only in group keys and in passing variant 1 to
                // AppClickAction.
                LazyItemScope itemScope = (LazyItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int dirty = ((Number) changedArg).intValue();
                if ((dirty & 6) == 0) {
                    dirty |= composer.changed(itemScope) ? 4 : 2;
                }
                if ((dirty & 48) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                if ((dirty & 147) == 146 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    SplitTunnelApp splitTunnelApp = (SplitTunnelApp) this.apps.get(index);
                    composer.startReplaceGroup(-407160217);
                    boolean enabled = !this.locked;
                    composer.startReplaceGroup(679607707);
                    Function1 callback = this.onAppClick;
                    boolean changed = composer.changed(callback) | composer.changedInstance(splitTunnelApp);
                    rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new AppClickAction(callback, splitTunnelApp, 1);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 clickAction = (Function0) rememberedValue;
                    composer.endReplaceGroup();
                    TabComposables.AppItem(splitTunnelApp, this.settings, enabled, clickAction, composer, 0);
                    composer.endReplaceGroup();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
