/*
 * Function2 that redraws a screen by passing its twelve captured values and two masks to
 * AppScreens.SignInScreen in field order. invoke casts its first argument to Composer, ignores the
 * second, and derives masks from the stored ones on every call while leaving the fields untouched.
 * Since all fields are final and the booleans are copied at construction, each redraw through one
 * instance passes the same booleans and references it was built with.
 */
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
    public final String contactEmail;
    public final Language language;
    public final boolean emailCodeRequested;
    public final boolean authBusy;
    public final UiNotice notice;
    public final Function2 requestEmailCode;
    public final Function3 verifyEmail;
    public final Function1 signInWithGoogle;
    public final Function1 changeLanguage;
    public final Function0 openSupportEmail;
    public final Function0 clearNotice;
    public final Modifier modifier;
    public final int mChanged;
    public final int mDefaults;

    /**
     * Argument order must match SignInScreen. signInWithGoogle and changeLanguage are both
     * Function1, and openSupportEmail and clearNotice are both Function0, so swapping either pair
     * compiles but wires the wrong actions.
     */
    public ScreenContentLambda(String contactEmail, Language language, boolean emailCodeRequested, boolean authBusy, UiNotice notice, Function2 requestEmailCode, Function3 verifyEmail, Function1 signInWithGoogle, Function1 changeLanguage, Function0 openSupportEmail, Function0 clearNotice, Modifier modifier, int changed, int defaults) {
        this.contactEmail = contactEmail;
        this.language = language;
        this.emailCodeRequested = emailCodeRequested;
        this.authBusy = authBusy;
        this.notice = notice;
        this.requestEmailCode = requestEmailCode;
        this.verifyEmail = verifyEmail;
        this.signInWithGoogle = signInWithGoogle;
        this.changeLanguage = changeLanguage;
        this.openSupportEmail = openSupportEmail;
        this.clearNotice = clearNotice;
        this.modifier = modifier;
        this.mChanged = changed;
        this.mDefaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object flags) {
        Composer composer = (Composer)composerObject;
        // mChanged gets bit 0 before updateChangedFlags, so a stored 4 goes in as 5; mDefaults is
        // passed through as stored.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.mChanged | 1);
        int defaults = RecomposeScopeImplKt.updateChangedFlags(this.mDefaults);
        AppScreens.SignInScreen(
                this.contactEmail, 
                this.language, 
                this.emailCodeRequested, 
                this.authBusy, 
                this.notice, 
                this.requestEmailCode, 
                this.verifyEmail, 
                this.signInWithGoogle, 
                this.changeLanguage, 
                this.openSupportEmail, 
                this.clearNotice, 
                this.modifier, 
                composer, 
                changed, 
                defaults
        );
        // Function2 must return a value, so the Unit singleton stands for no result.
        return Unit.INSTANCE;
    }
}
