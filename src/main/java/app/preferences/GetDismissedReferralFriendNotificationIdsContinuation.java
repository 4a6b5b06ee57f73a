/*
 * Holds the suspended state of UserPreferences.getDismissedReferralFriendNotificationIds and
 * resumes it by calling that method again with this object.
 */
package app.preferences;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetDismissedReferralFriendNotificationIdsContinuation extends ContinuationImpl {
    public final UserPreferences repository;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before re-entry, and the lower bits of label are left as
        // the suspended method stored them.
        this.label |= Integer.MIN_VALUE;
        return repository.getDismissedReferralFriendNotificationIds(this);
    }

    public GetDismissedReferralFriendNotificationIdsContinuation(UserPreferences userPreferences, ContinuationImpl continuation) {
        super(continuation);
        this.repository = userPreferences;
    }
}
