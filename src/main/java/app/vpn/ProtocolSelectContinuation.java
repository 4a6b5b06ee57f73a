package app.vpn;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume frame for selectLanguage. protocolName survives its suspension points.
 */
public final class ProtocolSelectContinuation extends ContinuationImpl {
    public MainViewModel model;
    public String protocolName;

    public Object result;
    public int label;
    public final MainViewModel viewModel;

    public ProtocolSelectContinuation(MainViewModel sessionViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = sessionViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so selectLanguage reuses this frame.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.selectLanguage(null, this);
    }
}
