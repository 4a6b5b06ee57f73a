package app.ui.theme;

import core.Unit;

import android.graphics.Path;

import app.ui.compose.VpnComposables;

import functions.ClickCallback;

import checks.Intrinsics;

import canvas.CanvasMath;

import geometry.SizeUtils;

import graphics.BackgroundShapeDefaults;
import graphics.PathHolder;
import graphics.ColorUtils;

import drawing.DrawContext;
import drawing.StrokeStyle;

import animation.AnimationState;

/**
 * Draws a shield with a check mark into the canvas scope. When unchecked, the progress state is
 * never read and no glow strokes are drawn.
 */
public final class IconPainter implements ClickCallback {
	public final boolean checked;
	public final ColorScheme colors;
	public final AnimationState state;

	public IconPainter(boolean checked, ColorScheme colors, AnimationState state) {
		this.checked = checked;
		this.colors = colors;
		this.state = state;
	}

	@Override
	public Object invoke(Object obj) {
		float floatValue;
		DrawContext drawScope = (DrawContext) obj;
		Intrinsics.checkNotNullParameter("$this$Canvas", drawScope);

		if (checked) {
			floatValue = ((Number) state.progress.getValue()).floatValue();
		} else {
			floatValue = 0.0f;
		}

		// Both sizes scale with the shorter side. On a 200 by 120 canvas, stroke is 5.4 and min is
		// 9.
		float stroke = SizeUtils.minDimension(drawScope.getSize()) * 0.045f;
		float min = SizeUtils.minDimension(drawScope.getSize()) * 0.075f;

		// Shield outline
		PathHolder shieldPath = BackgroundShapeDefaults.createPathHolder();
		Path path = shieldPath.path;
		// Points are fractions of the box. The outline starts and ends at (0.5, 0.08) and mirrors
		// around x = 0.5, so 0.88 pairs with 0.12 and 0.82 with 0.18.
		path.moveTo(CanvasMath.xAt(min, drawScope, 0.5f), CanvasMath.yAt(min, drawScope, 0.08f));
		shieldPath.cubicTo(CanvasMath.xAt(min, drawScope, 0.72f), CanvasMath.yAt(min, drawScope, 0.16f), CanvasMath.xAt(min, drawScope, 0.84f), CanvasMath.yAt(min, drawScope, 0.18f), CanvasMath.xAt(min, drawScope, 0.88f), CanvasMath.yAt(min, drawScope, 0.19f));
		shieldPath.lineTo(CanvasMath.xAt(min, drawScope, 0.82f), CanvasMath.yAt(min, drawScope, 0.58f));
		shieldPath.cubicTo(CanvasMath.xAt(min, drawScope, 0.78f), CanvasMath.yAt(min, drawScope, 0.76f), CanvasMath.xAt(min, drawScope, 0.64f), CanvasMath.yAt(min, drawScope, 0.89f), CanvasMath.xAt(min, drawScope, 0.5f), CanvasMath.yAt(min, drawScope, 0.94f));
		shieldPath.cubicTo(CanvasMath.xAt(min, drawScope, 0.36f), CanvasMath.yAt(min, drawScope, 0.89f), CanvasMath.xAt(min, drawScope, 0.22f), CanvasMath.yAt(min, drawScope, 0.76f), CanvasMath.xAt(min, drawScope, 0.18f), CanvasMath.yAt(min, drawScope, 0.58f));
		shieldPath.lineTo(CanvasMath.xAt(min, drawScope, 0.12f), CanvasMath.yAt(min, drawScope, 0.19f));
		shieldPath.cubicTo(CanvasMath.xAt(min, drawScope, 0.16f), CanvasMath.yAt(min, drawScope, 0.18f), CanvasMath.xAt(min, drawScope, 0.28f), CanvasMath.yAt(min, drawScope, 0.16f), CanvasMath.xAt(min, drawScope, 0.5f), CanvasMath.yAt(min, drawScope, 0.08f));
		path.close();

		// Glow strokes that grow with the animation progress
		if (checked) {
			float alpha = (0.07f + (0.09f * floatValue)) * 1.0f;
			// Glows are drawn before the solid outline so the outline stays on top. At progress 0
			// this glow has alpha 0.07 and width 3.8 strokes; at 1 it has alpha 0.16 and width
			// 4.8.
			drawScope.drawPath(shieldPath, ColorUtils.withAlpha(alpha, colors.info), 1.0f, new StrokeStyle(stroke * (3.8f + (floatValue * 1.0f)), 0.0f, 1, 1, 18), null, 3);
			// From progress 0 to 1, alpha runs from 0.24 to 0.42 and width from 2.6 to 3.55
			// strokes.
			drawScope.drawPath(shieldPath, ColorUtils.withAlpha((0.24f + (0.18f * floatValue)) * 1.0f, colors.champagne), 1.0f, new StrokeStyle(stroke * (2.6f + (0.95f * floatValue)), 0.0f, 1, 1, 18), null, 3);
		}

		drawScope.drawPath(shieldPath, colors.champagne, 1.0f, new StrokeStyle(stroke, 0.0f, 1, 1, 18), null, 3);

		// Check mark inside the shield
		PathHolder checkPath = BackgroundShapeDefaults.createPathHolder();
		// Open five-point path that is never closed. It dips twice to y 0.68.
		checkPath.path.moveTo(CanvasMath.xAt(min, drawScope, 0.29f), CanvasMath.yAt(min, drawScope, 0.37f));
		checkPath.lineTo(CanvasMath.xAt(min, drawScope, 0.39f), CanvasMath.yAt(min, drawScope, 0.68f));
		checkPath.lineTo(CanvasMath.xAt(min, drawScope, 0.5f), CanvasMath.yAt(min, drawScope, 0.46f));
		checkPath.lineTo(CanvasMath.xAt(min, drawScope, 0.61f), CanvasMath.yAt(min, drawScope, 0.68f));
		checkPath.lineTo(CanvasMath.xAt(min, drawScope, 0.72f), CanvasMath.yAt(min, drawScope, 0.37f));

		if (checked) {
			float alpha = (0.17f + (0.15f * floatValue)) * 1.0f;
			// From progress 0 to 1, alpha runs from 0.17 to 0.32 and width from 2.75 to 3.3
			// strokes.
			drawScope.drawPath(checkPath, ColorUtils.withAlpha(alpha, colors.champagne), 1.0f, new StrokeStyle(stroke * (2.75f + (floatValue * 0.55f)), 0.0f, 1, 1, 18), null, 3);
		}

		drawScope.drawPath(checkPath, colors.textPrimary, 1.0f, new StrokeStyle(stroke * 1.35f, 0.0f, 1, 1, 18), null, 3);
		// Extends the last check point (0.72, 0.37) up and right to (0.82, 0.29) at plain stroke
		// width, drawn over the check.
		drawScope.drawLine(colors.champagneDeep, VpnComposables.packFloats(CanvasMath.xAt(min, drawScope, 0.72f), CanvasMath.yAt(min, drawScope, 0.37f)), VpnComposables.packFloats(CanvasMath.xAt(min, drawScope, 0.82f), CanvasMath.yAt(min, drawScope, 0.29f)), stroke, 1, 1.0f, null, 3);

		return Unit.INSTANCE;
	}
}
