/*
 * Carries the saved state of a suspended FennevoVpnService.startTunnel call. On resume it
 * re-enters startTunnel with itself, and startTunnel continues from label.
 */
package app.net;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import ru.fennevo.vpn.core.vpn.FennevoVpnService;

public final class StartTunnelContinuation extends ContinuationImpl {
    public Object pendingResult;
    /**
     * The config startTunnel was first called with, kept here because re-entry passes null.
     */
    public VpnTunnelConfig config;
    public Object result;
    public int label;
    public final FennevoVpnService service;

    public StartTunnelContinuation(FennevoVpnService service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumed continuation. startTunnel is re-entered with a null config,
        // and its saved state lives in this object.
        this.label |= 0x80000000;
        return this.service.startTunnel(null, this);
    }
}
