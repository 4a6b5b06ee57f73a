/*
 * Writes or clears the active VPN credential id during a preferences edit. invoke clones this
 * command onto the given MutablePreferences, and invokeSuspend then trims the id and either stores
 * it under UserPreferences.activeVpnCredentialId or removes that key.
 */
package app.preferences;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class ActiveCredentialIdSaveCommand extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final String credentialId;

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each call gets its own instance whose scope is the preferences being edited. The value
        // invokeSuspend returns is discarded, and Unit is returned.
        ActiveCredentialIdSaveCommand command = (ActiveCredentialIdSaveCommand) create((MutablePreferences) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        command.invokeSuspend(unit);
        return unit;
    }

    public ActiveCredentialIdSaveCommand(String credentialId, Continuation continuation) {
        super(2, continuation);
        this.credentialId = credentialId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ActiveCredentialIdSaveCommand command = new ActiveCredentialIdSaveCommand(this.credentialId, continuation);
        command.scope = obj;
        return command;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutablePreferences preferences = (MutablePreferences) this.scope;
        String id = this.credentialId;
        // Null and whitespace-only ids both end up blank. For example, "  abc " is stored as
        // "abc", while null or "   " removes the key instead of saving an empty value.
        if (id != null) {
            id = StringsKt.trim((CharSequence) id).toString();
        }
        if (id == null) {
            id = "";
        }
        Preferences.Key preferenceKey = UserPreferences.activeVpnCredentialId;
        if (StringsKt.isBlank(id)) {
            preferences.remove(preferenceKey);
        } else {
            preferences.set(preferenceKey, id);
        }
        return Unit.INSTANCE;
    }
}
