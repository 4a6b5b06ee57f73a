/*
 * Draws the text inside a TextButton as its Function3 content slot, choosing the string by the
 * kind given at construction. Kind 0 shows the dialog OK text, kind 1 the back text and any other
 * kind the cancel text. All three use the scheme's secondary text colour, with the same null check
 * and skip rule.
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

import app.ui.theme.ColorScheme;
import ru.fennevo.vpn.R;

public final class TextButtonLabel implements Function3 {
    /**
     * Selects the label. For example, 0 gives OK, 1 gives back, and 2 or -1 both fall through to
     * cancel.
     */
    public final int kind;
    public final ColorScheme colors;

    public TextButtonLabel(ColorScheme colors, int kind) {
        this.kind = kind;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        switch (this.kind) {
            case 0:
                RowScope rowScope = (RowScope) arg1;
                Composer composer = (Composer) arg2;
                Number flags = (Number) arg3;
                // Throws for a null row scope; the scope is not read after this check.
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                // Recomposes for flags 17 or 0. With 16 and a skipping composer, the text is left
                // as it was.
                if ((flags.intValue() & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    KotlinMangledCalls.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(R.string.support_dialog_ok, composer, 0), null, this.colors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                }
                return Unit.INSTANCE;
            case 1:
                RowScope rowScope2 = (RowScope) arg1;
                Composer composer2 = (Composer) arg2;
                Number flags2 = (Number) arg3;
                Intrinsics.checkNotNullParameter(rowScope2, "$this$TextButton");
                if ((flags2.intValue() & 17) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    KotlinMangledCalls.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(R.string.support_back, composer2, 0), null, this.colors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131066);
                }
                return Unit.INSTANCE;
            // Reached for every kind other than 0 and 1, negatives included.
            default:
                RowScope rowScope3 = (RowScope) arg1;
                Composer composer3 = (Composer) arg2;
                Number flags3 = (Number) arg3;
                Intrinsics.checkNotNullParameter(rowScope3, "$this$TextButton");
                if ((flags3.intValue() & 17) == 16 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    KotlinMangledCalls.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(R.string.support_cancel, composer3, 0), null, this.colors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131066);
                }
                return Unit.INSTANCE;
        }
    }
}
