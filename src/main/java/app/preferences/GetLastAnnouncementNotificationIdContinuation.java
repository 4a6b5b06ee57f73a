/*
 * Keeps the progress of UserPreferences.getLastAnnouncementNotificationId across a suspension.
 * invokeSuspend is the resume entry: it stores the delivered outcome and calls the method again
 * with this same object rather than a new one.
 */
package app.preferences;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetLastAnnouncementNotificationIdContinuation extends ContinuationImpl {
    /**
     * The instance whose method is re-entered on resume.
     */
    public final UserPreferences repository;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so getLastAnnouncementNotificationId continues from its
        // saved state.
        this.label |= Integer.MIN_VALUE;
        return repository.getLastAnnouncementNotificationId(this);
    }

    public GetLastAnnouncementNotificationIdContinuation(UserPreferences userPreferences, ContinuationImpl continuation) {
        super(continuation);
        this.repository = userPreferences;
    }
}
