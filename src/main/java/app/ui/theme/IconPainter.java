/*
 * Paints a vector emblem into a Compose Canvas. invoke receives the DrawScope, builds two paths
 * from fractional points mapped through CanvasMath.xAt and yAt with a shared inset, and strokes
 * them in ColorScheme colors. When glowing is true, the State's current Number becomes a progress
 * value that widens and brightens extra strokes laid under the main ones. Later draws cover
 * earlier ones, so the order glow, outline, glow, inner path, accent line decides what stays
 * visible.
 */
package app.ui.theme;

import kotlin.Unit;

import android.graphics.Path;

import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;

import app.interop.KotlinMangledCalls;
import app.ui.compose.VpnComposables;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.ui.theme.CanvasMath;

/**
 * Draws a shield with a check mark into the canvas scope. When static, the glow progress is
 * never read and no glow strokes are drawn.
 */
public final class IconPainter implements Function1 {
	public final boolean glowing;
	public final ColorScheme colors;
	/**
	 * Read only when glowing is true; its value must be a Number or the cast in invoke fails.
	 */
	public final State glow;

	public IconPainter(boolean glowing, ColorScheme colors, State glow) {
		this.glowing = glowing;
		this.colors = colors;
		this.glow = glow;
	}

	@Override
	public Object invoke(Object scopeArg) {
		float progress;
		DrawScope drawScope = (DrawScope) scopeArg;
		Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");

		if (glowing) {
			progress = ((Number) glow.getValue()).floatValue();
		} else {
			progress = 0.0f;
		}

		// Both sizes scale with the shorter side. On a 200 by 120 canvas, stroke is 5.4 and inset is
		// 9.
		float stroke = (float) KotlinMangledCalls.call(Size.class, "getMinDimension-impl", KotlinMangledCalls.call(DrawScope.class, "getSize-NH-jbRc", drawScope)) * 0.045f;
		float inset = (float) KotlinMangledCalls.call(Size.class, "getMinDimension-impl", KotlinMangledCalls.call(DrawScope.class, "getSize-NH-jbRc", drawScope)) * 0.075f;

		// Shield outline
		AndroidPath shieldPath = (AndroidPath) AndroidPath_androidKt.Path();
		// moveTo and close go to the wrapped android.graphics.Path while the curves go through the
		// AndroidPath wrapper; both edit the same path, so the outline stays one contour.
		Path path = shieldPath.getInternalPath();
		// The outline's fractions are mirrored around x = 0.5: each right-side point such as 0.72,
		// 0.16 has a left partner 0.28, 0.16, and the path starts and ends at 0.5, 0.08.
		path.moveTo(CanvasMath.xAt(inset, drawScope, 0.5f), CanvasMath.yAt(inset, drawScope, 0.08f));
		shieldPath.cubicTo(CanvasMath.xAt(inset, drawScope, 0.72f), CanvasMath.yAt(inset, drawScope, 0.16f), CanvasMath.xAt(inset, drawScope, 0.84f), CanvasMath.yAt(inset, drawScope, 0.18f), CanvasMath.xAt(inset, drawScope, 0.88f), CanvasMath.yAt(inset, drawScope, 0.19f));
		shieldPath.lineTo(CanvasMath.xAt(inset, drawScope, 0.82f), CanvasMath.yAt(inset, drawScope, 0.58f));
		shieldPath.cubicTo(CanvasMath.xAt(inset, drawScope, 0.78f), CanvasMath.yAt(inset, drawScope, 0.76f), CanvasMath.xAt(inset, drawScope, 0.64f), CanvasMath.yAt(inset, drawScope, 0.89f), CanvasMath.xAt(inset, drawScope, 0.5f), CanvasMath.yAt(inset, drawScope, 0.94f));
		shieldPath.cubicTo(CanvasMath.xAt(inset, drawScope, 0.36f), CanvasMath.yAt(inset, drawScope, 0.89f), CanvasMath.xAt(inset, drawScope, 0.22f), CanvasMath.yAt(inset, drawScope, 0.76f), CanvasMath.xAt(inset, drawScope, 0.18f), CanvasMath.yAt(inset, drawScope, 0.58f));
		shieldPath.lineTo(CanvasMath.xAt(inset, drawScope, 0.12f), CanvasMath.yAt(inset, drawScope, 0.19f));
		shieldPath.cubicTo(CanvasMath.xAt(inset, drawScope, 0.16f), CanvasMath.yAt(inset, drawScope, 0.18f), CanvasMath.xAt(inset, drawScope, 0.28f), CanvasMath.yAt(inset, drawScope, 0.16f), CanvasMath.xAt(inset, drawScope, 0.5f), CanvasMath.yAt(inset, drawScope, 0.08f));
		// The last curve already returns to the start point; closing the contour lets the stroke
		// join there instead of leaving two open ends.
		path.close();

		// Glow strokes that grow with the animation progress
		if (glowing) {
			// At progress 0 the alpha is 0.07 and the width 3.8 times stroke; at progress 1 they
			// reach 0.16 and 4.8 times. With stroke 5.4 and progress 0.5 this gives alpha 0.115
			// and width 23.22.
			float alpha = (0.07f + (0.09f * progress)) * 1.0f;
			KotlinMangledCalls.call(DrawScope.class, "drawPath-LG529CI$default", drawScope, shieldPath, (long) KotlinMangledCalls.call(Color.class, "copy-wmQWz5c$default", colors.info, alpha, 0.0f, 0.0f, 0.0f, 14, null), 1.0f, (Stroke) KotlinMangledCalls.call(Stroke.class, "<init>", stroke * (3.8f + (progress * 1.0f)), 0.0f, 1, 1, null, 18, null), null, 3, 0, null);
			// The second glow, in champagne, is narrower and more opaque, with alpha 0.24 to 0.42
			// and width 2.6 to 3.55 times stroke, and it lands over the wider info glow.
			KotlinMangledCalls.call(DrawScope.class, "drawPath-LG529CI$default", drawScope, shieldPath, (long) KotlinMangledCalls.call(Color.class, "copy-wmQWz5c$default", colors.champagne, (0.24f + (0.18f * progress)) * 1.0f, 0.0f, 0.0f, 0.0f, 14, null), 1.0f, (Stroke) KotlinMangledCalls.call(Stroke.class, "<init>", stroke * (2.6f + (0.95f * progress)), 0.0f, 1, 1, null, 18, null), null, 3, 0, null);
		}

		// The solid outline comes after both glows so it sits on top of them at the base stroke
		// width.
		KotlinMangledCalls.call(DrawScope.class, "drawPath-LG529CI$default", drawScope, shieldPath, colors.champagne, 1.0f, (Stroke) KotlinMangledCalls.call(Stroke.class, "<init>", stroke, 0.0f, 1, 1, null, 18, null), null, 3, 0, null);

		// Check mark inside the shield
		AndroidPath checkPath = (AndroidPath) AndroidPath_androidKt.Path();
		// Five points mirrored around x = 0.5 zigzag down and up, and this path is never closed,
		// so its ends stay open.
		checkPath.getInternalPath().moveTo(CanvasMath.xAt(inset, drawScope, 0.29f), CanvasMath.yAt(inset, drawScope, 0.37f));
		checkPath.lineTo(CanvasMath.xAt(inset, drawScope, 0.39f), CanvasMath.yAt(inset, drawScope, 0.68f));
		checkPath.lineTo(CanvasMath.xAt(inset, drawScope, 0.5f), CanvasMath.yAt(inset, drawScope, 0.46f));
		checkPath.lineTo(CanvasMath.xAt(inset, drawScope, 0.61f), CanvasMath.yAt(inset, drawScope, 0.68f));
		checkPath.lineTo(CanvasMath.xAt(inset, drawScope, 0.72f), CanvasMath.yAt(inset, drawScope, 0.37f));

		if (glowing) {
			// Glow for the inner path: alpha 0.17 to 0.32 and width 2.75 to 3.3 times stroke as
			// progress runs from 0 to 1.
			float alpha = (0.17f + (0.15f * progress)) * 1.0f;
			KotlinMangledCalls.call(DrawScope.class, "drawPath-LG529CI$default", drawScope, checkPath, (long) KotlinMangledCalls.call(Color.class, "copy-wmQWz5c$default", colors.champagne, alpha, 0.0f, 0.0f, 0.0f, 14, null), 1.0f, (Stroke) KotlinMangledCalls.call(Stroke.class, "<init>", stroke * (2.75f + (progress * 0.55f)), 0.0f, 1, 1, null, 18, null), null, 3, 0, null);
		}

		KotlinMangledCalls.call(DrawScope.class, "drawPath-LG529CI$default", drawScope, checkPath, colors.textPrimary, 1.0f, (Stroke) KotlinMangledCalls.call(Stroke.class, "<init>", stroke * 1.35f, 0.0f, 1, 1, null, 18, null), null, 3, 0, null);
		// The accent line starts exactly at the inner path's last point, 0.72, 0.37, and runs to
		// 0.82, 0.29 at base width; it is drawn last, so nothing covers it.
		KotlinMangledCalls.call(DrawScope.class, "drawLine-NGM6Ib0$default", drawScope, colors.champagneDeep, VpnComposables.packFloats(CanvasMath.xAt(inset, drawScope, 0.72f), CanvasMath.yAt(inset, drawScope, 0.37f)), VpnComposables.packFloats(CanvasMath.xAt(inset, drawScope, 0.82f), CanvasMath.yAt(inset, drawScope, 0.29f)), stroke, 1, null, 1.0f, null, 3, 0, null);

		return Unit.INSTANCE;
	}
}
