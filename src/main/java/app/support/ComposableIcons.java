package app.support;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * These holders are built once at class load and shared. Accessing ResourceTextLambda here
 * triggers its static initialiser first.
 */
public abstract class ComposableIcons {
    public static final ComposableLambdaImpl IconComposable;
    public static final ComposableLambdaImpl SubtitleComposable;
    public static final ComposableLambdaImpl TitleComposable;

    static {
        final BellIconContent bellIconContent = BellIconContent.icon;
        // Each holder pairs a fixed key with its lambda; false is passed for all three.
        IconComposable = new ComposableLambdaImpl(1913620394, false, bellIconContent);
        final ResourceTextLambda resourceTextLambda = ResourceTextLambda.header;
        TitleComposable = new ComposableLambdaImpl(2112274403, false, resourceTextLambda);
        final ResourceTextLambda resourceTextLambda2 = ResourceTextLambda.footer;
        SubtitleComposable = new ComposableLambdaImpl(-185816166, false, resourceTextLambda2);
    }
}
