/*
 * Lazy-list item content for the split-tunnel settings block, in one of two forms chosen by the
 * constructor used. One is a mode selector bound to the current settings; the other is a set of
 * input fields whose change callback is remembered over a MutableState. Both forms pass locked and
 * the same onChange callback to their TabComposables call.
 */
package app.ui.splittunnel;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import app.support.ticket.TabComposables;
import ru.fennevo.vpn.core.model.SplitTunnelSettings;
import app.support.InputTransformer;

/**
 * Variant 1 comes from the first constructor: data is a SplitTunnelSettings, and the mode selector
 * is rendered. Variant 0 comes from the second constructor: data is a MutableState, and the input fields
 * are rendered. The casts depend on which constructor was used.
 */
public final class SettingsItemContent implements Function3 {
    public final int variant;
    public final Object data;
    /**
     * Passed unchanged to both composables; neither branch inverts it here.
     */
    public final boolean locked;
    /**
     * Handed to ModeSelector in variant 1 and to InputFields in variant 0.
     */
    public final Function1 onChange;

    public SettingsItemContent(SplitTunnelSettings splitTunnelSettings, boolean locked, Function1 onChange) {
        this.variant = 1;
        this.data = splitTunnelSettings;
        this.locked = locked;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                LazyItemScope itemScope = (LazyItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                // Same skip rule as the other items: bit 16 set, bit 1 clear, and skipping
                // allowed.
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(353786188);
                    Object rememberedValue = composer.rememberedValue();
                    // Built only when the slot is empty, so the transformer keeps the first
                    // MutableState for the life of this item.
                    if (rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new InputTransformer((MutableState) this.data, 6);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function1 callback = (Function1) rememberedValue;
                    composer.endReplaceGroup();
                    // The remembered transformer goes in as the third argument, after locked and
                    // onChange, with flags 384.
                    TabComposables.InputFields(this.locked, this.onChange, callback, composer, 384);
                }
                return Unit.INSTANCE;
            }
            default: {
                LazyItemScope itemScope = (LazyItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The cast holds for instances from the first constructor, the only one that
                    // sets variant 1.
                    TabComposables.ModeSelector((SplitTunnelSettings) this.data, this.locked, this.onChange, composer, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Always sets variant 0; the state is the one the input-field branch wraps in its transformer.
     */
    public SettingsItemContent(boolean locked, Function1 onChange, MutableState state) {
        this.variant = 0;
        this.locked = locked;
        this.onChange = onChange;
        this.data = state;
    }
}
