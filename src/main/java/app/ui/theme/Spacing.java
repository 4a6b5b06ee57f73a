package app.ui.theme;

import helpers.ComposeRestarter;

import units.DimenUtils;

/**
 * Six fixed spacing steps from 4 to 32, in dp going by the DimenUtils calls. The fields are final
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
		if (!DimenUtils.equalsDp(xs, spacing.xs) || !DimenUtils.equalsDp(sm, spacing.sm)) {
			return false;
		}
		if (!DimenUtils.equalsDp(md, spacing.md) || !DimenUtils.equalsDp(lg, spacing.lg)) {
			return false;
		}
		return DimenUtils.equalsDp(xl, spacing.xl) && DimenUtils.equalsDp(xxl, spacing.xxl);
	}

	public int hashCode() {
		// Same chain as the colours: xs times 31 seeds it, sm to xl fold in with 31, and xxl is
		// added last.
		return Float.hashCode(xxl) + ComposeRestarter.combineFloatHash(xl, ComposeRestarter.combineFloatHash(lg, ComposeRestarter.combineFloatHash(md, ComposeRestarter.combineFloatHash(sm, Float.hashCode(xs) * 31, 31), 31), 31), 31);
	}

	public String toString() {
		String l = DimenUtils.toDpString(xs);
		String smText = DimenUtils.toDpString(sm);
		String mdText = DimenUtils.toDpString(md);
		String lgText = DimenUtils.toDpString(lg);
		String xlText = DimenUtils.toDpString(xl);
		String xxlText = DimenUtils.toDpString(xxl);
		StringBuilder builder = ComposeRestarter.startFields("FennevoSpacing(xs=", l, ", sm=", smText, ", md=");
		ComposeRestarter.appendFields(builder, mdText, ", lg=", lgText, ", xl=");
		return builder.append(xlText).append(", xxl=").append(xxlText).append(")").toString();
	}
}
