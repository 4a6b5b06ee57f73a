/*
 * Draws the label inside a Compose Button. It is passed as the button's Function3 content slot,
 * and its single text comes from a string resource chosen by the selected flag that the
 * constructor stores.
 */
package support.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import app.interop.KotlinMangledCalls;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import ru.fennevo.vpn.R;

public final class ButtonLabel implements Function3 {
    public final boolean selected;

    public ButtonLabel(boolean selected) {
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        RowScope rowScope = (RowScope) arg1;
        Composer composer = (Composer) arg2;
        Number flags = (Number) arg3;
        Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
        // Skips only when the flags, masked with 17, equal 16 and the composer allows skipping.
        // For example, flags 16 may skip, while 17 or 0 always redraws.
        if ((flags.intValue() & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String label;
            // true shows the sending text and false the send text. Each branch opens its own
            // replace group, so toggling swaps the slot contents instead of reusing the other
            // branch's.
            if (this.selected) {
                composer.startReplaceGroup(-1339267254);
                label = StringResources_androidKt.stringResource(R.string.support_sending, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1339169976);
                label = StringResources_androidKt.stringResource(R.string.support_send, composer, 0);
                composer.endReplaceGroup();
            }
            KotlinMangledCalls.call(TextKt.class, "Text--4IGK_g", label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }
}
