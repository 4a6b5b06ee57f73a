/*
 * Carries one downloadAndVerify call across its suspensions. invokeSuspend stores the incoming
 * result, marks the label as a resumption and calls downloadAndVerify again with this object,
 * which then continues at the saved step.
 */
package app.update;

import java.io.Serializable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

/**
 * Resume state for ApkUpdater.downloadAndVerify. The saved fields carry locals across suspension
 * points.
 */
public final class DownloadAndVerifyContinuation extends ContinuationImpl {
    public ApkUpdater savedManager;
    /**
     * The constant receiver handed back on every resume. savedManager is the copy that
     * downloadAndVerify restores.
     */
    public final ApkUpdater manager;
    public int label;
    public Object result;
    public Ref.LongRef savedTotalBytes;
    public Ref.LongRef savedDownloadedBytes;
    public Serializable savedTarget;
    public Object savedSource;

    public DownloadAndVerifyContinuation(ApkUpdater manager, Continuation completion) {
        super(completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The high bit marks this as a resumption, so downloadAndVerify reuses this object instead
        // of starting over.
        this.label |= Integer.MIN_VALUE;
        // source is passed as null because the resumed steps read it from savedSource.
        return ApkUpdater.downloadAndVerify(this.manager, null, this);
    }
}
