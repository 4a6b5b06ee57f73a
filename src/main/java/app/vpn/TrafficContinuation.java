/*
 * Saves the suspended state of MainViewModel.sendTrafficQuotaNotification; invokeSuspend stores
 * the resumed value in result and calls that method again with this object.
 */
package app.vpn;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TrafficContinuation extends ContinuationImpl {
    public final MainViewModel this$0;
    public MainViewModel L$0;
    public TrafficQuotaNotification L$1;
    public TrafficQuotaNotification L$2;
    public Object result;
    public int label;

    public TrafficContinuation(MainViewModel syncer, ContinuationImpl completion) {
        super(completion);
        this.this$0 = syncer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets just the sign bit; the lower bits of label are left unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.sendTrafficQuotaNotification(null, 0L, this);
    }
}
