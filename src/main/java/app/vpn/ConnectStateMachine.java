package app.vpn;

import ru.fennevo.vpn.core.model.VpnNode;

public final class ConnectStateMachine extends U2.c_2 {
    public AccountSyncer self;
    public Object data;
    public Object extra;
    public VpnNode node;

    public Object result;
    public int label;

    public final AccountSyncer service;

    public ConnectStateMachine(AccountSyncer service, U2.c_2 continuation) {
        super(continuation);

        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit in label tells connect that it is being resumed with this frame rather than
        // called afresh.
        this.label |= Integer.MIN_VALUE;

        return service.connect(null, this);
    }
}
