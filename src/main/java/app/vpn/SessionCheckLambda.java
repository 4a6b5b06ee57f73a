package app.vpn;

import app.net.Disconnected;
import app.net.ErrorState;
import app.net.VpnState;

/**
 * Maps a VpnState to true only for Disconnected or ErrorState; every other state, null included,
 * gives false.
 */
public final class SessionCheckLambda extends U2.i_2 implements b3.p {
    public Object value;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SessionCheckLambda) create((VpnState) obj, (S2.c_2) obj2)).invokeSuspend(O2.o_2.a);
    }

    public SessionCheckLambda(int i, S2.c_2 continuation) {
        super(i, continuation);
    }

    @Override
    public final S2.c_2 create(Object obj, S2.c_2 completion) {
        // Each create returns a new instance holding its own state, so value is never shared
        // between invocations.
        final SessionCheckLambda ferrari = new SessionCheckLambda(2, completion);
        ferrari.value = obj;
        return ferrari;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        final T2.a_2 lamborghini = T2.a_2.COROUTINE_SUSPENDED;
        E3.d_2.h0(obj);
        final VpnState porsche = (VpnState) this.value;
        final boolean isSessionRejected = porsche instanceof Disconnected || porsche instanceof ErrorState;

        return Boolean.valueOf(isSessionRejected);
    }
}
