package app.preferences;

import java.util.List;

/**
 * Rewrites the stored history, keeping only entries from the last 30 days.
 */
public final class PruneHistoryAction extends U2.i_2 implements b3.p {
    public Object scope;

    @Override
    public final Object invoke(Object obj, Object continuation) {
        PruneHistoryAction pruneHistoryActionCreate = (PruneHistoryAction) create((J1.b_2) obj, (S2.c_2) continuation);
        O2.o_2 unit = O2.o_2.a;
        pruneHistoryActionCreate.invokeSuspend(unit);
        return unit;
    }

    public PruneHistoryAction(int arity, S2.c_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final S2.c_2 create(Object obj, S2.c_2 continuation) {
        PruneHistoryAction pruneHistoryAction = new PruneHistoryAction(2, continuation);
        pruneHistoryAction.scope = obj;
        return pruneHistoryAction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        T2.a_2 coroutineSingletons = T2.a_2.COROUTINE_SUSPENDED;
        E3.d_2.h0(obj);
        J1.b_2 preferences = (J1.b_2) this.scope;
        J1.d_2 preferenceKey = UserPreferences.notificationHistory;
        // Lines that fail to parse are skipped here and so vanish for good once the filtered list
        // is written back.
        List history = UsageStoreKt.parseHistory((String) preferences.c(preferenceKey));
        List list = UsageStoreKt.filterRecent(System.currentTimeMillis(), history);
        // When nothing survives, the key is removed instead of storing an empty string. A later
        // parse of the missing value still gives the default list.
        if (list.isEmpty()) {
            preferences.d(preferenceKey);
        } else {
            preferences.f(preferenceKey, UsageStoreKt.serializeHistory(list));
        }
        return O2.o_2.a;
    }
}
