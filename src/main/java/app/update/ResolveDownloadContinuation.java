/*
 * Carries one resolveDownload call across the manifest request. The label holds the step, and
 * result holds the manifest response when the call resumes.
 */
package app.update;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import ru.fennevo.vpn.core.model.ForceUpdateDecision;

/**
 * Resume state for ApkUpdater.resolveDownload. The decision field survives suspension.
 */
public final class ResolveDownloadContinuation extends ContinuationImpl {
    public ForceUpdateDecision decision;
    public final ApkUpdater manager;
    public int label;
    public Object result;

    public ResolveDownloadContinuation(ApkUpdater apkUpdater, Continuation completion) {
        super(completion);
        this.manager = apkUpdater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit marks a resumption, so resolveDownload reuses this object.
        this.label |= Integer.MIN_VALUE;
        // The decision argument is null here, and resolveDownload restores it from this object at
        // step 1.
        return ApkUpdater.resolveDownload(this.manager, null, this);
    }
}
