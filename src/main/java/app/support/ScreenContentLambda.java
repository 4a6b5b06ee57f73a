package app.support;

import app.ui.splittunnel.Language;

import app.vpn.AccountError;

import app.functions.ClickCallback;
import app.functions.ComposableLambda;
import app.functions.Invokable;
import app.functions.TripleCallback;

import app.ui.layout.ComposeCallback;

import app.ui.buttons.ButtonRow;

import app.runtime.ComposerScope;
import app.runtime.ComposerUpdater;

import app.result.EmptyResult;

/**
 * Captures every argument of one ButtonRow.render call, so the content can be drawn again with the
 * same values and masks.
 */
public final class ScreenContentLambda implements ComposableLambda {
    public final String link;
    public final Language sessionState;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final AccountError subject;
    public final ComposableLambda composableLambda;
    public final TripleCallback tripleCallback;
    public final ClickCallback clickCallback;
    public final ClickCallback clickCallback2;
    public final Invokable invokable;
    public final Invokable paymentViewModel;
    public final ComposeCallback paymentState;
    public final int mChanged;
    public final int mDefaults;

    public ScreenContentLambda(String link, Language sessionState, boolean firstFlag, boolean secondFlag, AccountError subject, ComposableLambda composableLambda, TripleCallback tripleCallback, ClickCallback clickCallback, ClickCallback clickCallback2, Invokable invokable, Invokable paymentViewModel, ComposeCallback paymentState, int changed, int defaults) {
        this.link = link;
        this.sessionState = sessionState;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.subject = subject;
        this.composableLambda = composableLambda;
        this.tripleCallback = tripleCallback;
        this.clickCallback = clickCallback;
        this.clickCallback2 = clickCallback2;
        this.invokable = invokable;
        this.paymentViewModel = paymentViewModel;
        this.paymentState = paymentState;
        this.mChanged = changed;
        this.mDefaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object flags) {
        ComposerScope composer = (ComposerScope)composerObject;
        // Bit 0 of the changed mask is set before updating (6 becomes 7). The defaults mask is
        // updated without it.
        int changed = ComposerUpdater.updateChangedFlags(this.mChanged | 1);
        int defaults = ComposerUpdater.updateChangedFlags(this.mDefaults);
        ButtonRow.render(
                this.link, 
                this.sessionState, 
                this.firstFlag, 
                this.secondFlag, 
                this.subject, 
                this.composableLambda, 
                this.tripleCallback, 
                this.clickCallback, 
                this.clickCallback2, 
                this.invokable, 
                this.paymentViewModel, 
                this.paymentState, 
                composer, 
                changed, 
                defaults
        );
        return EmptyResult.INSTANCE;
    }
}
