package app.support;

import app.functions.ComposableLambda;
import app.functions.Invokable;

import app.ui.layout.ComposeCallback;

import app.ui.buttons.ButtonRow;

import app.runtime.ComposerScope;
import app.runtime.ComposerUpdater;

import app.result.EmptyResult;

// mKind selects which button invoke() renders.
public final class ActionLambda implements ComposableLambda {
    /**
     * Kind 0 renders button A; every other value renders button B.
     */
    public final int mKind;
    public final Invokable onClick;
    public final ComposeCallback paymentState;
    public final int mChanged;

    public ActionLambda(Invokable onClick, ComposeCallback paymentState, int changed, int kind) {
        this.mKind = kind;
        this.onClick = onClick;
        this.paymentState = paymentState;
        this.mChanged = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object flags) {
        int n = this.mKind;
        ComposerScope composer = (ComposerScope)composerObject;
        if (n == 0) {
            // Both branches set bit 0 of the stored mask before updating; for example, 4 becomes
            // 5.
            int changed = ComposerUpdater.updateChangedFlags(this.mChanged | 1);
            ButtonRow.renderButtonA(this.onClick, this.paymentState, composer, changed);
            return EmptyResult.INSTANCE;
        } else {
            int changed = ComposerUpdater.updateChangedFlags(this.mChanged | 1);
            ButtonRow.renderButtonB(this.onClick, this.paymentState, composer, changed);
            return EmptyResult.INSTANCE;
        }
    }
}
