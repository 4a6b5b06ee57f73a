/*
 * Holds the suspension state of MainViewModel.pruneSplitPackages, including a SplitTunnelSettings
 * slot; on resume it stores the result, sets the sign bit of label and re-enters that function.
 */
package app.vpn;

import ru.fennevo.vpn.core.model.SplitTunnelSettings;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SplitTunnelContinuation extends ContinuationImpl {
    public MainViewModel model;
    public SplitTunnelSettings settings;

    public Object result;
    public int label;
    public final MainViewModel viewModel;

    public SplitTunnelContinuation(MainViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The settings argument is passed as null when resuming.
        return this.viewModel.pruneSplitPackages(null, this);
    }
}
