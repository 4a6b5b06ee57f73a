package app.signin;

import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.playservices.controllers.GetSignInIntent.CredentialProviderGetSignInIntentController;

/* Delivers an exception to the callback of a sign-in controller; every kind does the same. */
public final class ResultRunnable implements Runnable {

    public final GetCredentialException exception;

    public final CredentialProviderGetSignInIntentController signInSession;

    public final int kind;

    public ResultRunnable(CredentialProviderGetSignInIntentController signInSession, GetCredentialException exception, int kind) {
        this.kind = kind;
        this.signInSession = signInSession;
        this.exception = exception;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        GetCredentialException exception = this.exception;
        CredentialProviderGetSignInIntentController signInSession = this.signInSession;
        // Each branch hands the exception to the controller's callback as is, even null.
        switch (kind) {
            case 0:
                signInSession.getCallback().onError(exception);
                return;
            case 1:
                signInSession.getCallback().onError(exception);
                return;
            default:
                signInSession.getCallback().onError(exception);
                return;
        }
    }
}
