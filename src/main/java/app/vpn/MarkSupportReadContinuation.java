/*
 * Suspended state of MainViewModel.markSupportRead: when the coroutine resumes, the base class
 * calls invokeSuspend, which saves the value and re-enters markSupportRead with this frame.
 */
package app.vpn;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import ru.fennevo.vpn.core.model.ApiResult;

public final class MarkSupportReadContinuation extends ContinuationImpl {
    public final MainViewModel this$0;
    public MainViewModel L$0;
    public ApiResult.Success L$1;
    /**
     * The value or failure the last suspension resumed with, set again before each re-entry.
     */
    public Object result;
    public int label;

    public MarkSupportReadContinuation(MainViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Sets the sign bit of label, keeping its lower bits. L$1 carries an ApiResult.Success
        // into the re-entered markSupportRead.
        return this.this$0.markSupportRead(null, null, this);
    }
}
