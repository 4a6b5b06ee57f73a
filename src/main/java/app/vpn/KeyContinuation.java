package app.vpn;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class KeyContinuation extends ContinuationImpl {
    public final MainViewModel this$0;
    public MainViewModel L$0;
    public Object result;
    public int label;

    public KeyContinuation(MainViewModel syncer, ContinuationImpl completion) {
        super(completion);
        this.this$0 = syncer;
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
