/*
 * A coroutine body that reacts to an underlying-network change. It reads the service's shared
 * static state flow, refreshes the underlying networks while connected or connecting, and asks for
 * a reconnect tagged with the event when one is requested. create copies the service, flag and
 * event captured at construction into a fresh instance bound to the caller's continuation, and
 * invoke runs that instance's body once.
 */
package app.net;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import ru.fennevo.vpn.core.vpn.FennevoVpnService;

public final class NetworkUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FennevoVpnService service;
    public final boolean reconnect;
    public final String event;

    public NetworkUpdateCoroutine(FennevoVpnService service, boolean reconnect, String event, Continuation completion) {
        super(2, completion);
        this.service = service;
        this.reconnect = reconnect;
        this.event = event;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new NetworkUpdateCoroutine(this.service, this.reconnect, this.event, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        NetworkUpdateCoroutine coroutine = (NetworkUpdateCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // invoke discards what invokeSuspend returns and answers Unit; the body also ends in Unit
        // and has no suspension point, so it runs to completion in this call.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the coroutine was resumed with a failure result, before any state is read.
        ResultKt.throwOnFailure(result);
        MutableStateFlow stateFlow = FennevoVpnService.vpnStateFlow;
        boolean connected = stateFlow.getValue() instanceof ConnectedEvent;
        FennevoVpnService service = this.service;
        if (connected || stateFlow.getValue() instanceof Connecting) {
            service.updateUnderlyingNetworks();
        }
        // A reconnect needs both the reconnect flag and a connected state. Connecting alone does not
        // trigger one.
        if (this.reconnect && stateFlow.getValue() instanceof ConnectedEvent) {
            // event must not be null here, since concat throws on a null argument.
            service.scheduleReconnect("underlying_network_".concat(this.event));
        }
        return Unit.INSTANCE;
    }
}
