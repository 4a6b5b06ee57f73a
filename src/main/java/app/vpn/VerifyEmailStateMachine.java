/*
 * Continuation holding the state of MainViewModel.verifyEmail across suspensions. invokeSuspend
 * records the value it is resumed with, sets the sign bit of label and re-enters verifyEmail with
 * this object as the continuation.
 */
package app.vpn;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class VerifyEmailStateMachine extends ContinuationImpl {
    public MainViewModel model;
    public Object data;
    public Object result;

    public int label;

    public final MainViewModel viewModel;

    public VerifyEmailStateMachine(MainViewModel viewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);

        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return viewModel.verifyEmail(null, null, null, this);
    }
}
