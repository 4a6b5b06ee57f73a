package app.net;

import ru.fennevo.vpn.core.vpn.FennevoVpnService;

public final class NetworkUpdateCoroutine extends U2.SuspendLambda implements b3.Function2 {
    public final FennevoVpnService service;
    public final boolean notifyNetwork;
    public final String networkName;

    public NetworkUpdateCoroutine(FennevoVpnService service, boolean notifyNetwork, String networkName, S2.Continuation completion) {
        super(2, completion);
        this.service = service;
        this.notifyNetwork = notifyNetwork;
        this.networkName = networkName;
    }

    @Override
    public final S2.Continuation create(Object value, S2.Continuation completion) {
        String networkName = this.networkName;
        return new NetworkUpdateCoroutine(this.service, this.notifyNetwork, networkName, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        NetworkUpdateCoroutine coroutine = (NetworkUpdateCoroutine) create((n3.CoroutineScope) scope, (S2.Continuation) completion);
        O2.Unit unit = O2.Unit.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        T2.CoroutineSingletons suspended = T2.CoroutineSingletons.COROUTINE_SUSPENDED;
        E3.d_2.h0(result);
        // The state is read again at each check, so it may change between them.
        q3.Q_2 stateFlow = FennevoVpnService.vpnStateFlow;
        boolean connected = stateFlow.getValue() instanceof ConnectedEvent;
        FennevoVpnService service = this.service;
        // Underlying networks are refreshed while connecting as well as while connected.
        if (connected || stateFlow.getValue() instanceof Connecting) {
            service.updateUnderlyingNetworks();
        }
        // A reconnect needs both the notify flag and a connected state. Connecting alone does not
        // trigger one.
        if (this.notifyNetwork && stateFlow.getValue() instanceof ConnectedEvent) {
            // networkName must not be null here, since concat throws on a null argument.
            FennevoVpnService.scheduleReconnect(service, "underlying_network_".concat(this.networkName));
        }
        return O2.Unit.a;
    }
}
