/*
 * Keeps sendEmailCode's state while it is suspended; the base class calls invokeSuspend on each
 * resume.
 */
package app.vpn;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume frame for sendEmailCode. email survives its suspension points.
 */
public final class SendEmailCodeContinuation extends ContinuationImpl {
    public MainViewModel model;
    public String email;

    /**
     * The resumed value or failure.
     */
    public Object result;
    public int label;
    public final MainViewModel viewModel;

    public SendEmailCodeContinuation(MainViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so sendEmailCode reuses this frame.
        this.label |= Integer.MIN_VALUE;
        // Both arguments are null on every resume; the email first given is the email field.
        return this.viewModel.sendEmailCode(null, null, this);
    }
}
