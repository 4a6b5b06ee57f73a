package app.signin;

import A1.k_2;

/* Delivers an exception to the callback of a sign-in controller; every kind does the same. */
public final class ResultRunnable implements Runnable {

    public final s1.e_2 exception;

    public final k_2 signInSession;

    public final int kind;

    public ResultRunnable(k_2 signInSession, s1.e_2 exception, int kind) {
        this.kind = kind;
        this.signInSession = signInSession;
        this.exception = exception;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        s1.e_2 exception = this.exception;
        k_2 signInSession = this.signInSession;
        // Each branch casts the result of signInSession.d() to U3.w_2. A different type throws
        // ClassCastException. The exception is passed as is, even null.
        switch (kind) {
            case 0:
                ((U3.w_2) signInSession.d()).a(exception);
                return;
            case 1:
                ((U3.w_2) signInSession.d()).a(exception);
                return;
            default:
                ((U3.w_2) signInSession.d()).a(exception);
                return;
        }
    }
}
