/*
 * Carries the suspended state of MainViewModel.connect: its public fields hold values kept across
 * suspensions. invokeSuspend records the resume result, sets the sign bit of label and calls
 * connect again with this object.
 */
package app.vpn;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import ru.fennevo.vpn.core.model.VpnNode;

public final class ConnectStateMachine extends ContinuationImpl {
    public MainViewModel self;
    public Object data;
    public Object extra;
    public VpnNode node;

    public Object result;
    public int label;

    public final MainViewModel service;

    public ConnectStateMachine(MainViewModel service, ContinuationImpl continuation) {
        super(continuation);

        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;

        return service.connect(null, this);
    }
}
