/*
 * Function0 whose mKind picks one captured action, with the generic fields primary, secondary and
 * handler reinterpreted per kind. Kind 0 reads two string states and passes them to a Function2
 * handler. Kind 1 clears a state, runs the handler and selects HomeTab.Subscription, and kind 2
 * sets the error state false, the loading state true and bumps a reload counter. Kinds 3, 4 and
 * any other value post a DispatchRunnable built from primary and secondary onto the Executor held
 * in handler.
 */
package app.support;

import androidx.compose.runtime.MutableState;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.exceptions.GetCredentialException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.signin.DispatchRunnable;

import java.util.concurrent.Executor;

// mKind selects which captured action invoke() runs.
public final class DispatchAction implements Function0 {
    public final int mKind;
    public final Object primary;
    public final Object secondary;
    public final Object handler;

    public DispatchAction(MutableState errorShown, MutableState loading, MutableState reloadKey) {
        this.mKind = 2;
        this.primary = errorShown;
        this.secondary = loading;
        this.handler = reloadKey;
    }

    /**
     * Takes handler before primary and secondary, unlike the field order; the kind passed must be
     * one whose casts in invoke match the objects given.
     */
    public DispatchAction(Object handler, Object primary, Object secondary, int kind) {
        this.mKind = kind;
        this.handler = handler;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke() {
        switch (this.mKind) {
            // Every kind not listed below, such as 5 or -1, posts the callback's onError with the
            // exception on the executor.
            default: {
                ((Executor)this.handler).execute(new DispatchRunnable((CredentialManagerCallback)this.primary, 14, (GetCredentialException)this.secondary));
                return Unit.INSTANCE;
            }
            case 4: {
                ((Executor)this.handler).execute(new DispatchRunnable((CredentialManagerCallback)this.primary, 14, this.secondary));
                return Unit.INSTANCE;
            }
            case 3: {
                ((Executor)this.handler).execute(new DispatchRunnable((CredentialManagerCallback)this.primary, 13, this.secondary));
                return Unit.INSTANCE;
            }
            case 2: {
                ((MutableState)this.primary).setValue(false);
                ((MutableState)this.secondary).setValue(true);
                MutableState reloadKey = (MutableState)this.handler;
                // The counter must hold a Number: a value of 3 becomes 4, while a null value makes
                // intValue throw NullPointerException.
                reloadKey.setValue(((Number)reloadKey.getValue()).intValue() + 1);
                return Unit.INSTANCE;
            }
            case 1: {
                ((MutableState)this.primary).setValue(false);
                ((Function0)this.handler).invoke();
                ((MutableState)this.secondary).setValue(HomeTab.Subscription);
                return Unit.INSTANCE;
            }
            // Kind 0 has no body, so control leaves the switch and runs the statements below.
            case 0: 
        }
        String contactEmail = (String)((MutableState)this.primary).getValue();
        String referralCode = (String)((MutableState)this.secondary).getValue();
        ((Function2)this.handler).invoke(contactEmail, referralCode);
        return Unit.INSTANCE;
    }
}
