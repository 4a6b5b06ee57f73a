/*
 * Adds one notification history entry inside a preferences edit. create binds the
 * MutablePreferences being edited to the result field of a fresh copy, and invoke runs that copy's
 * invokeSuspend at once. The body reads the stored string under the notificationHistory key and
 * parses it into entries. It drops any entry with the new item's id, puts the item first, passes
 * the list through filterRecent with the current time, and writes it back joined, or removes the
 * key when nothing is left. No step suspends, so the edit finishes in one call.
 */
package app.preferences;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class AddNotificationHistoryAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Entry to insert; its id decides which stored entry it replaces.
     */
    public final NotificationHistoryItem item;

    public AddNotificationHistoryAction(NotificationHistoryItem notificationHistoryItem, Continuation continuation) {
        super(2, continuation);
        this.item = notificationHistoryItem;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AddNotificationHistoryAction action = new AddNotificationHistoryAction(this.item, continuation);
        // The preferences argument is kept here and read back as this.result in invokeSuspend.
        action.result = obj;
        return action;
    }


    public Object result;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AddNotificationHistoryAction) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        MutablePreferences prefs = (MutablePreferences) this.result;
        Preferences.Key preferenceKey = UserPreferences.notificationHistory;
        Iterable iterable = UserPreferencesStoreKt.parseEntries((String) prefs.get(preferenceKey));
        NotificationHistoryItem notificationHistoryItem = this.item;
        Collection collection = new ArrayList();
        for (Object next : iterable) {
            // Example: stored ids a, b, c with a new item of id b leave a, c here, and the list
            // below becomes b, a, c.
            if (!((NotificationHistoryItem) next).id.equals(notificationHistoryItem.id)) {
                collection.add(next);
            }
        }
        // put the item first, replacing any entry with the same id
        List updated = CollectionsKt.plus(CollectionsKt.listOf(notificationHistoryItem), (Iterable) collection);
        List list = UserPreferencesStoreKt.filterRecent(System.currentTimeMillis(), updated);
        // An empty list takes the prefs.remove path, so the joined form of zero entries is never
        // paired with the key.
        if (list.isEmpty()) {
            prefs.remove(preferenceKey);
        } else {
            prefs.set(preferenceKey, UserPreferencesStoreKt.joinEntries(list));
        }
        return Unit.INSTANCE;
    }
}
