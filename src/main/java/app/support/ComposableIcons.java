/*
 * Holds three shared composable lambdas, built once when the class is initialised. One wraps
 * BellIconContent.icon, and the other two wrap the header and footer instances of
 * ResourceTextLambda.
 */
package app.support;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableIcons {
    public static final ComposableLambdaImpl IconComposable;
    public static final ComposableLambdaImpl SubtitleComposable;
    public static final ComposableLambdaImpl TitleComposable;

    static {
        IconComposable = new ComposableLambdaImpl(1913620394, false, BellIconContent.icon);
        TitleComposable = new ComposableLambdaImpl(2112274403, false, ResourceTextLambda.header);
        SubtitleComposable = new ComposableLambdaImpl(-185816166, false, ResourceTextLambda.footer);
    }
}
