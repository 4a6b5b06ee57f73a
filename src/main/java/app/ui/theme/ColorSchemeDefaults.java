package app.ui.theme;

import graphics.BackgroundShapeDefaults;

/**
 * Arguments follow the constructor order, background first and danger last. Every literal starts
 * with FF, which is full alpha in the ARGB layout, so all defaults are opaque.
 */
public abstract class ColorSchemeDefaults {
	public static final ColorScheme defaults = new ColorScheme(
			BackgroundShapeDefaults.fromLong(0xFF07080BL),
			BackgroundShapeDefaults.fromLong(0xFF101218L),
			BackgroundShapeDefaults.fromLong(0xFF171A22L),
			BackgroundShapeDefaults.fromLong(0xFF2A2E38L),
			BackgroundShapeDefaults.fromLong(0xFFF3EFE4L),
			BackgroundShapeDefaults.fromLong(0xFFB4B1A8L),
			BackgroundShapeDefaults.fromLong(0xFFD8B56DL),
			BackgroundShapeDefaults.fromLong(0xFF8E6D36L),
			BackgroundShapeDefaults.fromLong(0xFF6FE3A2L),
			BackgroundShapeDefaults.fromLong(0xFFE6C76FL),
			BackgroundShapeDefaults.fromLong(0xFF84B7F7L),
			BackgroundShapeDefaults.fromLong(0xFFFF7A7AL));
}
