/*
 * Suspension record for UserPreferences.getReferralInviteBaselineCount that ties the repository
 * instance to the caller's continuation. On resume, invokeSuspend stores the outcome and re-enters
 * the method with this object.
 */
package app.preferences;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetReferralInviteBaselineCountContinuation extends ContinuationImpl {
    public final UserPreferences repository;
    /**
     * Whatever the awaited step delivered, success or failure.
     */
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so getReferralInviteBaselineCount continues from its saved
        // state.
        this.label |= Integer.MIN_VALUE;
        return repository.getReferralInviteBaselineCount(this);
    }

    public GetReferralInviteBaselineCountContinuation(UserPreferences userPreferences, ContinuationImpl continuation) {
        super(continuation);
        this.repository = userPreferences;
    }
}
