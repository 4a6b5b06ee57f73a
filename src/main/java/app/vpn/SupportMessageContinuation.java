/*
 * Saves the suspended state of MainViewModel.sendSupportReplyNotification; invokeSuspend records
 * the resumed value and re-enters that method with this object as its continuation.
 */
package app.vpn;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import ru.fennevo.vpn.core.model.SupportMessageSnapshot;

public final class SupportMessageContinuation extends ContinuationImpl {
    public boolean Z$0;
    public final MainViewModel this$0;
    public MainViewModel L$0;
    public SupportMessageSnapshot L$1;
    public Object result;
    public int label;

    public SupportMessageContinuation(MainViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets just the sign bit; the lower bits of label keep their value.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.sendSupportReplyNotification(null, false, this);
    }
}
