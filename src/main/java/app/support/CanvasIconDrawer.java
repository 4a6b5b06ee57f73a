/*
 * Draws on a Compose Canvas a stroked arch that rises from two outer points to a centre peak, a
 * horizontal base line just below it, a short vertical tick above the peak and a small circle
 * beneath the base. Every coordinate is a fraction of the current canvas width or height, so the
 * figure scales with the canvas. All strokes share one width of 1.9 dp converted to pixels. The
 * arch and base use the stored colour at full alpha, and the tick uses a copy with alpha 0.82.
 */
package app.support;

import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.unit.Density;
import app.interop.KotlinMangledCalls;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Draws a symmetric outline with a base line, a short top tick and a small circle, all in colour
 * color.
 */
public final class CanvasIconDrawer implements Function1 {
    /**
     * Packed Compose colour value shared by every part of the drawing.
     */
    public final long color;

    public CanvasIconDrawer(long color) {
        this.color = color;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object drawScopeArg) {
        DrawScope drawContext = (DrawScope) drawScopeArg;
        Intrinsics.checkNotNullParameter(drawContext, "$this$Canvas");
        // Stroke width for the arch and both lines: 1.9 dp through the scope's density, so the
        // thickness stays physically the same at any screen density.
        float px = (float) KotlinMangledCalls.call(Density.class, "toPx-0680j_4", drawContext, 1.9f);
        float width = (float) KotlinMangledCalls.call(Size.class, "getWidth-impl", KotlinMangledCalls.call(DrawScope.class, "getSize-NH-jbRc", drawContext));
        float height = (float) KotlinMangledCalls.call(Size.class, "getHeight-impl", KotlinMangledCalls.call(DrawScope.class, "getSize-NH-jbRc", drawContext));
        // Outline built from four cubic segments, scaled to the canvas size.
        Path pathHolder = AndroidPath_androidKt.Path();
        float f1 = height * 0.61f;
        // On a 100 by 100 canvas the arch starts at (22, 61), rises through (31, 34) to its peak
        // at (50, 12), descends through (69, 34) and ends at (78, 61); the x values mirror around
        // half the width.
        pathHolder.moveTo(0.22f * width, f1);
        float f2 = height * 0.52f;
        float f3 = width * 0.31f;
        float f4 = height * 0.43f;
        float f5 = height * 0.34f;
        pathHolder.cubicTo(width * 0.29f, f2, f3, f4, f3, f5);
        float f6 = height * 0.2f;
        float f7 = height * 0.12f;
        float f8 = width * 0.5f;
        pathHolder.cubicTo(f3, f6, width * 0.4f, f7, f8, f7);
        float f9 = width * 0.69f;
        pathHolder.cubicTo(width * 0.6f, f7, f9, f6, f9, f5);
        pathHolder.cubicTo(f9, f4, width * 0.71f, f2, width * 0.78f, f1);
        Stroke strokeStyle = (Stroke) KotlinMangledCalls.call(Stroke.class, "<init>", px, 0.0f, 1, 0, null, 26, null);
        long color = this.color;
        KotlinMangledCalls.call(DrawScope.class, "drawPath-LG529CI", drawContext, pathHolder, color, 1.0f, strokeStyle, null, 3);
        // The base sits at 0.62 of the height, just below the arch's ends at 0.61, and spans 0.23
        // to 0.77 of the width; on a 100 by 100 canvas it runs from (23, 62) to (77, 62).
        float f10 = 0.62f * height;
        KotlinMangledCalls.call(DrawScope.class, "drawLine-NGM6Ib0", drawContext, color, OffsetKt.Offset(0.23f * width, f10), OffsetKt.Offset(0.77f * width, f10), px, 1, null, 1.0f, null, 3);
        // The tick runs along the centre line from 0.08 to 0.02 of the height, above the arch's
        // peak at 0.12, so on a canvas 100 pixels high it spans y 8 to 2.
        KotlinMangledCalls.call(DrawScope.class, "drawLine-NGM6Ib0", drawContext, KotlinMangledCalls.call(Color.class, "copy-wmQWz5c$default", color, 0.82f, 0.0f, 0.0f, 0.0f, 14, null), OffsetKt.Offset(f8, 0.08f * height), OffsetKt.Offset(f8, 0.02f * height), px, 1, null, 1.0f, null, 3);
        // The circle's radius follows only the width: 6.5 pixels on a canvas 100 pixels wide,
        // centred at (50, 76), with the remaining drawing options left at their defaults.
        KotlinMangledCalls.call(DrawScope.class, "drawCircle-VaOC9Bg$default", drawContext, color, width * 0.065f, OffsetKt.Offset(f8, height * 0.76f), 0.0f, null, null, 0, 120, null);
        return Unit.INSTANCE;
    }
}
