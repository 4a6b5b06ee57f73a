package app.preferences;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.RangesKt;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

/**
 * Adds ttlMillis to the stored freeTrafficPeriodUsedBytes when the account id and period are
 * unchanged; otherwise it starts again from ttlMillis. The result goes into expiryHolder, and the
 * token and username become the new account id and period.
 */
public final class SessionTokenWriter extends SuspendLambda implements Function2<Object, Object, Object> {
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
        return ((SessionTokenWriter) create((MutablePreferences) value, (Continuation) $completion)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object $result) {
        Preferences.Key freeTrafficPeriodUsedBytes = UserPreferences.freeTrafficPeriodUsedBytes;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        MutablePreferences prefs = (MutablePreferences) this.result;
        String storedAccountId = (String) prefs.get(UserPreferences.freeTrafficAccountId);
        // A missing account id is handled like a blank one.
        if (storedAccountId == null) {
            storedAccountId = "";
        }

        String storedPeriod = (String) prefs.get(UserPreferences.freeTrafficPeriod);
        boolean hasAccountId = !StringsKt.isBlank(storedAccountId);
        // token stays true when no account is stored or the stored account equals this.token. Only
        // a different stored account resets the amount.
        boolean token = true;
        if (hasAccountId && !Intrinsics.areEqual(storedAccountId, this.token)) {
            token = false;
        }

        // keep the stored amount only when both account and period are unchanged
        long storedAmount = 0L;
        if (Intrinsics.areEqual(storedPeriod, this.username) && token) {
            Long storedValue = (Long) prefs.get(freeTrafficPeriodUsedBytes);
            // A missing stored value counts as 0.
            storedAmount = RangesKt.coerceAtLeast(storedValue != null ? storedValue.longValue() : 0L, 0L);
        }

        KProperty[] delegatedProperties = UsageStoreKt.properties;
        // add without overflowing past Long.MAX_VALUE
        long total = Long.MAX_VALUE - storedAmount < this.ttlMillis ? Long.MAX_VALUE : this.ttlMillis + storedAmount;
        this.expiryHolder.element = total;
        // Account and period are replaced, so the next call compares against these values.
        prefs.set(UserPreferences.freeTrafficAccountId, this.token);
        prefs.set(UserPreferences.freeTrafficPeriod, this.username);
        prefs.set(freeTrafficPeriodUsedBytes, Long.valueOf(this.expiryHolder.element));
        return Unit.INSTANCE;
    }
}
