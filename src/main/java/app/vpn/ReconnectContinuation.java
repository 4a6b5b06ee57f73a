/*
 * Holds the suspension state of MainViewModel.onTrafficLimitExceeded; on resume it stores the
 * result, sets the sign bit of label and calls back in with itself.
 */
package app.vpn;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReconnectContinuation extends ContinuationImpl {
    public MainViewModel model;
    public int label;
    public Object result;
    public final MainViewModel viewModel;

    public ReconnectContinuation(MainViewModel sessionViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = sessionViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The first argument is passed as null on this resume path.
        return this.viewModel.onTrafficLimitExceeded(null, this);
    }
}
