/*
 * Keeps the state of the static MainViewModel.runPeriodicSync while it is suspended. Each resume
 * stores the value and calls runPeriodicSync with the view model and this frame.
 */
package app.vpn;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume frame for runPeriodicSync, which this resumes.
 */
public final class RunPeriodicSyncContinuation extends ContinuationImpl {
    /**
     * Held across a suspension; the constructor does not set it.
     */
    public MainViewModel model;
    public int label;
    /**
     * The resumed value or failure.
     */
    public Object result;
    public final MainViewModel viewModel;

    public RunPeriodicSyncContinuation(MainViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so runPeriodicSync reuses this frame instead of starting
        // fresh.
        this.label |= Integer.MIN_VALUE;
        return MainViewModel.runPeriodicSync(this.viewModel, this);
    }
}
