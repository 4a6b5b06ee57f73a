/*
 * Runs on each screen broadcast, but only while the tunnel is connected. It refreshes the
 * service's underlying networks. When the last sample is 15 seconds or more old, it also schedules
 * a reconnect whose reason names the broadcast action and the gap.
 */
package app.net;

import android.os.SystemClock;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.text.StringsKt;

import ru.fennevo.vpn.core.vpn.FennevoVpnService;

public final class ScreenStateCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FennevoVpnService service;
    public final String action;

    public ScreenStateCheckCoroutine(FennevoVpnService service, String action, Continuation completion) {
        super(2, completion);
        this.service = service;
        this.action = action;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ScreenStateCheckCoroutine(this.service, this.action, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ScreenStateCheckCoroutine coroutine = (ScreenStateCheckCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend makes no suspending call, so it finishes here and its result can be
        // dropped.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Does nothing unless the current state is connected.
        boolean isConnected = FennevoVpnService.vpnStateFlow.getValue() instanceof ConnectedEvent;
        Unit unit = Unit.INSTANCE;
        if (!isConnected) {
            return unit;
        }
        FennevoVpnService service = this.service;
        service.updateUnderlyingNetworks();
        // elapsedRealtime keeps counting during deep sleep, unlike uptimeMillis.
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
            String action = this.action;
            // The reason uses the last dotted segment of the action, so
            // android.intent.action.SCREEN_ON with an 18000 ms gap gives SCREEN_ON_18000ms; an
            // action without a dot is used whole.
            service.scheduleReconnect(StringsKt.substringAfterLast(action, '.', action) + "_" + sinceSample + "ms");
        }
        return unit;
    }
}
