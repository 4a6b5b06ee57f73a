/*
 * Keeps the suspended state of MainViewModel.findOpenTicketId between calls, and re-enters that
 * function with this frame when resumed.
 */
package app.vpn;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FindOpenTicketIdContinuation extends ContinuationImpl {
    public final MainViewModel this$0;
    /**
     * The view model, kept across a suspension point.
     */
    public MainViewModel L$0;
    /**
     * The resumed call's outcome, kept for findOpenTicketId to read on re-entry.
     */
    public Object result;
    public int label;

    public FindOpenTicketIdContinuation(MainViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Sets the sign bit of label, keeping its lower bits, then re-enters findOpenTicketId with
        // this frame.
        return this.this$0.findOpenTicketId(this);
    }
}
