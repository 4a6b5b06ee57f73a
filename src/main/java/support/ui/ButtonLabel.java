package support.ui;

import layout.SpacerHelper;

import node.StringResources;

import material.TextCommons;

import base.Unit;

import runtime.Composer;

import functions.ComposableFunction3;

import intrinsics.Intrinsics;

/**
 * Button label showing one of two string resources, chosen by selected. Each lookup passes its own
 * key.
 */
public final class ButtonLabel implements ComposableFunction3 {
    public final boolean selected;

    public ButtonLabel(boolean z) {
        this.selected = z;
    }

    @Override // functions.ComposableFunction3
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        SpacerHelper spacerHelper = (SpacerHelper) arg1;
        Composer composer = (Composer) arg2;
        Number flags = (Number) arg3;
        Intrinsics.checkNotNullParameter("$this$Button", spacerHelper);
        // The body is skipped only when flags & 17 equals 16 and the composer can skip.
        if ((flags.intValue() & 17) == 16 && composer.isSkipping()) {
            composer.skipCurrentGroup();
        } else {
            TextCommons.Text(this.selected ? StringResources.stringResource(composer, -1339267254, 2131624360, composer, false) : StringResources.stringResource(composer, -1339169976, 2131624359, composer, false), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }
}
