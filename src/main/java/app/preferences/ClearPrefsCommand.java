package app.preferences;

import app.ui.compose.VpnComposables;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Only these five keys go to prefs.d. Keys such as vpnDisclosureAccepted and
 * freeTrafficPeriodUsedBytes are left as they are.
 */
public final class ClearPrefsCommand extends SuspendLambda implements Function2 {
    public ClearPrefsCommand(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create always uses arity 2, whatever arity this instance had.
        ClearPrefsCommand clearPrefsCommand = new ClearPrefsCommand(2, continuation);
        clearPrefsCommand.result = obj;
        return clearPrefsCommand;
    }


    public Object result;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearPrefsCommand) create((J1.b_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        VpnComposables.throwIfFailure($result);
        J1.b_2 prefs = (J1.b_2) this.result;
        prefs.d(UserPreferences.authToken);
        prefs.d(UserPreferences.telegramUsername);
        prefs.d(UserPreferences.contactEmail);
        prefs.d(UserPreferences.deviceId);
        prefs.d(UserPreferences.activeVpnCredentialId);
        return Unit.INSTANCE;
    }
}
