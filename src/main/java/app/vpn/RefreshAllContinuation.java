/*
 * Keeps refreshAll's state while it is suspended; the base class calls invokeSuspend on each
 * resume.
 */
package app.vpn;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume frame for refreshAll. pendingState, currentState and reconnectVpn survive its suspension
 * points.
 */
public final class RefreshAllContinuation extends ContinuationImpl {
    public MainViewModel model;
    public Object pendingState;
    public Object currentState;
    public boolean reconnectVpn;

    /**
     * The resumed value or failure, saved first on each resume.
     */
    public Object result;
    public int label;
    public final MainViewModel viewModel;

    public RefreshAllContinuation(MainViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so refreshAll reuses this frame.
        this.label |= Integer.MIN_VALUE;
        // The false literal is passed on every resume; the first call's flag is the reconnectVpn
        // field, not this argument.
        return this.viewModel.refreshAll(false, this);
    }
}
