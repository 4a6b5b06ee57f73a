package app.net;

import android.os.SystemClock;

import ru.fennevo.vpn.core.vpn.FennevoVpnService;

public final class LogSlowStartCoroutine extends U2.SuspendLambda implements b3.Function2 {
    public final FennevoVpnService service;
    public final String tag;

    public LogSlowStartCoroutine(FennevoVpnService service, String tag, S2.Continuation completion) {
        super(2, completion);
        this.service = service;
        this.tag = tag;
    }

    @Override
    public final S2.Continuation create(Object value, S2.Continuation completion) {
        return new LogSlowStartCoroutine(this.service, this.tag, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        LogSlowStartCoroutine coroutine = (LogSlowStartCoroutine) create((n3.CoroutineScope) scope, (S2.Continuation) completion);
        O2.Unit unit = O2.Unit.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        T2.CoroutineSingletons suspended = T2.CoroutineSingletons.COROUTINE_SUSPENDED;
        E3.d_2.h0(result);
        // Does nothing unless the current state is connected.
        boolean isConnected = FennevoVpnService.vpnStateFlow.getValue() instanceof ConnectedEvent;
        O2.Unit unit = O2.Unit.a;
        if (!isConnected) {
            return unit;
        }
        FennevoVpnService service = this.service;
        service.updateUnderlyingNetworks();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long lastSample = service.lastSampleTime;
        long sinceSample = 0L;
        // Before any sample has been taken, the gap stays 0, so no reconnect is scheduled.
        if (lastSample > 0L) {
            sinceSample = elapsedRealtime - lastSample;
        }
        // Example: last sample at 100000 and now 118000 gives a gap of 18000 ms, which is at least
        // 15000, so a reconnect is scheduled. The reason ends in "_18000ms".
        if (sinceSample >= 15000L) {
            String tag = this.tag;
            FennevoVpnService.scheduleReconnect(service, k3.i_2.K0(tag, tag) + "_" + sinceSample + "ms");
        }
        return unit;
    }
}
