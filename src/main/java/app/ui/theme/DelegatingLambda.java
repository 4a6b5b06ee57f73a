package app.ui.theme;

import functions.ComposableLambda;

import callbacks.ComposeCallback;

import canvas.CanvasMath;

import core.Unit;

import app.ui.compose.VpnComposables;

import runtime.Composer;
import runtime.ComposerUpdater;

/**
 * classId picks the call. 0 treats target as a ComposeCallback for CanvasMath.drawContent; any
 * other value treats it as a String for InfoChip, and a target of the wrong type fails the cast.
 */
public final class DelegatingLambda implements ComposableLambda {
	public final int classId;
	public final Object target;
	public final boolean animated;
	public final int changed;
	public final int defaultMask;

	public DelegatingLambda(Object target, boolean animated, int changed, int defaultMask, int classId) {
		this.classId = classId;
		this.target = target;
		this.animated = animated;
		this.changed = changed;
		this.defaultMask = defaultMask;
	}

	@Override
	public Object invoke(Object composer, Object obj) {
		int updateChangedFlags;
		Composer composer2 = (Composer) composer;
		((Integer) obj).getClass();
		switch (this.classId) {
			case 0:
				updateChangedFlags = ComposerUpdater.updateChangedFlags(this.changed | 1);
				CanvasMath.drawContent((ComposeCallback) target, animated, composer2, updateChangedFlags, defaultMask);

				break;
			default:
				updateChangedFlags = ComposerUpdater.updateChangedFlags(this.changed | 1);
				VpnComposables.InfoChip((String) target, animated, composer2, updateChangedFlags, defaultMask);

				break;
		}
		return Unit.INSTANCE;
	}
}
