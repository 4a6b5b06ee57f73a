/*
 * Keeps refreshAccount's locals in L$0, L$1 and L$2, and its resume point in label, while it is
 * suspended; the base class calls invokeSuspend on each resume.
 */
package app.vpn;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.io.Serializable;

public final class RefreshAccountContinuation extends ContinuationImpl {
    public final MainViewModel this$0;
    public MainViewModel L$0;
    public Serializable L$1;
    public Object L$2;
    /**
     * The resumed value or failure, saved before the call below.
     */
    public Object result;
    public int label;

    public RefreshAccountContinuation(MainViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Sets the sign bit of label, keeping its lower bits, then re-enters refreshAccount with
        // this frame and two nulls.
        return this.this$0.refreshAccount(null, null, this);
    }
}
