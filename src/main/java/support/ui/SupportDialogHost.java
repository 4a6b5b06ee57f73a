/*
 * Draws a text button as a two-argument composable. The click handler is a StateSetter over the
 * captured state holder, kept in the composer's remembered slot. The content is a TextButtonLabel
 * of kind 0 using the captured colour scheme. dismissable only decides whether the button is
 * enabled.
 */
package support.ui;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.support.StateSetter;
import app.ui.theme.ColorScheme;

/**
 * Shows a dialog. Its first callback is a remembered StateSetter over state, and its content is
 * the kind-0 TextButtonLabel. colors holds the colour scheme for that label.
 */
public final class SupportDialogHost implements Function2 {
    public final MutableState state;
    public final boolean dismissable;
    public final ColorScheme colors;

    public SupportDialogHost(MutableState state, boolean dismissable, ColorScheme colors) {
        this.state = state;
        this.dismissable = dismissable;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        Number flags = (Number) arg2;
        // Nothing is redrawn only when the flags, masked with 3, equal 2 and the composer is
        // skipping. Flags 0, 1 or 3 run the body.
        if ((flags.intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(-1991327085);
            MutableState state = this.state;
            boolean stateChanged = composer.changed(state);
            Object rememberedValue = composer.rememberedValue();
            // The handler is rebuilt on first composition or when the state holder itself changes,
            // so clicks reach the current holder.
            if (stateChanged || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new StateSetter(state, 4);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 invokable = (Function0) rememberedValue;
            composer.endReplaceGroup();
            // The button is enabled exactly when dismissable is false. The label is wrapped with
            // rememberComposableLambda under a fixed key, so one composable lambda is kept across
            // recompositions.
            ButtonKt.TextButton(invokable, null, !this.dismissable, null, null, null, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(-1424293847, true, new TextButtonLabel(colors, 0), composer, 54), composer, 805306368, 506);
        }
        return Unit.INSTANCE;
    }
}
