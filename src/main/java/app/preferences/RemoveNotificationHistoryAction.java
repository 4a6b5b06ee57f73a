/*
 * Drops one account's entries from the notificationHistory string in a MutablePreferences. invoke
 * binds a copy to the preferences through create and runs invokeSuspend. That method parses the
 * stored string into NotificationHistoryItem entries, keeps those whose accountId differs, then
 * writes them back joined, or removes the key when none are left.
 */
package app.preferences;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import java.util.ArrayList;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * accountId is compared with each entry's accountId, so every history entry for that account is
 * dropped, not just the first.
 */
public final class RemoveNotificationHistoryAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String accountId;

    public RemoveNotificationHistoryAction(String accountId, Continuation continuation) {
        super(2, continuation);
        this.accountId = accountId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy keeps accountId and takes the preferences to edit.
        RemoveNotificationHistoryAction action = new RemoveNotificationHistoryAction(this.accountId, continuation);
        action.result = obj;
        return action;
    }


    /**
     * The MutablePreferences set by create, which invokeSuspend reads and edits.
     */
    public Object result;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RemoveNotificationHistoryAction) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        MutablePreferences prefs = (MutablePreferences) this.result;
        Preferences.Key preferenceKey = UserPreferences.notificationHistory;
        Iterable entries = UserPreferencesStoreKt.parseEntries((String) prefs.get(preferenceKey));
        // Filled in iteration order, so the kept entries keep their stored order.
        List remaining = new ArrayList();
        for (Object element : entries) {
            // For example, entries for a, b and a with accountId a leave only b. With accountId c,
            // all three stay and are still written back.
            if (!((NotificationHistoryItem) element).accountId.equals(this.accountId)) {
                remaining.add(element);
            }
        }
        // No filterRecent pass runs here; the remaining entries are kept exactly as parsed. An
        // empty result takes the prefs.remove path.
        if (remaining.isEmpty()) {
            prefs.remove(preferenceKey);
        } else {
            // joinEntries re-serializes the kept items even when none were dropped.
            prefs.set(preferenceKey, UserPreferencesStoreKt.joinEntries(remaining));
        }
        return Unit.INSTANCE;
    }
}
