package app.preferences;

import java.util.Set;

/**
 * Adds item to the dismissedTrafficQuotaNotificationIds string set.
 */
public final class AddToSetActionFive extends U2.i_2 implements b3.p {
    public Object scope;
    public final String item;

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Binds a fresh copy to the given preferences and runs it at once. The body has no
        // suspension point, so Unit is returned.
        AddToSetActionFive addToSetActionFiveCreate = (AddToSetActionFive) create((J1.b_2) obj, (S2.c_2) continuation);
        O2.o_2 unit = O2.o_2.a;
        addToSetActionFiveCreate.invokeSuspend(unit);
        return unit;
    }

    public AddToSetActionFive(String item, S2.c_2 continuation) {
        super(2, continuation);
        this.item = item;
    }

    @Override
    public final S2.c_2 create(Object obj, S2.c_2 continuation) {
        AddToSetActionFive addToSetActionFive = new AddToSetActionFive(this.item, continuation);
        addToSetActionFive.scope = obj;
        return addToSetActionFive;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        T2.a_2 coroutineSingletons = T2.a_2.COROUTINE_SUSPENDED;
        E3.d_2.h0(obj);
        J1.b_2 preferences = (J1.b_2) this.scope;
        J1.d_2 preferenceKey = UserPreferences.dismissedTrafficQuotaNotificationIds;
        Set set = (Set) preferences.c(preferenceKey);
        // An absent key reads as null and falls back to a default set, so the add still happens.
        if (set == null) {
            set = P2.x_2.e;
        }
        preferences.f(preferenceKey, P2.D_2.d0(set, this.item));
        return O2.o_2.a;
    }
}
