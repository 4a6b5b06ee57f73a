/*
 * Pairs a Handler with a Runnable as a kotlinx DisposableHandle, so that dispose() removes every
 * still-pending post of that Runnable from the Handler's queue.
 */
package app.crash;

import android.os.Handler;

import kotlinx.coroutines.DisposableHandle;

/**
 * Cancels the pending action on handler when dispose() runs.
 */
public final class CallbackRemover implements DisposableHandle {
    public final Handler handler;
    public final Runnable action;

    public CallbackRemover(Handler handler, Runnable action) {
        this.handler = handler;
        this.action = action;
    }

    @Override
    public final void dispose() {
        handler.removeCallbacks(action);
    }
}
