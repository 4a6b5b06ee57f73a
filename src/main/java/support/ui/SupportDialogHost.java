package support.ui;

import material.ScaffoldCommons;

import base.Unit;

import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.MutableStateHolder;

import lambda.ComposableLambdaFactory;

import app.support.StateSetter;
import app.ui.theme.ColorScheme;

import functions.ComposableLambda;
import functions.Invokable;

/**
 * Shows a dialog. Its first callback is a remembered StateSetter over state, and its content is
 * the kind-0 TextButtonLabel. ticketState holds the colour scheme for that label.
 */
public final class SupportDialogHost implements ComposableLambda {
    public final MutableStateHolder state;
    public final boolean dismissable;
    public final ColorScheme ticketState;

    public SupportDialogHost(MutableStateHolder mutableStateHolder, boolean z, ColorScheme colorScheme) {
        this.state = mutableStateHolder;
        this.dismissable = z;
        this.ticketState = colorScheme;
    }

    @Override // functions.ComposableLambda
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        Number flags = (Number) arg2;
        if ((flags.intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipCurrentGroup();
        } else {
            composer.startGroup(-1991327085);
            MutableStateHolder state = this.state;
            boolean stateChanged = composer.changed(state);
            Object rememberedValue = composer.rememberedValue();
            // The setter is recreated only when the state holder changes or nothing was remembered
            // yet.
            if (stateChanged || rememberedValue == ComposerEmpty.EMPTY) {
                rememberedValue = new StateSetter(state, 4);
                composer.updateRememberedValue(rememberedValue);
            }
            Invokable invokable = (Invokable) rememberedValue;
            composer.endGroup(false);
            // dismissable is passed inverted.
            ScaffoldCommons.Dialog(invokable, null, !this.dismissable, null, null, null, null, null, null, ComposableLambdaFactory.composableLambda(-1424293847, new TextButtonLabel(ticketState, 0), composer), composer, 805306368, 506);
        }
        return Unit.INSTANCE;
    }
}
