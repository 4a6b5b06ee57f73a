/*
 * Keeps the suspended state of clearVpnCredential between calls, and re-enters it with this same
 * frame when the awaited call resumes.
 */
package app.vpn;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume frame for clearVpnCredential. address, name and notice survive its suspension points.
 */
public final class ClearVpnCredentialContinuation extends ContinuationImpl {
    public String address;
    public String name;
    public UiNotice notice;

    public MainViewModel model;
    /**
     * The low bits name the suspension point to resume at.
     */
    public int label;

    /**
     * The awaited call's outcome, kept here for clearVpnCredential to pick up on re-entry.
     */
    public Object result;
    public final MainViewModel viewModel;

    public ClearVpnCredentialContinuation(MainViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so clearVpnCredential reuses this frame.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.clearVpnCredential(null, this);
    }
}
