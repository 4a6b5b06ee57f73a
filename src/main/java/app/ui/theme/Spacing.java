/*
 * Groups fixed spacing steps with value equality. equals passes each pair of fields to Dp's
 * equality helper through KotlinMangledCalls, hashCode folds Float.hashCode of each field with the
 * usual 31 multiplier, and toString joins Dp's text for each field behind literal labels.
 */
package app.ui.theme;

import androidx.compose.ui.unit.Dp;

import app.interop.KotlinMangledCalls;

/**
 * Six fixed spacing steps from 4 to 32, in dp going by the Dp calls. The fields are final
 * initialisers with no constructor, so every instance holds the same numbers and hashes alike.
 */
public final class Spacing {
	public final float xs = (float) 4;
	public final float sm = (float) 8;
	public final float md = (float) 12;
	public final float lg = (float) 16;
	public final float xl = (float) 24;
	public final float xxl = (float) 32;

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof Spacing)) {
			return false;
		}
		Spacing spacing = (Spacing) obj;
		// Pairs are tested in declaration order, and each || returns false at the first unequal
		// pair, so later fields are not compared.
		if (!(Boolean) KotlinMangledCalls.call(Dp.class, "equals-impl0", xs, spacing.xs) || !(Boolean) KotlinMangledCalls.call(Dp.class, "equals-impl0", sm, spacing.sm)) {
			return false;
		}
		if (!(Boolean) KotlinMangledCalls.call(Dp.class, "equals-impl0", md, spacing.md) || !(Boolean) KotlinMangledCalls.call(Dp.class, "equals-impl0", lg, spacing.lg)) {
			return false;
		}
		return (Boolean) KotlinMangledCalls.call(Dp.class, "equals-impl0", xl, spacing.xl) && (Boolean) KotlinMangledCalls.call(Dp.class, "equals-impl0", xxl, spacing.xxl);
	}

	public int hashCode() {
		// xs through xl are folded as h * 31 + hash, the result is multiplied by 31 once more, and
		// xxl is added last, matching the layout ColorScheme.hashCode uses.
		return Float.hashCode(xxl) + (((((Float.hashCode(xs) * 31 + Float.hashCode(sm)) * 31 + Float.hashCode(md)) * 31 + Float.hashCode(lg)) * 31 + Float.hashCode(xl)) * 31);
	}

	public String toString() {
		String xsText = (String) KotlinMangledCalls.call(Dp.class, "toString-impl", xs);
		String smText = (String) KotlinMangledCalls.call(Dp.class, "toString-impl", sm);
		String mdText = (String) KotlinMangledCalls.call(Dp.class, "toString-impl", md);
		String lgText = (String) KotlinMangledCalls.call(Dp.class, "toString-impl", lg);
		String xlText = (String) KotlinMangledCalls.call(Dp.class, "toString-impl", xl);
		String xxlText = (String) KotlinMangledCalls.call(Dp.class, "toString-impl", xxl);
		// The label comes from the literal prefix, not the class name.
		StringBuilder builder = new StringBuilder("FennevoSpacing(xs=").append(xsText).append(", sm=").append(smText).append(", md=");
		builder.append(mdText).append(", lg=").append(lgText).append(", xl=");
		return builder.append(xlText).append(", xxl=").append(xxlText).append(")").toString();
	}
}
