/*
 * Keeps one process-wide slot for the window recomposer factory. Any caller may read it or
 * atomically replace it through the AtomicReference.
 */
package app.ui.focus;

import androidx.compose.ui.platform.WindowRecomposerFactory;

import java.util.concurrent.atomic.AtomicReference;

public abstract class RecomposerFactoryHolder {
    /**
     * A single static reference shared by all callers, starting at WindowRecomposerFactory.LifecycleAware.
     */
    public static final AtomicReference factory = new AtomicReference<>(WindowRecomposerFactory.Companion.getLifecycleAware());
}
