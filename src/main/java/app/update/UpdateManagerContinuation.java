package app.update;

import java.io.Serializable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

/**
 * Resume state for ApkUpdater.downloadAndVerify. The saved fields carry locals across suspension
 * points.
 */
public final class UpdateManagerContinuation extends ContinuationImpl {
    public ApkUpdater savedManager;
    public final ApkUpdater manager;
    public int continuationState;
    public Object savedValue;
    public Ref.LongRef savedLongA;
    public Ref.LongRef savedLongB;
    public Serializable savedKey;
    public Object savedResult;

    public UpdateManagerContinuation(ApkUpdater manager, Continuation completion) {
        super(completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.savedValue = result;
        // The high bit marks this as a resumption, so downloadAndVerify reuses this object instead
        // of starting over.
        this.continuationState |= Integer.MIN_VALUE;
        return ApkUpdater.downloadAndVerify(this.manager, null, this);
    }
}
