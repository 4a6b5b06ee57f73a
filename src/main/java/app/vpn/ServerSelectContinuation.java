package app.vpn;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume frame for sendEmailCode. serverId survives its suspension points.
 */
public final class ServerSelectContinuation extends ContinuationImpl {
    public MainViewModel model;
    public String serverId;

    public Object result;
    public int label;
    public final MainViewModel viewModel;

    public ServerSelectContinuation(MainViewModel sessionViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = sessionViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so sendEmailCode reuses this frame.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.sendEmailCode(null, null, this);
    }
}
