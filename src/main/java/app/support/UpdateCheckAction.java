package app.support;

import app.update.AppUpdateDownloadState;
import app.update.ConnectionState2;

import app.functions.ClickCallback;
import app.functions.Invokable;

import ru.fennevo.vpn.core.model.ForceUpdateDecision;

import app.result.EmptyResult;

// Installs a downloaded update if it is ready, otherwise hands the decision to the primary callback.
public final class UpdateCheckAction implements Invokable {
    public final int mKind;
    public final AppUpdateDownloadState downloadState;
    public final Invokable onSecondaryClick;
    public final ClickCallback onPrimaryClick;
    public final ForceUpdateDecision decision;

    /**
     * Every kind runs the same check, so the kind value does not change behaviour.
     */
    public UpdateCheckAction(AppUpdateDownloadState downloadState, Invokable onSecondaryClick, ClickCallback onPrimaryClick, ForceUpdateDecision decision, int kind) {
        this.mKind = kind;
        this.downloadState = downloadState;
        this.onSecondaryClick = onSecondaryClick;
        this.onPrimaryClick = onPrimaryClick;
        this.decision = decision;
    }

    @Override
    public final Object invoke() {
        switch (this.mKind) {
            default: {
                // A download that is ready to install runs the secondary callback. Any other
                // status passes the stored decision to the primary callback.
                if (this.downloadState.status == ConnectionState2.ReadyToInstall) {
                this.onSecondaryClick.invoke();
                } else {
                this.onPrimaryClick.invoke(this.decision);
                }
                break;
            }
            case 0: {
                if (this.downloadState.status == ConnectionState2.ReadyToInstall) {
                this.onSecondaryClick.invoke();
                } else {
                this.onPrimaryClick.invoke(this.decision);
                }
                break;
            }
        }
        return EmptyResult.INSTANCE;
    }
}
