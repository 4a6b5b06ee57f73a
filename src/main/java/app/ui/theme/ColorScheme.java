package app.ui.theme;

import helpers.ComposeRestarter;

import graphics.ColorUtils;

/**
 * Immutable set of twelve colours, each held as a long. equals, hashCode and toString each walk
 * all twelve fields, so a new field must be added to all three or equal schemes could hash or
 * print differently.
 */
public final class ColorScheme {
	public final long background;
	public final long surface;
	public final long surfaceElevated;
	public final long border;

	public final long textPrimary;
	public final long textSecondary;
	public final long champagne;
	public final long champagneDeep;

	public final long success;
	public final long warning;
	public final long info;
	public final long danger;

	public ColorScheme(long background, long surface, long surfaceElevated, long border, long textPrimary, long textSecondary, long champagne, long champagneDeep, long success, long warning, long info, long danger) {
		this.background = background;
		this.surface = surface;
		this.surfaceElevated = surfaceElevated;
		this.border = border;
		this.textPrimary = textPrimary;
		this.textSecondary = textSecondary;
		this.champagne = champagne;
		this.champagneDeep = champagneDeep;
		this.success = success;
		this.warning = warning;
		this.info = info;
		this.danger = danger;
	}

	/**
	 * Compares field by field through ColorUtils.equalsColor and stops at the first mismatch. The
	 * order of checks never changes the result.
	 */
	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ColorScheme)) {
			return false;
		}
		ColorScheme other = (ColorScheme) obj;
		if (!ColorUtils.equalsColor(background, other.background)) {
			return false;
		}
		if (!ColorUtils.equalsColor(surface, other.surface)) {
			return false;
		}
		if (!ColorUtils.equalsColor(surfaceElevated, other.surfaceElevated)) {
			return false;
		}
		if (!ColorUtils.equalsColor(border, other.border)) {
			return false;
		}
		if (!ColorUtils.equalsColor(textPrimary, other.textPrimary)) {
			return false;
		}
		if (!ColorUtils.equalsColor(textSecondary, other.textSecondary)) {
			return false;
		}
		if (!ColorUtils.equalsColor(champagne, other.champagne)) {
			return false;
		}
		if (!ColorUtils.equalsColor(champagneDeep, other.champagneDeep)) {
			return false;
		}
		if (!ColorUtils.equalsColor(success, other.success)) {
			return false;
		}
		if (!ColorUtils.equalsColor(warning, other.warning)) {
			return false;
		}
		if (!ColorUtils.equalsColor(info, other.info)) {
			return false;
		}
		if (!ColorUtils.equalsColor(danger, other.danger)) {
			return false;
		}
		return true;
	}

	/**
	 * Seeds with background times 31, then folds surface through info in declaration order with 31
	 * as multiplier, and adds danger last, unmultiplied. Reordering the nesting changes hash
	 * values but not equality.
	 */
	@Override
	public final int hashCode() {
		int hashMarker = ColorUtils.hashMarker;
		int hash = ComposeRestarter.combineLongHash(ComposeRestarter.combineLongHash(ComposeRestarter.combineLongHash(ComposeRestarter.combineLongHash(ComposeRestarter.combineLongHash(ComposeRestarter.combineLongHash(ComposeRestarter.combineLongHash(ComposeRestarter.combineLongHash(ComposeRestarter.combineLongHash(ComposeRestarter.combineLongHash(Long.hashCode(background) * 31,
				31, surface), 31, surfaceElevated), 31, border), 31, textPrimary), 31, textSecondary), 31, champagne), 31, champagneDeep), 31, success), 31, warning), 31, info);
		return Long.hashCode(danger) + hash;
	}

	/**
	 * Prints every field through ColorUtils.toColorString in declaration order. The builder calls
	 * only join the literal labels with those texts.
	 */
	@Override
	public final String toString() {
		String backgroundText = ColorUtils.toColorString(background);
		String surfaceText = ColorUtils.toColorString(surface);
		String surfaceElevatedText = ColorUtils.toColorString(surfaceElevated);
		String borderText = ColorUtils.toColorString(border);
		String textPrimaryText = ColorUtils.toColorString(textPrimary);
		String textSecondaryText = ColorUtils.toColorString(textSecondary);
		String champagneText = ColorUtils.toColorString(champagne);
		String champagneDeepText = ColorUtils.toColorString(champagneDeep);
		String successText = ColorUtils.toColorString(success);
		String warningText = ColorUtils.toColorString(warning);
		String infoText = ColorUtils.toColorString(info);
		String dangerText = ColorUtils.toColorString(danger);
		StringBuilder builder = ComposeRestarter.startFields("FennevoColorScheme(background=", backgroundText, ", surface=", surfaceText, ", surfaceElevated=");
		ComposeRestarter.appendFields(builder, surfaceElevatedText, ", border=", borderText, ", textPrimary=");
		ComposeRestarter.appendFields(builder, textPrimaryText, ", textSecondary=", textSecondaryText, ", champagne=");
		ComposeRestarter.appendFields(builder, champagneText, ", champagneDeep=", champagneDeepText, ", success=");
		ComposeRestarter.appendFields(builder, successText, ", warning=", warningText, ", info=");
		return builder.append(infoText).append(", danger=").append(dangerText).append(")").toString();
	}
}
