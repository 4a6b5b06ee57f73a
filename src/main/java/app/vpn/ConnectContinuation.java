package app.vpn;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume frame for refreshSupportChat. isEnabled survives its suspension points.
 */
public final class ConnectContinuation extends ContinuationImpl {
    public MainViewModel model;
    public boolean isEnabled;

    public Object result;
    public int label;
    public final MainViewModel viewModel;

    public ConnectContinuation(MainViewModel sessionViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = sessionViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so refreshSupportChat reuses this frame.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.refreshSupportChat(false, this);
    }
}
