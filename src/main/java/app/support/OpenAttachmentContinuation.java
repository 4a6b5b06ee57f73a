/*
 * Saves the progress of openSupportAttachment so it can pause and later resume. host is fixed at
 * construction, and the resume value is stored in result before that method is called again with
 * this object.
 */
package app.support;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import ru.fennevo.vpn.MainActivity;
import ru.fennevo.vpn.core.model.SupportAttachmentSnapshot;

/**
 * Suspension state for MainActivity.openSupportAttachment. The fields keep its values across
 * suspension.
 */
public final class OpenAttachmentContinuation extends ContinuationImpl {
    public final MainActivity host;
    /**
     * openSupportAttachment reads and writes this field, while invokeSuspend only ever ORs in the
     * sign bit.
     */
    public int stateBits;
    public MainActivity activity;
    public SupportAttachmentSnapshot snapshot;
    public Object result;

    public OpenAttachmentContinuation(MainActivity mainActivity, ContinuationImpl continuation) {
        super(continuation);
        this.host = mainActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of stateBits, then re-enters openSupportAttachment with this object
        // and null in place of its other argument.
        this.stateBits |= Integer.MIN_VALUE;
        return MainActivity.openSupportAttachment(this.host, null, this);
    }
}
