/*
 * Wraps content in MaterialTheme, using a dark Material color scheme mapped from
 * ColorSchemeDefaults.defaults and the typography from TextStyles, inside a restart group that
 * Compose can skip or re-run. The static block fills LocalColors once at class initialisation.
 */
package app.ui.theme;

import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;

import app.interop.KotlinMangledCalls;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function2;

import app.ui.theme.DefaultValueFactory;

import app.support.ReferralActionLambda;

public abstract class ThemedScreen {
	public static final ProvidableCompositionLocal LocalColors;

	static {
		// LocalColors is set here once, before any ThemedScreen call can read it.
		LocalColors = CompositionLocalKt.staticCompositionLocalOf(new DefaultValueFactory(7));
		LazyKt.lazy(LazyThreadSafetyMode.NONE, new DefaultValueFactory(8));
	}

	public static final void ThemedScreen(Function2 content, Composer composer, int changed) {
		composer.startRestartGroup(602420106);
		int dirty = changed;
		// When the bits under mask 6 are empty, the caller gave no change info for content, so the
		// composer is asked: 4 marks it changed, 2 unchanged.
		if ((changed & 6) == 0) {
			dirty |= composer.changed(content) ? 4 : 2;
		}
		// Skips only when content is known unchanged and the composer allows skipping.
		if ((dirty & 3) == 2 && composer.getSkipping()) {
			composer.skipToGroupEnd();
		} else {
			ColorScheme colorScheme = ColorSchemeDefaults.defaults;
			ProvidableCompositionLocal colorsLocal = ColorSchemeKt.getLocalColorScheme();
			// Passes champagne as primary, background as onPrimary and background, info as
			// secondary, success as tertiary, textPrimary on background and surface, and danger as
			// error; the shift moves content's change bits into MaterialTheme's slot for its
			// fourth argument.
			MaterialThemeKt.MaterialTheme((androidx.compose.material3.ColorScheme) KotlinMangledCalls.call(ColorSchemeKt.class, "darkColorScheme-C-Xl9yA$default", colorScheme.champagne, colorScheme.background, 0L, 0L, 0L, colorScheme.info, 0L, 0L, 0L, colorScheme.success, 0L, 0L, 0L, colorScheme.background, colorScheme.textPrimary, colorScheme.surface, colorScheme.textPrimary, 0L, 0L, 0L, 0L, 0L, colorScheme.danger, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -4317732, 15, null), null, TextStyles.typography, content, composer, dirty << 9 & 7168 | 384, 2);
		}
		ScopeUpdateScope scope = composer.endRestartGroup();
		if (scope != null) {
			// Restarts receive the caller's original changed, not the derived dirty.
			scope.updateScope(new ReferralActionLambda(changed, 1, content));
		}
	}
}
