/*
 * Keeps refreshSupportChat's state while it is suspended; each resume stores the value and calls
 * back in.
 */
package app.vpn;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume frame for refreshSupportChat. force survives its suspension points.
 */
public final class RefreshSupportChatContinuation extends ContinuationImpl {
    public MainViewModel model;
    public boolean force;

    /**
     * The resumed value or failure.
     */
    public Object result;
    public int label;
    public final MainViewModel viewModel;

    public RefreshSupportChatContinuation(MainViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so refreshSupportChat reuses this frame.
        this.label |= Integer.MIN_VALUE;
        // False is passed on every resume; the first call's flag is the force field, not this
        // argument.
        return this.viewModel.refreshSupportChat(false, this);
    }
}
