package app.ui.theme;

import material.FocusableView;
import material.FieldColors;
import material.LocalColors;

import palette.Palette;

import runtime.CompositionLocalKey;
import runtime.Composer;
import runtime.RecomposeScope;

import resources.ResourceLoader;

import lambdas.ComposableLambdaHolder;

import app.support.ReferralActionLambda;
import app.support.ticket.ReferralUi;

public abstract class ThemedScreen {
	public static final CompositionLocalKey LocalTextStyle;

	static {
		// LocalTextStyle is set here once, before any ThemedScreen call can read it.
		LocalTextStyle = new CompositionLocalKey(new ResourceLoader(7));
		ReferralUi.createUnsafeLazy(new ResourceLoader(8));
	}

	public static final void ThemedScreen(ComposableLambdaHolder composableLambdaHolder, Composer composer, int i) {
		composer.startRestartGroup(602420106);
		int flags = i;
		// When the caller left bits 1 and 2 clear, the composer is asked: 4 if the lambda changed,
		// 2 if not. A value of 2 with bit 0 clear lets the body be skipped.
		if ((i & 6) == 0) {
			flags |= composer.changed(composableLambdaHolder) ? 4 : 2;
		}
		if ((flags & 3) == 2 && composer.getSkipping()) {
			composer.skipToGroupEnd();
		} else {
			ColorScheme colorScheme = ColorSchemeDefaults.defaults;
			CompositionLocalKey colorsLocal = LocalColors.current;
			// Shifting by 9 moves the lambda's bits 1 to 3 into 10 to 12 (mask 7168), so 4 becomes
			// 2048. 384 sets bits 7 and 8 for the third argument.
			FocusableView.apply(new FieldColors(colorScheme.champagne, colorScheme.background, Palette.primary, Palette.onPrimary, Palette.secondary, colorScheme.info, Palette.onSecondary, Palette.tertiary, Palette.onTertiary, colorScheme.success, Palette.error, Palette.onError, Palette.background, colorScheme.background, colorScheme.textPrimary, colorScheme.surface, colorScheme.textPrimary, Palette.onBackground, Palette.surface, colorScheme.champagne, Palette.onSurface, Palette.surfaceVariant, colorScheme.danger, Palette.onSurfaceVariant, Palette.outline, Palette.outlineVariant, Palette.inverseSurface, Palette.inverseOnSurface, Palette.inversePrimary, Palette.scrim, Palette.unfocused, Palette.disabled, Palette.disabledContent, Palette.hint, Palette.link, Palette.focused), null, TextStyles.textStyles, composableLambdaHolder, composer, flags << 9 & 7168 | 384);
		}
		RecomposeScope endRestartGroup = composer.endRestartGroup();
		if (endRestartGroup != null) {
			// Restarts receive the caller's original i, not the derived flags.
			endRestartGroup.updateBlock = new ReferralActionLambda(i, 1, composableLambdaHolder);
		}
	}
}
