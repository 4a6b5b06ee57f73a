/*
 * Holds the saved state of a suspended FennevoVpnService.cleanup call and, on resume, hands itself
 * back to cleanup so the call continues where it stopped.
 */
package app.net;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import ru.fennevo.vpn.core.vpn.FennevoVpnService;

public final class CleanupContinuation extends ContinuationImpl {
    public FennevoVpnService vpnService;
    public boolean releaseAll;
    public boolean resetStats;
    /**
     * The value or failure this continuation was resumed with, which cleanup reads after re-entry.
     */
    public Object result;
    public int label;
    public final FennevoVpnService service;

    public CleanupContinuation(FennevoVpnService service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this continuation as resumed, so cleanup reuses it
        // instead of wrapping a new one.
        this.label |= 0x80000000;
        // Resumes cleanup with all three flags false.
        return this.service.cleanup(false, false, false, this);
    }
}
