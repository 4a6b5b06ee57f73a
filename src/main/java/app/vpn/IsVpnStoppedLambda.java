/*
 * Holds the stop test that awaitVpnStopped passes to Flow.first. It is built as a suspend lambda
 * that the coroutine machinery drives through invoke, create and invokeSuspend.
 */
package app.vpn;

import app.net.Disconnected;
import app.net.ErrorState;
import app.net.VpnState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Maps a VpnState to true only for Disconnected or ErrorState; every other state, null included,
 * gives false.
 */
public final class IsVpnStoppedLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The VpnState under test. create sets it, and invokeSuspend reads it once.
     */
    public Object value;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through create and runs it at once; the test never
        // suspends.
        return ((IsVpnStoppedLambda) create((VpnState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public IsVpnStoppedLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Each create returns a new instance holding its own state, so value is never shared
        // between invocations.
        final IsVpnStoppedLambda lambda = new IsVpnStoppedLambda(2, completion);
        lambda.value = obj;
        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown before the state is examined.
        ResultKt.throwOnFailure(obj);
        final VpnState state = (VpnState) this.value;
        final boolean isStopped = state instanceof Disconnected || state instanceof ErrorState;

        // For example, Connecting gives false, so Flow.first keeps waiting.
        return Boolean.valueOf(isStopped);
    }
}
