/*
 * Holds the logo composable and two helpers that map fractional coordinates onto a canvas inset on
 * every side. Logo reads the palette from ThemedScreen.LocalColors, remembers one float state, and
 * hands both to IconPainter as the Canvas's draw block. It then registers a DelegatingLambda so
 * Compose can restart just this call.
 */
package app.ui.theme;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import app.interop.KotlinMangledCalls;

/**
 * The app's logo and the arithmetic IconPainter draws it with: points are given as fractions of
 * the canvas less an inset on each side.
 */
public final class CanvasMath {
    private CanvasMath() {
    }

    public static final float xAt(float inset, DrawScope drawScope, float fraction) {
        // The width comes from the draw scope's size through KotlinMangledCalls.
        float width = (float) KotlinMangledCalls.call(Size.class, "getWidth-impl", KotlinMangledCalls.call(DrawScope.class, "getSize-NH-jbRc", drawScope));
        // Example: with inset 4 and width 100, fraction 0 gives 4, 0.5 gives 50 and 1 gives 96.
        // Fractions outside 0 to 1 reach into the inset.
        return inset + fraction * (width - 2 * inset);
    }

    public static final float yAt(float inset, DrawScope drawScope, float fraction) {
        float height = (float) KotlinMangledCalls.call(Size.class, "getHeight-impl", KotlinMangledCalls.call(DrawScope.class, "getSize-NH-jbRc", drawScope));
        // The same mapping on the height. With inset 4 and height 60, fraction 0.5 gives 30.
        return inset + fraction * (height - 2 * inset);
    }

    /** The logo: IconPainter's shield and check mark, with its glow when glowing is set. */
    public static final void Logo(Modifier modifier, boolean glowing, Composer composer, int changed, int defaults) {
        composer = composer.startRestartGroup(-1217744133);
        // Bit 1 of defaults marks the modifier as omitted, and the plain Modifier is used instead.
        Modifier usedModifier = (defaults & 1) != 0 ? Modifier.Companion : modifier;
        ColorScheme colors = (ColorScheme) composer.consume(ThemedScreen.LocalColors);
        composer.startReplaceGroup(-1217742210);
        // The state is created once, starting at 1, and the remembered value is reused on later
        // compositions. Logo only hands it to IconPainter as a State.
        Object glow = composer.rememberedValue();
        if (glow == Composer.Companion.getEmpty()) {
            glow = SnapshotStateKt.mutableStateOf(1f, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(glow);
        }
        composer.endReplaceGroup();
        CanvasKt.Canvas(usedModifier, new IconPainter(glowing, colors, (State) glow), composer, 0);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart keeps the caller's modifier and flags, not usedModifier, so a rerun
            // applies the default again the same way.
            scope.updateScope(new DelegatingLambda(modifier, glowing, changed, defaults, 0));
        }
    }
}
