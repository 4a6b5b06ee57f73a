package app.preferences;

public final class RepoContinuationB extends U2.c_2 {
    public final UserPreferences repository;
    public Object result;
    public int label;

    public RepoContinuationB(UserPreferences userPreferences, U2.c_2 continuation) {
        super(continuation);
        this.repository = userPreferences;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resumed call, so getAuthToken continues from saved
        // state.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getAuthToken(this);
    }
}
