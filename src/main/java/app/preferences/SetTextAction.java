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

/**
 * Stores the active VPN credential id, trimmed.
 */
public final class SetTextAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final String text;

    @Override
    public final Object invoke(Object obj, Object continuation) {
        SetTextAction setTextActionCreate = (SetTextAction) create((MutablePreferences) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        setTextActionCreate.invokeSuspend(unit);
        return unit;
    }

    public SetTextAction(String text, Continuation continuation) {
        super(2, continuation);
        this.text = text;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SetTextAction setTextAction = new SetTextAction(this.text, continuation);
        setTextAction.scope = obj;
        return setTextAction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutablePreferences preferences = (MutablePreferences) this.scope;
        // Null becomes "" after trimming, so null, empty and blank input all take the removal
        // branch.
        String strTrim = this.text;
        if (strTrim != null) {
            strTrim = StringsKt.trim((CharSequence) strTrim).toString();
        }
        if (strTrim == null) {
            strTrim = "";
        }
        Preferences.Key preferenceKey = UserPreferences.activeVpnCredentialId;
        // A blank id removes the key entirely instead of storing an empty value.
        if (StringsKt.isBlank(strTrim)) {
            preferences.remove(preferenceKey);
        } else {
            preferences.set(preferenceKey, strTrim);
        }
        return Unit.INSTANCE;
    }
}
