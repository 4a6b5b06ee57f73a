/*
 * Adds item to the trafficQuotaNotificationIds set stored in a MutablePreferences. invoke goes
 * through create, which returns a copy holding the same item with the preferences in scope. That
 * copy's invokeSuspend reads the set, builds a new one with item and sets it back under the same
 * key in one pass.
 */
package app.preferences;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import java.util.Set;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Adds item to the trafficQuotaNotificationIds string set.
 */
public final class MarkTrafficQuotaNotifiedAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Preferences bound to this copy by create; it is null on an instance made only by the
     * constructor.
     */
    public Object scope;
    /**
     * Id added by every copy built from this instance.
     */
    public final String item;

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Binds a fresh copy to the given preferences and runs it at once. The body has no
        // suspension point, so Unit is returned.
        MarkTrafficQuotaNotifiedAction action = (MarkTrafficQuotaNotifiedAction) create((MutablePreferences) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    /**
     * 2 matches the two arguments of Function2.
     */
    public MarkTrafficQuotaNotifiedAction(String item, Continuation continuation) {
        super(2, continuation);
        this.item = item;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MarkTrafficQuotaNotifiedAction markTrafficQuotaNotifiedAction = new MarkTrafficQuotaNotifiedAction(this.item, continuation);
        markTrafficQuotaNotifiedAction.scope = obj;
        return markTrafficQuotaNotifiedAction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // invoke always passes Unit, so this does not throw on that path.
        ResultKt.throwOnFailure(obj);
        MutablePreferences preferences = (MutablePreferences) this.scope;
        Preferences.Key preferenceKey = UserPreferences.trafficQuotaNotificationIds;
        Set set = (Set) preferences.get(preferenceKey);
        // An absent key reads as null and falls back to a default set, so the add still happens.
        if (set == null) {
            set = SetsKt.emptySet();
        }
        // The stored set is replaced, not changed in place. For example, {q1} plus q2 gives {q1,
        // q2}, and adding q1 again keeps {q1}.
        preferences.set(preferenceKey, SetsKt.plus(set, this.item));
        return Unit.INSTANCE;
    }
}
