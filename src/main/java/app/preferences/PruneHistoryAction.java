/*
 * Edit step that rewrites the stored notification history. invoke clones the action onto the given
 * MutablePreferences. invokeSuspend parses the UserPreferences.notificationHistory string, keeps
 * the entries filterRecent returns for the current time, and writes them back.
 */
package app.preferences;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PruneHistoryAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;

    @Override
    public final Object invoke(Object obj, Object continuation) {
        PruneHistoryAction pruneHistoryActionCreate = (PruneHistoryAction) create((MutablePreferences) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        pruneHistoryActionCreate.invokeSuspend(unit);
        return unit;
    }

    public PruneHistoryAction(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create always passes arity 2, which matches the two-argument invoke, whatever arity this
        // instance was built with.
        PruneHistoryAction pruneHistoryAction = new PruneHistoryAction(2, continuation);
        pruneHistoryAction.scope = obj;
        return pruneHistoryAction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutablePreferences preferences = (MutablePreferences) this.scope;
        Preferences.Key preferenceKey = UserPreferences.notificationHistory;
        List history = UserPreferencesStoreKt.parseEntries((String) preferences.get(preferenceKey));
        // The clock is read once per edit, so every parsed entry is judged against the same
        // instant.
        List list = UserPreferencesStoreKt.filterRecent(System.currentTimeMillis(), history);
        // An empty result removes the key instead of storing a joined empty list, so a missing key
        // and an empty history end up as the same stored state.
        if (list.isEmpty()) {
            preferences.remove(preferenceKey);
        } else {
            preferences.set(preferenceKey, UserPreferencesStoreKt.joinEntries(list));
        }
        return Unit.INSTANCE;
    }
}
