package app.preferences;

/**
 * Stores the active VPN credential id, trimmed.
 */
public final class SetTextAction extends U2.i_2 implements b3.p {
    public Object scope;
    public final String text;

    @Override
    public final Object invoke(Object obj, Object continuation) {
        SetTextAction setTextActionCreate = (SetTextAction) create((J1.b_2) obj, (S2.c_2) continuation);
        O2.o_2 unit = O2.o_2.a;
        setTextActionCreate.invokeSuspend(unit);
        return unit;
    }

    public SetTextAction(String text, S2.c_2 continuation) {
        super(2, continuation);
        this.text = text;
    }

    @Override
    public final S2.c_2 create(Object obj, S2.c_2 continuation) {
        SetTextAction setTextAction = new SetTextAction(this.text, continuation);
        setTextAction.scope = obj;
        return setTextAction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        T2.a_2 coroutineSingletons = T2.a_2.COROUTINE_SUSPENDED;
        E3.d_2.h0(obj);
        J1.b_2 preferences = (J1.b_2) this.scope;
        // Null becomes "" after trimming, so null, empty and blank input all take the removal
        // branch.
        String strTrim = this.text;
        if (strTrim != null) {
            strTrim = k3.i_2.O0(strTrim).toString();
        }
        if (strTrim == null) {
            strTrim = "";
        }
        J1.d_2 preferenceKey = UserPreferences.activeVpnCredentialId;
        // A blank id removes the key entirely instead of storing an empty value.
        if (k3.i_2.z0(strTrim)) {
            preferences.d(preferenceKey);
        } else {
            preferences.e(preferenceKey, strTrim);
        }
        return O2.o_2.a;
    }
}
