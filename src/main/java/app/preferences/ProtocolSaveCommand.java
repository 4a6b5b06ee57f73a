/*
 * Saves the chosen VPN protocol inside a preferences edit. create binds the MutablePreferences to
 * result on a new instance carrying the same protocol, and invoke runs it at once. invokeSuspend
 * writes one string under selectedVpnProtocol without suspending.
 */
package app.preferences;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import ru.fennevo.vpn.core.model.VpnModelsKt;
import ru.fennevo.vpn.core.model.VpnProtocol;

public final class ProtocolSaveCommand extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The stored string is the API value of releaseOrDefault applied to this protocol, not of the
     * protocol itself.
     */
    public final VpnProtocol protocol;

    public ProtocolSaveCommand(VpnProtocol protocol, Continuation continuation) {
        super(2, continuation);
        this.protocol = protocol;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ProtocolSaveCommand protocolSaveCommand = new ProtocolSaveCommand(this.protocol, continuation);
        protocolSaveCommand.result = obj;
        return protocolSaveCommand;
    }


    public Object result;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProtocolSaveCommand) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // invoke always passes Unit.INSTANCE, so this rethrows only on a failed resume.
        ResultKt.throwOnFailure($result);
        ((MutablePreferences) this.result).set(UserPreferences.selectedVpnProtocol, VpnModelsKt.releaseOrDefault(this.protocol).getApiValue());
        return Unit.INSTANCE;
    }
}
