/*
 * Runs as the body of a MutablePreferences edit that records that the VPN disclosure was accepted.
 * invoke passes the preferences to create, which builds a fresh instance holding them in result.
 * invokeSuspend then writes the flag in one step without suspending, and running it again writes
 * the same value.
 */
package app.preferences;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Pairs vpnDisclosureAccepted with Boolean.TRUE; nothing in this class ever pairs it with false.
 */
public final class VpnDisclosureAcceptCommand extends SuspendLambda implements Function2<Object, Object, Object> {
    public VpnDisclosureAcceptCommand(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create always passes arity 2, whatever arity this instance was built with, to match the
        // two Function2 arguments.
        VpnDisclosureAcceptCommand command = new VpnDisclosureAcceptCommand(2, continuation);
        command.result = obj;
        return command;
    }


    /**
     * Only create sets this, and a first argument to invoke that is not a MutablePreferences fails
     * the cast there.
     */
    public Object result;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VpnDisclosureAcceptCommand) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The Unit passed by invoke gets through. Only a failure value given as the resume result
        // would be rethrown.
        ResultKt.throwOnFailure($result);
        ((MutablePreferences) this.result).set(UserPreferences.vpnDisclosureAccepted, Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
