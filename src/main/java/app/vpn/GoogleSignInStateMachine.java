/*
 * Holds the suspended state of MainViewModel.verifyGoogleSignIn, with model and session kept
 * across suspensions. On resumption invokeSuspend stores the result, sets label's sign bit and
 * re-enters verifyGoogleSignIn with this object as its continuation.
 */
package app.vpn;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import ru.fennevo.vpn.core.model.EmailAuthSession;

public final class GoogleSignInStateMachine extends ContinuationImpl {
    public MainViewModel model;
    public EmailAuthSession session;
    public Object result;
    public int label;

    public final MainViewModel viewModel;

    public GoogleSignInStateMachine(MainViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);

        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return viewModel.verifyGoogleSignIn(null, null, null, this);
    }
}
