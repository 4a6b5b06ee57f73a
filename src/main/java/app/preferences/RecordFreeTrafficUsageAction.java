/*
 * Updates the free-traffic counter in a MutablePreferences for one account and period, and reports
 * the new total through a shared LongRef. invoke binds a copy to the preferences via create and
 * runs invokeSuspend. That method reads the stored account, period and byte count, decides whether
 * to carry the count over, adds usageBytes capped at Long.MAX_VALUE, then writes all three keys
 * back.
 */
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
import kotlin.text.StringsKt;

/**
 * Adds usageBytes to the stored freeTrafficPeriodUsedBytes when the account id and period are
 * unchanged; otherwise it starts again from usageBytes. The result goes into periodUsedBytes, and the
 * accountId and period become the new account id and period.
 */
public final class RecordFreeTrafficUsageAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String accountId;
    public final String period;
    /**
     * Shared with the caller: create passes the same reference to the copy, so the total written
     * into element is visible outside after the run.
     */
    public final Ref.LongRef periodUsedBytes;
    public final long usageBytes;

    public RecordFreeTrafficUsageAction(String accountId, String period, Ref.LongRef periodUsedBytes, long usageBytes, Continuation $completion) {
        super(2, $completion);
        this.accountId = accountId;
        this.period = period;
        this.periodUsedBytes = periodUsedBytes;
        this.usageBytes = usageBytes;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        // The copy keeps all four inputs, and only the bound preferences differ.
        RecordFreeTrafficUsageAction action = new RecordFreeTrafficUsageAction(this.accountId, this.period, this.periodUsedBytes, this.usageBytes, $completion);
        action.result = value;
        return action;

    }

    /**
     * The MutablePreferences bound by create and read back in invokeSuspend.
     */
    public Object result;

    public final Object invoke(Object value, Object $completion) {
        return ((RecordFreeTrafficUsageAction) create((MutablePreferences) value, (Continuation) $completion)).invokeSuspend(Unit.INSTANCE);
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

        // A null stored period matches only a null this.period, so a first run with a non-null
        // period starts from zero.
        String storedPeriod = (String) prefs.get(UserPreferences.freeTrafficPeriod);
        boolean hasAccountId = !StringsKt.isBlank(storedAccountId);
        // sameAccount stays true when no account is stored or the stored account equals
        // this.accountId. Only a different stored account resets the amount.
        boolean sameAccount = true;
        // For example, a stored "a1" with accountId "a2" gives false and a reset. A stored ""
        // keeps true, so the count carries over if the period matches.
        if (hasAccountId && !Intrinsics.areEqual(storedAccountId, this.accountId)) {
            sameAccount = false;
        }

        // keep the stored amount only when both account and period are unchanged
        long storedAmount = 0L;
        if (Intrinsics.areEqual(storedPeriod, this.period) && sameAccount) {
            Long storedValue = (Long) prefs.get(freeTrafficPeriodUsedBytes);
            // A missing stored value counts as 0.
            storedAmount = RangesKt.coerceAtLeast(storedValue != null ? storedValue.longValue() : 0L, 0L);
        }

        // add without overflowing past Long.MAX_VALUE
        long total = Long.MAX_VALUE - storedAmount < this.usageBytes ? Long.MAX_VALUE : this.usageBytes + storedAmount;
        this.periodUsedBytes.element = total;
        // Account and period are replaced, so the next call compares against these values.
        prefs.set(UserPreferences.freeTrafficAccountId, this.accountId);
        prefs.set(UserPreferences.freeTrafficPeriod, this.period);
        prefs.set(freeTrafficPeriodUsedBytes, Long.valueOf(this.periodUsedBytes.element));
        return Unit.INSTANCE;
    }
}
