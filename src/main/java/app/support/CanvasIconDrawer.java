package app.support;

import b3.Function1;
import O2.Unit;
import app.ui.compose.VpnComposables;
import i0.SizeUtils;
import j0.BackgroundShapeDefaults;
import j0.ColorUtils;
import j0.PathHolder;
import l0.DrawContext;
import l0.StrokeStyle;
import c3.Intrinsics;

/**
 * Draws a symmetric outline with a base line, a short top tick and a small circle, all in colour
 * f$0.
 */
public final class CanvasIconDrawer implements Function1 {
    public final long f$0;

    public CanvasIconDrawer(long j) {
        this.f$0 = j;
    }

    @Override // b3.Function1
    public final Object invoke(Object obj) {
        DrawContext drawContext = (DrawContext) obj;
        Intrinsics.checkNotNullParameter("$this$Canvas", drawContext);
        // The stroke width is 1.9 converted to pixels and is reused for the path and both lines.
        float px = drawContext.toPx(1.9f);
        float width = SizeUtils.width(drawContext.getSize());
        float height = SizeUtils.height(drawContext.getSize());
        // Outline built from four cubic segments, scaled to the canvas size.
        PathHolder pathHolder = BackgroundShapeDefaults.createPath();
        float f1 = height * 0.61f;
        // On a 100x100 canvas the path starts at (22,61), peaks at (50,12) and ends at (78,61). It
        // is mirrored about x = 50.
        pathHolder.internalPath.moveTo(0.22f * width, f1);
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
        StrokeStyle strokeStyle = new StrokeStyle(px, 0.0f, 1, 0, 26);
        long j3 = this.f$0;
        drawContext.drawPath(pathHolder, j3, 1.0f, strokeStyle, null, 3);
        float f10 = 0.62f * height;
        // The base line sits at 0.62h, just below the path ends at 0.61h: (23,62) to (77,62) on a
        // 100x100 canvas.
        drawContext.drawLine(j3, VpnComposables.packFloats(0.23f * width, f10), VpnComposables.packFloats(0.77f * width, f10), px, 1, 1.0f, null, 3);
        // The tick runs from (50,8) up to (50,2) on a 100x100 canvas and is drawn at 0.82 alpha.
        drawContext.drawLine(ColorUtils.withAlpha(0.82f, j3), VpnComposables.packFloats(f8, 0.08f * height), VpnComposables.packFloats(f8, 0.02f * height), px, 1, 1.0f, null, 3);
        // The circle radius scales with width only: 6.5 at width 100, centred at (50,76).
        DrawContext.drawCircle(drawContext, j3, width * 0.065f, VpnComposables.packFloats(f8, height * 0.76f), null, 120);
        return Unit.INSTANCE;
    }
}
