/*
 * Keeps refreshSupportChatOnce's state while it is suspended. The base class calls invokeSuspend
 * on each resume, and that call stores the value first.
 */
package app.vpn;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume frame for refreshSupportChatOnce, which this resumes.
 */
public final class RefreshSupportChatOnceContinuation extends ContinuationImpl {
    /**
     * The view model held across a suspension; the constructor sets only viewModel.
     */
    public MainViewModel model;
    public int label;
    /**
     * The resumed value or failure.
     */
    public Object result;
    public final MainViewModel viewModel;

    public RefreshSupportChatOnceContinuation(MainViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so the callee reuses this frame instead of starting fresh.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.refreshSupportChatOnce(false, this);
    }
}
