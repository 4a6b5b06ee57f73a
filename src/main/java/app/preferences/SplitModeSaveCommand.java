/*
 * Saves the split tunnelling mode inside a preferences edit. create binds the MutablePreferences
 * to result on a new instance with the same mode, and invoke runs it at once. invokeSuspend stores
 * the mode as a lowercase string under splitTunnelMode without suspending.
 */
package app.preferences;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import java.util.Locale;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import ru.fennevo.vpn.core.model.SplitTunnelMode;

public final class SplitModeSaveCommand extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplitTunnelMode mode;

    public SplitModeSaveCommand(SplitTunnelMode splitTunnelMode, Continuation continuation) {
        super(2, continuation);
        this.mode = splitTunnelMode;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SplitModeSaveCommand splitModeSaveCommand = new SplitModeSaveCommand(this.mode, continuation);
        splitModeSaveCommand.result = obj;
        return splitModeSaveCommand;
    }


    public Object result;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SplitModeSaveCommand) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        MutablePreferences prefs = (MutablePreferences) this.result;
        Preferences.Key key = UserPreferences.splitTunnelMode;
        String value = this.mode.name().toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(value, "toLowerCase(...)");
        prefs.set(key, value);
        return Unit.INSTANCE;
    }
}
