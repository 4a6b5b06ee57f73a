package app.vpn;

public final class KeyContinuation extends U2.c_2 {
    public final AccountSyncer this$0;
    public AccountSyncer L$0;
    public Object result;
    public int label;

    public KeyContinuation(AccountSyncer syncer, U2.c_2 completion) {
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
