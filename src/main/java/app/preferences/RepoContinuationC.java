package app.preferences;

public final class RepoContinuationC extends U2.c_2 {
    public final UserPreferences repository;
    public Object result;
    public int label;

    public RepoContinuationC(UserPreferences userPreferences, U2.c_2 continuation) {
        super(continuation);
        this.repository = userPreferences;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resume, so getDismissedAnnouncementId continues from its
        // saved state.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getDismissedAnnouncementId(this);
    }
}
