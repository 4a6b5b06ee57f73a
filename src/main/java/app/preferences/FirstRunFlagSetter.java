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
public final class FirstRunFlagSetter extends SuspendLambda implements Function2<Object, Object, Object> {
    public FirstRunFlagSetter(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create always passes arity 2, whatever arity this instance was built with, to match the
        // two Function2 arguments.
        FirstRunFlagSetter firstRunFlagSetter = new FirstRunFlagSetter(2, continuation);
        firstRunFlagSetter.result = obj;
        return firstRunFlagSetter;
    }


    public Object result;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FirstRunFlagSetter) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        ((MutablePreferences) this.result).set(UserPreferences.vpnDisclosureAccepted, Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
