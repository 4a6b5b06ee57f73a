/*
 * Continuation that resumes MainActivity.buildAttachmentUpload. When the awaited value arrives,
 * invokeSuspend stores it in result, marks stateBits and calls buildAttachmentUpload again with
 * the host activity and this object.
 */
package app.support;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import ru.fennevo.vpn.MainActivity;
import ru.fennevo.vpn.core.model.SupportPendingAttachment;

public final class PendingAttachmentContinuation extends ContinuationImpl {
    public final MainActivity host;
    public int stateBits;
    public MainActivity activity;
    public SupportPendingAttachment attachment;
    public Object result;

    public PendingAttachmentContinuation(MainActivity mainActivity, ContinuationImpl continuation) {
        super(continuation);
        this.host = mainActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit leaves the lower bits of stateBits as they were before
        // buildAttachmentUpload is re-entered.
        this.stateBits |= Integer.MIN_VALUE;
        return MainActivity.buildAttachmentUpload(this.host, this);
    }
}
