/*
 * Holds the suspended state of UserPreferences.getAuthToken and resumes it by calling that method
 * again with this object.
 */
package app.preferences;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetAuthTokenContinuation extends ContinuationImpl {
    public final UserPreferences repository;
    public Object result;
    public int label;

    public GetAuthTokenContinuation(UserPreferences userPreferences, ContinuationImpl continuation) {
        super(continuation);
        this.repository = userPreferences;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit of label changes here; its lower bits keep whatever getAuthToken
        // stored before suspending.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getAuthToken(this);
    }
}
