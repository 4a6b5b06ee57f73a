/*
 * Holds the one shared default scheme, built from twelve literal values passed through Color in
 * the ColorScheme constructor's parameter order, background first and danger last.
 */
package app.ui.theme;

import androidx.compose.ui.graphics.ColorKt;

public abstract class ColorSchemeDefaults {
	public static final ColorScheme defaults = new ColorScheme(
			ColorKt.Color(0xFF07080BL),
			ColorKt.Color(0xFF101218L),
			ColorKt.Color(0xFF171A22L),
			ColorKt.Color(0xFF2A2E38L),
			ColorKt.Color(0xFFF3EFE4L),
			ColorKt.Color(0xFFB4B1A8L),
			ColorKt.Color(0xFFD8B56DL),
			ColorKt.Color(0xFF8E6D36L),
			ColorKt.Color(0xFF6FE3A2L),
			ColorKt.Color(0xFFE6C76FL),
			ColorKt.Color(0xFF84B7F7L),
			ColorKt.Color(0xFFFF7A7AL));
}
