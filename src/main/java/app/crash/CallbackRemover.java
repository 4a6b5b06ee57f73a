package app.crash;

import android.os.Handler;

import kotlinx.coroutines.DisposableHandle;

/**
 * Cancels the pending action on host when dispose() runs.
 */
public final class CallbackRemover implements DisposableHandle {
    public final Handler host;
    public final Runnable action;

    public CallbackRemover(Handler host, Runnable action) {
        this.host = host;
        this.action = action;
    }

    @Override
    public final void dispose() {
        host.removeCallbacks(action);
    }
}
