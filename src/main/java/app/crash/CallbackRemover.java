package app.crash;

import n3.K_2;
import n3.t0_2;

/**
 * Cancels the pending action on host.g when a() runs.
 */
public final class CallbackRemover implements K_2 {
    public final o3.d_2 host;
    public final t0_2 action;

    public CallbackRemover(o3.d_2 host, t0_2 action) {
        this.host = host;
        this.action = action;
    }

    @Override
    public final void a() {
        host.g.removeCallbacks(action);
    }
}
