package app.ui.focus;

import java.util.concurrent.atomic.AtomicReference;

public abstract class FocusStateHolder {
    /**
     * A single static reference shared by all callers, starting at StateDefaults.INITIAL.
     */
    public static final AtomicReference focusStateRef = new AtomicReference<>(StateDefaults.INITIAL);
}
