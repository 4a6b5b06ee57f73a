package app.preferences;

public final class RepoContinuationM extends U2.c_2 {
    public final UserPreferences repository;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so getTrafficQuotaNotificationIds continues from its saved
        // state.
        this.label |= Integer.MIN_VALUE;
        return repository.getTrafficQuotaNotificationIds(this);
    }

    public RepoContinuationM(UserPreferences userPreferences, U2.c_2 continuation) {
        super(continuation);
        this.repository = userPreferences;
    }
}
