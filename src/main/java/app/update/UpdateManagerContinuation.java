package app.update;

import c3.t_2;

import java.io.Serializable;

/**
 * Resume state for ApkUpdater.downloadAndVerify. The saved fields carry locals across suspension
 * points.
 */
public final class UpdateManagerContinuation extends U2.c_2 {
    public ApkUpdater savedManager;
    public final ApkUpdater manager;
    public int continuationState;
    public Object savedValue;
    public t_2 savedLongA;
    public t_2 savedLongB;
    public Serializable savedKey;
    public Object savedResult;

    public UpdateManagerContinuation(ApkUpdater manager, U2.c_2 completion) {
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
