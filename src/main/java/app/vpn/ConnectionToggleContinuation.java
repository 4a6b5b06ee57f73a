package app.vpn;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume frame for refreshAll. pendingState, currentState and isEnabled survive its suspension
 * points.
 */
public final class ConnectionToggleContinuation extends ContinuationImpl {
    public MainViewModel model;
    public Object pendingState;
    public Object currentState;
    public boolean isEnabled;

    public Object result;
    public int label;
    public final MainViewModel viewModel;

    public ConnectionToggleContinuation(MainViewModel sessionViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = sessionViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so refreshAll reuses this frame.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.refreshAll(false, this);
    }
}
