/*
 * One class serves two composable bodies and switches on kind at every call. For kind 1, flags and
 * payload hold the call to repeat, and the second argument is not read. For any other kind, only
 * the second argument matters, as the changed mask that decides whether drawing can be skipped.
 */
package app.support;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.interop.KotlinMangledCalls;
import app.payment.PaymentScreens;
import app.ui.theme.ColorScheme;
import app.ui.theme.ThemedScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Two composable bodies chosen by kind: 0 is the bell icon (CanvasIconDrawer in the text colour,
 * the shared icon of ComposableIcons), 1 restarts PaymentScreens.paymentInfo with its close action.
 */
public final class BellIconContent implements Function2 {
    /**
     * Kind 0 with no payload, so it draws the icon, and this one static instance is shared by
     * every caller.
     */
    public static final BellIconContent icon = new BellIconContent(0, 0, null);

    public final int flags;
    public final int kind;
    public final Object payload;

    public BellIconContent(int flags, int kind, Object payload) {
        this.flags = flags;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if (kind == 1) {
            PaymentScreens.paymentInfo((Function0) payload, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        } else if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ColorScheme colors = (ColorScheme) composer.consume(ThemedScreen.LocalColors);
            // Draws into a 22 dp square, with the colour read from the theme each time this branch
            // runs.
            CanvasKt.Canvas((Modifier) KotlinMangledCalls.call(SizeKt.class, "size-3ABfNKs", Modifier.Companion, 22f), new CanvasIconDrawer(colors.textPrimary), composer, 0);
        }
        return Unit.INSTANCE;
    }
}
