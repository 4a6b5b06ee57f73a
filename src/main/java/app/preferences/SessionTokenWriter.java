package app.preferences;

import app.ui.compose.VpnComposables;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

/**
 * Adds ttlMillis to the stored freeTrafficPeriodUsedBytes when the account id and period are
 * unchanged; otherwise it starts again from ttlMillis. The result goes into expiryHolder, and the
 * token and username become the new account id and period.
 */
public final class SessionTokenWriter extends SuspendLambda implements Function2 {
    public final String token;
    public final String username;
    public final Ref.LongRef expiryHolder;
    public final long ttlMillis;

    public SessionTokenWriter(String str, String str2, Ref.LongRef longRef, long j, Continuation $completion) {
        super(2, $completion);
        this.token = str;
        this.username = str2;
        this.expiryHolder = longRef;
        this.ttlMillis = j;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        SessionTokenWriter sessionTokenWriter = new SessionTokenWriter(this.token, this.username, this.expiryHolder, this.ttlMillis, $completion);
        sessionTokenWriter.result = value;
        return sessionTokenWriter;

    }

    public Object result;

    public final Object invoke(Object value, Object $completion) {
        return ((SessionTokenWriter) create((J1.b_2) value, (Continuation) $completion)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object $result) {
        J1.d_2 freeTrafficPeriodUsedBytes = UserPreferences.freeTrafficPeriodUsedBytes;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        VpnComposables.throwIfFailure($result);
        J1.b_2 prefs = (J1.b_2) this.result;
        String storedAccountId = (String) prefs.c(UserPreferences.freeTrafficAccountId);
        // A missing account id is handled like a blank one.
        if (storedAccountId == null) {
            storedAccountId = "";
        }

        String storedPeriod = (String) prefs.c(UserPreferences.freeTrafficPeriod);
        boolean hasAccountId = !StringsKt.isBlank(storedAccountId);
        // token stays true when no account is stored or the stored account equals this.token. Only
        // a different stored account resets the amount.
        boolean token = true;
        if (hasAccountId && !c3.j.a(storedAccountId, this.token)) {
            token = false;
        }

        // keep the stored amount only when both account and period are unchanged
        long storedAmount = 0L;
        if (c3.j.a(storedPeriod, this.username) && token) {
            Long storedValue = (Long) prefs.c(freeTrafficPeriodUsedBytes);
            // A missing stored value counts as 0.
            storedAmount = a.a_2.w(storedValue != null ? storedValue.longValue() : 0L, 0L);
        }

        KProperty[] delegatedProperties = UsageStoreKt.properties;
        // add without overflowing past Long.MAX_VALUE
        long total = Long.MAX_VALUE - storedAmount < this.ttlMillis ? Long.MAX_VALUE : this.ttlMillis + storedAmount;
        this.expiryHolder.element = total;
        // Account and period are replaced, so the next call compares against these values.
        prefs.e(UserPreferences.freeTrafficAccountId, this.token);
        prefs.e(UserPreferences.freeTrafficPeriod, this.username);
        prefs.e(freeTrafficPeriodUsedBytes, Long.valueOf(this.expiryHolder.element));
        return Unit.INSTANCE;
    }
}
