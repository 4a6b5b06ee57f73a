/*
 * Keeps the state of MainViewModel.startPayment between suspensions in its public fields. When
 * resumed, invokeSuspend stores the result, sets label's sign bit and calls startPayment again,
 * handing over this object as the continuation.
 */
package app.vpn;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StartPaymentStateMachine extends ContinuationImpl {
    public MainViewModel self;
    public String arg1;
    public String arg2;

    public Object result;
    public int label;

    public final MainViewModel service;

    public StartPaymentStateMachine(MainViewModel service, ContinuationImpl continuation) {
        super(continuation);

        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.service.startPayment(null, null, this);
    }
}
