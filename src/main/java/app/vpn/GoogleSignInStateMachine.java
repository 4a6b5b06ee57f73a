package app.vpn;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import ru.fennevo.vpn.core.model.EmailAuthSession;

public final class GoogleSignInStateMachine extends ContinuationImpl {
    public MainViewModel self;
    public EmailAuthSession session;
    public Object result;
    public int label;

    public final MainViewModel service;

    public GoogleSignInStateMachine(MainViewModel service, ContinuationImpl continuation) {
        super(continuation);

        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit set in label marks this as a resumption when verifyGoogleSignIn is
        // re-entered with this frame.
        this.label |= Integer.MIN_VALUE;
        return service.verifyGoogleSignIn(null, null, null, this);
    }
}
