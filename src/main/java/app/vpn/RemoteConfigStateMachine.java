package app.vpn;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RemoteConfigStateMachine extends ContinuationImpl {
    public MainViewModel self;
    public Object data;
    public Object extra;
    public String arg1;
    public String arg2;
    public int phase;

    public Object result;
    public int label;

    public final MainViewModel service;

    public RemoteConfigStateMachine(MainViewModel service, ContinuationImpl continuation) {
        super(continuation);

        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Resuming calls handleRemoteConfig again with this frame; the sign bit in label
        // distinguishes that call from a fresh one.
        this.label |= Integer.MIN_VALUE;
        return service.handleRemoteConfig(null, this);
    }
}
