package app.support;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.ui.splittunnel.Language;

import app.vpn.UiNotice;

import ui.AppScreens;

/**
 * Captures every argument of one AppScreens.render call, so the content can be drawn again with the
 * same values and masks.
 */
public final class ScreenContentLambda implements Function2 {
    public final String link;
    public final Language sessionState;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final UiNotice subject;
    public final Function2 composableLambda;
    public final Function3 tripleCallback;
    public final Function1 clickCallback;
    public final Function1 clickCallback2;
    public final Function0 invokable;
    public final Function0 paymentViewModel;
    public final Modifier paymentState;
    public final int mChanged;
    public final int mDefaults;

    public ScreenContentLambda(String link, Language sessionState, boolean firstFlag, boolean secondFlag, UiNotice subject, Function2 composableLambda, Function3 tripleCallback, Function1 clickCallback, Function1 clickCallback2, Function0 invokable, Function0 paymentViewModel, Modifier paymentState, int changed, int defaults) {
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
        Composer composer = (Composer)composerObject;
        // Bit 0 of the changed mask is set before updating (6 becomes 7). The defaults mask is
        // updated without it.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.mChanged | 1);
        int defaults = RecomposeScopeImplKt.updateChangedFlags(this.mDefaults);
        AppScreens.SignInScreen(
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
        return Unit.INSTANCE;
    }
}
