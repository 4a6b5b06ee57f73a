/*
 * Holds the suspended state of UserPreferences.getDismissedAnnouncementId and resumes it by
 * calling that method again with this object.
 */
package app.preferences;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetDismissedAnnouncementIdContinuation extends ContinuationImpl {
    public final UserPreferences repository;
    public Object result;
    public int label;

    public GetDismissedAnnouncementIdContinuation(UserPreferences userPreferences, ContinuationImpl continuation) {
        super(continuation);
        this.repository = userPreferences;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value is kept in result so that the re-entered method can read it from this
        // object.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.getDismissedAnnouncementId(this);
    }
}
