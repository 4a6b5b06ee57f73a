package app.ui.theme;

import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import app.interop.KotlinMangledCalls;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Draws the connection orb's glow: a disc in the state's glow colour whose size breathes and whose
 * alpha follows the wave. (The orbit arc and the highlight are not drawn yet.)
 */
public final class ConnectionGlowDrawer implements Function1 {
    public final float orbit;
    public final ConnectionVisuals visuals;
    public final float breath;
    public final ColorScheme colors;
    public final float wave;

    public ConnectionGlowDrawer(float orbit, ConnectionVisuals visuals, float breath, ColorScheme colors, float wave) {
        this.orbit = orbit;
        this.visuals = visuals;
        this.breath = breath;
        this.colors = colors;
        this.wave = wave;
    }

    @Override
    public Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        float radius = (float) KotlinMangledCalls.call(Size.class, "getMinDimension-impl", KotlinMangledCalls.call(DrawScope.class, "getSize-NH-jbRc", drawScope)) * 0.5f * breath;
        float alpha = visuals.glowAlphaMin + (visuals.glowAlphaMax - visuals.glowAlphaMin) * wave;
        long color = (long) KotlinMangledCalls.call(Color.class, "copy-wmQWz5c$default", visuals.glowColor, alpha, 0.0f, 0.0f, 0.0f, 14, null);
        KotlinMangledCalls.call(DrawScope.class, "drawCircle-VaOC9Bg$default", drawScope, color, radius, 0L, 0.0f, null, null, 0, 124, null);
        return Unit.INSTANCE;
    }
}
