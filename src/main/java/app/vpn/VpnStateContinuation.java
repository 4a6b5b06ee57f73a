/*
 * Saves the suspended state of MainViewModel.notifySubscriptionExpiry; invokeSuspend stores the
 * resumed value and calls that method again with this object as continuation.
 */
package app.vpn;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class VpnStateContinuation extends ContinuationImpl {
    public final MainViewModel this$0;
    public MainViewModel L$0;
    public SubscriptionExpiryNotification L$1;
    public SubscriptionExpiryNotification L$2;
    public Object result;
    public int label;

    public VpnStateContinuation(MainViewModel syncer, ContinuationImpl completion) {
        super(completion);
        this.this$0 = syncer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit changes; the lower bits of label stay as they were.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.notifySubscriptionExpiry(null, this);
    }
}
