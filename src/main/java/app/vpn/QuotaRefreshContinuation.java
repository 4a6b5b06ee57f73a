/*
 * Holds the suspension state of MainViewModel.runFrequentRefresh; on resume it stores the result,
 * sets the sign bit of label and calls that function again with itself.
 */
package app.vpn;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class QuotaRefreshContinuation extends ContinuationImpl {
    public MainViewModel model;
    public int label;
    public Object result;
    public final MainViewModel viewModel;

    public QuotaRefreshContinuation(MainViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR sets only the top bit and keeps the lower bits of label intact.
        this.label |= Integer.MIN_VALUE;
        return MainViewModel.runFrequentRefresh(this.viewModel, this);
    }
}
