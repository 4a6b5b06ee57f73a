/*
 * Turns a UI event into a coroutine launched in the captured scope, with kind choosing the work.
 * Kind 0 opens a support attachment snapshot, kind 1 starts Google sign-in with a referral code,
 * and any other value changes the language. invoke returns Unit right after launch, without
 * waiting for the coroutine.
 */
package app.support;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import app.ui.splittunnel.Language;

import ru.fennevo.vpn.MainActivity;
import ru.fennevo.vpn.core.model.SupportAttachmentSnapshot;

public final class SupportEventHandler implements Function1 {
    public final int kind;
    public final MainActivity activity;
    public final CoroutineScope scope;

    /**
     * This constructor always selects kind 1, the sign-in branch.
     */
    public SupportEventHandler(MainActivity mainActivity, CoroutineScope coroutineScope) {
        this.kind = 1;
        this.activity = mainActivity;
        this.scope = coroutineScope;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = this.scope;
        MainActivity mainActivity = this.activity;
        // The argument's type must match the kind, or the cast fails before anything is launched.
        switch (kind) {
            case 0:
                SupportAttachmentSnapshot supportAttachmentSnapshot = (SupportAttachmentSnapshot) obj;
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OpenAttachment(mainActivity, supportAttachmentSnapshot, null));
                break;
            case 1:
                String referralCode = (String) obj;
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SignInWithGoogle(mainActivity, referralCode, null));
                break;
            default:
                Language language = (Language) obj;
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChangeLanguage(mainActivity, language, null));
                break;
        }
        return unit;
    }

    /**
     * General form that stores kind as given, so any value other than 0 or 1 means a language
     * change.
     */
    public SupportEventHandler(CoroutineScope coroutineScope, MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.scope = coroutineScope;
        this.activity = mainActivity;
    }
}
