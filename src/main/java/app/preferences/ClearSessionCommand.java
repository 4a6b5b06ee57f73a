/*
 * Signs out locally inside a preferences edit. create stores the MutablePreferences in result on a
 * new instance, and invoke runs it straight away. invokeSuspend then removes the session keys one
 * after another without suspending and returns Unit.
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
 * Only these five keys go to prefs.remove. Keys such as vpnDisclosureAccepted and
 * freeTrafficPeriodUsedBytes are left as they are.
 */
public final class ClearSessionCommand extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * arity is passed to SuspendLambda; create always builds copies with 2, matching the
     * preferences and continuation arguments of invoke.
     */
    public ClearSessionCommand(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ClearSessionCommand command = new ClearSessionCommand(2, continuation);
        command.result = obj;
        return command;
    }


    public Object result;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearSessionCommand) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // invoke passes Unit.INSTANCE, so this rethrow only fires if the method is resumed with a
        // failure result.
        ResultKt.throwOnFailure($result);
        MutablePreferences prefs = (MutablePreferences) this.result;
        prefs.remove(UserPreferences.authToken);
        prefs.remove(UserPreferences.telegramUsername);
        prefs.remove(UserPreferences.contactEmail);
        prefs.remove(UserPreferences.deviceId);
        prefs.remove(UserPreferences.activeVpnCredentialId);
        return Unit.INSTANCE;
    }
}
