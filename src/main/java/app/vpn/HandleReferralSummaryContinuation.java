/*
 * Carries the locals of handleReferralSummary across its suspension points and resumes that
 * function with the same frame.
 */
package app.vpn;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.Set;

public final class HandleReferralSummaryContinuation extends ContinuationImpl {
    public final MainViewModel this$0;
    public MainViewModel L$0;
    public Object L$1;
    public Object L$2;
    public ReferralFriendNotification L$3;
    public String L$4;
    public Integer L$5;
    public Set L$6;
    public int I$0;
    /**
     * The resumed call's outcome, handed to handleReferralSummary on re-entry.
     */
    public Object result;
    /**
     * Its low bits hold the suspension point, and the sign bit set below tells the re-entered call
     * to resume rather than start afresh.
     */
    public int label;

    public HandleReferralSummaryContinuation(MainViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Sets the sign bit of label, keeping its lower bits. L$1 to L$6 and I$0 carry values into
        // the re-entered handleReferralSummary.
        return this.this$0.handleReferralSummary(null, this);
    }
}
