/*
 * Resume state for UserPreferences.recordFreeTrafficUsage. result receives the awaited outcome and
 * label the step, and invokeSuspend re-enters the method with this object.
 */
package app.preferences;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

public final class RecordFreeTrafficUsageContinuation extends ContinuationImpl {
    public Object result;
    /**
     * Kept across the suspension; it is the same Ref.LongRef type that
     * RecordFreeTrafficUsageAction fills with the total.
     */
    public Ref.LongRef periodUsedBytes;

    public int label;
    public final UserPreferences owner;

    public RecordFreeTrafficUsageContinuation(UserPreferences userPreferences, ContinuationImpl continuation) {
        super(continuation);
        this.owner = userPreferences;
    }


    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this as a resume, so recordFreeTrafficUsage continues from
        // label instead of restarting.
        this.label |= Integer.MIN_VALUE;
        return owner.recordFreeTrafficUsage(null, null, 0L, this);
    }
}
