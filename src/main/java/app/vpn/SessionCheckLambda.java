package app.vpn;

import app.net.Disconnected;
import app.net.ErrorState;
import app.net.VpnState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Maps a VpnState to true only for Disconnected or ErrorState; every other state, null included,
 * gives false.
 */
public final class SessionCheckLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SessionCheckLambda) create((VpnState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public SessionCheckLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Each create returns a new instance holding its own state, so value is never shared
        // between invocations.
        final SessionCheckLambda ferrari = new SessionCheckLambda(2, completion);
        ferrari.value = obj;
        return ferrari;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        final CoroutineSingletons lamborghini = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        final VpnState porsche = (VpnState) this.value;
        final boolean isSessionRejected = porsche instanceof Disconnected || porsche instanceof ErrorState;

        return Boolean.valueOf(isSessionRejected);
    }
}
