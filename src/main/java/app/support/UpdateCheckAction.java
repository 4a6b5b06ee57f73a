/*
 * Function0 that, on each call, reads the status of the captured download state and either runs
 * installUpdate or passes decision to startUpdateDownload. mKind picks a switch branch, but kind 0
 * and every other kind run the same check, so the kind does not change the outcome.
 */
package app.support;

import app.update.AppUpdateDownloadState;
import app.update.UpdateStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.fennevo.vpn.core.model.ForceUpdateDecision;

// Installs a downloaded update if it is ready, otherwise hands the decision to startUpdateDownload.
public final class UpdateCheckAction implements Function0 {
    public final int mKind;
    public final AppUpdateDownloadState downloadState;
    public final Function0 installUpdate;
    public final Function1 startUpdateDownload;
    public final ForceUpdateDecision decision;

    /**
     * All four references are stored as given. The status is read at invoke time, not here, so if
     * the captured object's status changes before a call, that call sees the new status.
     */
    public UpdateCheckAction(AppUpdateDownloadState downloadState, Function0 installUpdate, Function1 startUpdateDownload, ForceUpdateDecision decision, int kind) {
        this.mKind = kind;
        this.downloadState = downloadState;
        this.installUpdate = installUpdate;
        this.startUpdateDownload = startUpdateDownload;
        this.decision = decision;
    }

    @Override
    public final Object invoke() {
        switch (this.mKind) {
            default: {
                // A download that is ready to install runs installUpdate. Any other
                // status passes the stored decision to startUpdateDownload.
                if (this.downloadState.status == UpdateStatus.ReadyToInstall) {
                this.installUpdate.invoke();
                } else {
                this.startUpdateDownload.invoke(this.decision);
                }
                break;
            }
            case 0: {
                if (this.downloadState.status == UpdateStatus.ReadyToInstall) {
                this.installUpdate.invoke();
                } else {
                this.startUpdateDownload.invoke(this.decision);
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
