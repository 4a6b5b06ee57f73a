package app.support;

import Y.ComposableLambdaHolder;

/**
 * These holders are built once at class load and shared. Accessing ResourceTextLambda here
 * triggers its static initialiser first.
 */
public abstract class ComposableIcons {
    public static final ComposableLambdaHolder IconComposable;
    public static final ComposableLambdaHolder SubtitleComposable;
    public static final ComposableLambdaHolder TitleComposable;

    static {
        final ReferralFriendNotification referralFriendNotification = ReferralFriendNotification.icon;
        // Each holder pairs a fixed key with its lambda; false is passed for all three.
        IconComposable = new ComposableLambdaHolder(1913620394, referralFriendNotification, false);
        final ResourceTextLambda resourceTextLambda = ResourceTextLambda.header;
        TitleComposable = new ComposableLambdaHolder(2112274403, resourceTextLambda, false);
        final ResourceTextLambda resourceTextLambda2 = ResourceTextLambda.footer;
        SubtitleComposable = new ComposableLambdaHolder(-185816166, resourceTextLambda2, false);
    }
}
