/*
 * Keeps the locals of MainViewModel.pruneSplitPackages between suspensions. Each resume stores the
 * value and re-enters that static method with the view model, a null second argument and this
 * frame.
 */
package app.vpn;

import java.util.Set;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume frame for the static pruneSplitPackages. installedPackages keeps its set across a suspension point.
 */
public final class PruneSplitPackagesContinuation extends ContinuationImpl {
    public Set<String> installedPackages;

    public MainViewModel model;
    public int label;

    public Object result;
    public final MainViewModel viewModel;

    /**
     * The completion is the caller's frame, which is resumed once pruneSplitPackages returns its
     * result.
     */
    public PruneSplitPackagesContinuation(MainViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so this frame is reused rather than replaced.
        this.label |= Integer.MIN_VALUE;
        return MainViewModel.pruneSplitPackages(this.viewModel, null, this);
    }
}
