package app.ui.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui.theme.CanvasMath;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.compose.VpnComposables;

/**
 * kind picks the call. 0 treats target as a Modifier for CanvasMath.Logo; any
 * other value treats it as a String for InfoChip, and a target of the wrong type fails the cast.
 */
public final class DelegatingLambda implements Function2 {
	public final int kind;
	public final Object target;
	public final boolean highlighted;
	public final int changed;
	public final int defaultMask;

	public DelegatingLambda(Object target, boolean highlighted, int changed, int defaultMask, int kind) {
		this.kind = kind;
		this.target = target;
		this.highlighted = highlighted;
		this.changed = changed;
		this.defaultMask = defaultMask;
	}

	@Override
	public Object invoke(Object composerArg, Object changedArg) {
		int updateChangedFlags;
		Composer composer = (Composer) composerArg;
		((Integer) changedArg).getClass();
		switch (this.kind) {
			case 0:
				updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
				CanvasMath.Logo((Modifier) target, highlighted, composer, updateChangedFlags, defaultMask);

				break;
			default:
				updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
				VpnComposables.InfoChip((String) target, highlighted, composer, updateChangedFlags, defaultMask);

				break;
		}
		return Unit.INSTANCE;
	}
}
