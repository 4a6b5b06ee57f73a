package app.preferences;

public final class RepoContinuationH extends U2.c_2 {
    public final UserPreferences repository;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so getLastSupportReplyNotificationId continues from its
        // saved state.
        this.label |= Integer.MIN_VALUE;
        return repository.getLastSupportReplyNotificationId(this);
    }

    public RepoContinuationH(UserPreferences userPreferences, U2.c_2 continuation) {
        super(continuation);
        this.repository = userPreferences;
    }
}
