package support.ui;

import layout.SpacerHelper;

import material.TextCommons;

import base.Unit;

import app.ui.theme.ColorScheme;

import functions.ComposableFunction3;

import intrinsics.Intrinsics;

import resources.CanvasMath;

import runtime.Composer;

/**
 * Text-button label. kind selects one of three string resources, all drawn in textSecondary with
 * the default style.
 */
public final class TextButtonLabel implements ComposableFunction3 {
    public final int kind;
    public final ColorScheme state;

    /**
     * Any kind other than 0 or 1 falls to the default branch.
     */
    public TextButtonLabel(ColorScheme state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override // functions.ComposableFunction3
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        switch (this.kind) {
            case 0:
                SpacerHelper spacerHelper = (SpacerHelper) arg1;
                Composer composer = (Composer) arg2;
                Number flags = (Number) arg3;
                // The receiver must be non-null, otherwise this check throws before anything is
                // drawn.
                Intrinsics.checkNotNullParameter("$this$TextButton", spacerHelper);
                // The body is skipped only when flags & 17 equals 16 and the composer can skip.
                if ((flags.intValue() & 17) == 16 && composer.isSkipping()) {
                    composer.skipCurrentGroup();
                } else {
                    TextCommons.Text(CanvasMath.stringResource(2131624361, composer), null, this.state.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                }
                return Unit.INSTANCE;
            case 1:
                SpacerHelper spacerHelper2 = (SpacerHelper) arg1;
                Composer composer2 = (Composer) arg2;
                Number flags2 = (Number) arg3;
                Intrinsics.checkNotNullParameter("$this$TextButton", spacerHelper2);
                if ((flags2.intValue() & 17) == 16 && composer2.isSkipping()) {
                    composer2.skipCurrentGroup();
                } else {
                    TextCommons.Text(CanvasMath.stringResource(2131624394, composer2), null, this.state.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131066);
                }
                return Unit.INSTANCE;
            default:
                SpacerHelper spacerHelper3 = (SpacerHelper) arg1;
                Composer composer3 = (Composer) arg2;
                Number flags3 = (Number) arg3;
                Intrinsics.checkNotNullParameter("$this$TextButton", spacerHelper3);
                if ((flags3.intValue() & 17) == 16 && composer3.isSkipping()) {
                    composer3.skipCurrentGroup();
                } else {
                    TextCommons.Text(CanvasMath.stringResource(2131624370, composer3), null, this.state.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131066);
                }
                return Unit.INSTANCE;
        }
    }
}
