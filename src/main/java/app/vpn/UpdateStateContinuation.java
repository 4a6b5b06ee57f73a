/*
 * Saves the suspended state of MainViewModel.updateState; invokeSuspend keeps the resumed value in
 * result and calls updateState again, passing this object.
 */
package app.vpn;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateStateContinuation extends ContinuationImpl {
    public final MainViewModel this$0;
    public MainViewModel L$0;
    public String L$1;
    public VpnUiState L$2;
    public Object result;
    public int label;

    public UpdateStateContinuation(MainViewModel syncer, ContinuationImpl completion) {
        super(completion);
        this.this$0 = syncer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with the sign bit leaves the lower bits of label intact.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateState(null, this);
    }
}
