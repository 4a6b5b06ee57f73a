/*
 * Bundles twelve named theme colors, each kept as a packed long, into one immutable value whose
 * fields are set once by the constructor. equals, hashCode and toString all read the fields in
 * declaration order. Comparison and printing hand each long back to Compose Color's static helpers
 * through KotlinMangledCalls, while hashing uses Long.hashCode directly.
 */
package app.ui.theme;

import androidx.compose.ui.graphics.Color;

import app.interop.KotlinMangledCalls;

public final class ColorScheme {
	/**
	 * Each field is a Color held as its raw long, so anything reading it must treat the number as
	 * a Color value and not as a plain count.
	 */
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

	/**
	 * Arguments are stored in the order given; ColorSchemeDefaults passes its twelve values by
	 * position, so reordering these same-typed parameters would silently move colors between roles
	 * with no compile error.
	 */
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
	 * Compares field by field through Color equality and stops at the first mismatch. The
	 * order of checks never changes the result.
	 */
	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// The instanceof check also turns a null argument into false before any field is read.
		if (!(obj instanceof ColorScheme)) {
			return false;
		}
		ColorScheme other = (ColorScheme) obj;
		if (!(Boolean) KotlinMangledCalls.call(Color.class, "equals-impl0", background, other.background)) {
			return false;
		}
		if (!(Boolean) KotlinMangledCalls.call(Color.class, "equals-impl0", surface, other.surface)) {
			return false;
		}
		if (!(Boolean) KotlinMangledCalls.call(Color.class, "equals-impl0", surfaceElevated, other.surfaceElevated)) {
			return false;
		}
		if (!(Boolean) KotlinMangledCalls.call(Color.class, "equals-impl0", border, other.border)) {
			return false;
		}
		if (!(Boolean) KotlinMangledCalls.call(Color.class, "equals-impl0", textPrimary, other.textPrimary)) {
			return false;
		}
		if (!(Boolean) KotlinMangledCalls.call(Color.class, "equals-impl0", textSecondary, other.textSecondary)) {
			return false;
		}
		if (!(Boolean) KotlinMangledCalls.call(Color.class, "equals-impl0", champagne, other.champagne)) {
			return false;
		}
		if (!(Boolean) KotlinMangledCalls.call(Color.class, "equals-impl0", champagneDeep, other.champagneDeep)) {
			return false;
		}
		if (!(Boolean) KotlinMangledCalls.call(Color.class, "equals-impl0", success, other.success)) {
			return false;
		}
		if (!(Boolean) KotlinMangledCalls.call(Color.class, "equals-impl0", warning, other.warning)) {
			return false;
		}
		if (!(Boolean) KotlinMangledCalls.call(Color.class, "equals-impl0", info, other.info)) {
			return false;
		}
		if (!(Boolean) KotlinMangledCalls.call(Color.class, "equals-impl0", danger, other.danger)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Folds the first eleven fields as h = h * 31 + Long.hashCode(field), starting from
		// background, then multiplies once more by 31 to make room for danger. Example: info = 1,
		// danger = 2 and every other field 0 give 1 * 31 = 31 from the fold, then 33 after the
		// next line; int overflow simply wraps.
		int hash = ((((((((((Long.hashCode(background) * 31
				+ Long.hashCode(surface)) * 31 + Long.hashCode(surfaceElevated)) * 31 + Long.hashCode(border)) * 31 + Long.hashCode(textPrimary)) * 31 + Long.hashCode(textSecondary)) * 31 + Long.hashCode(champagne)) * 31 + Long.hashCode(champagneDeep)) * 31 + Long.hashCode(success)) * 31 + Long.hashCode(warning)) * 31 + Long.hashCode(info)) * 31;
		// Adding danger last completes the same fold, so swapping the operands of this addition
		// would not change the result.
		return Long.hashCode(danger) + hash;
	}

	/**
	 * Prints every field through Color.toString in declaration order. The builder calls
	 * only join the literal labels with those texts.
	 */
	@Override
	public final String toString() {
		// Each field is converted with Color's own text form, so the output shows color components
		// rather than raw long numbers.
		String backgroundText = (String) KotlinMangledCalls.call(Color.class, "toString-impl", background);
		String surfaceText = (String) KotlinMangledCalls.call(Color.class, "toString-impl", surface);
		String surfaceElevatedText = (String) KotlinMangledCalls.call(Color.class, "toString-impl", surfaceElevated);
		String borderText = (String) KotlinMangledCalls.call(Color.class, "toString-impl", border);
		String textPrimaryText = (String) KotlinMangledCalls.call(Color.class, "toString-impl", textPrimary);
		String textSecondaryText = (String) KotlinMangledCalls.call(Color.class, "toString-impl", textSecondary);
		String champagneText = (String) KotlinMangledCalls.call(Color.class, "toString-impl", champagne);
		String champagneDeepText = (String) KotlinMangledCalls.call(Color.class, "toString-impl", champagneDeep);
		String successText = (String) KotlinMangledCalls.call(Color.class, "toString-impl", success);
		String warningText = (String) KotlinMangledCalls.call(Color.class, "toString-impl", warning);
		String infoText = (String) KotlinMangledCalls.call(Color.class, "toString-impl", info);
		String dangerText = (String) KotlinMangledCalls.call(Color.class, "toString-impl", danger);
		// The result has the shape Label(background=..., surface=..., ..., danger=...), with the
		// label taken from the literal prefix rather than from the class name, so renaming the
		// class leaves the printed text unchanged.
		StringBuilder builder = new StringBuilder("FennevoColorScheme(background=").append(backgroundText).append(", surface=").append(surfaceText).append(", surfaceElevated=");
		builder.append(surfaceElevatedText).append(", border=").append(borderText).append(", textPrimary=");
		builder.append(textPrimaryText).append(", textSecondary=").append(textSecondaryText).append(", champagne=");
		builder.append(champagneText).append(", champagneDeep=").append(champagneDeepText).append(", success=");
		builder.append(successText).append(", warning=").append(warningText).append(", info=");
		return builder.append(infoText).append(", danger=").append(dangerText).append(")").toString();
	}
}
