package app.support;

import app.payment.PaymentScreens;

import app.ui.compose.VpnComposables;

import app.update.AppUpdateDownloadState;

import app.functions.ClickCallback;
import app.functions.ComposableLambda;
import app.functions.Invokable;

import app.ui.layout.ComposeCallback;

import app.ui.buttons.ButtonRow;

import app.runtime.ComposerScope;
import app.runtime.ComposerUpdater;

import app.result.EmptyResult;

import ru.fennevo.vpn.core.model.ConnectionState;
import ru.fennevo.vpn.core.model.ForceUpdateDecision;

// mKind selects which screen section invoke() renders.
public final class ConnectionAction implements ComposableLambda {
    /**
     * The generic fields hold different types for each kind. invoke casts them back exactly as the
     * matching constructor stored them.
     */
    public final int mKind;
    public final Object first;
    public final Invokable onClick;
    public final Object fourth;
    public final Object second;
    public final Object third;
    public final ComposeCallback paymentState;
    public final int mChanged;

    /**
     * Fixes kind 2. It stores the link in first, the secondary callback in second, the primary
     * callback in third, and the other callback in fourth.
     */
    public ConnectionAction(String link, Invokable onClick, Invokable paymentViewModel, Invokable onMethodSecondary, ClickCallback onMethodPrimary, ComposeCallback paymentState, int changed) {
        this.mKind = 2;
        this.first = link;
        this.onClick = onClick;
        this.fourth = paymentViewModel;
        this.second = onMethodSecondary;
        this.third = onMethodPrimary;
        this.paymentState = paymentState;
        this.mChanged = changed;
    }

    /**
     * Fixes kind 1 for the status card: state in first, then the three strings in second, third
     * and fourth.
     */
    public ConnectionAction(ConnectionState thrown, String lastConnectedAt, String device, String message, Invokable onClick, ComposeCallback paymentState, int changed) {
        this.mKind = 1;
        this.first = thrown;
        this.second = lastConnectedAt;
        this.third = device;
        this.fourth = message;
        this.onClick = onClick;
        this.paymentState = paymentState;
        this.mChanged = changed;
    }

    /**
     * Fixes kind 0 for the update prompt: decision, download state, click callback, then a further
     * callback in fourth.
     */
    public ConnectionAction(ForceUpdateDecision decision, AppUpdateDownloadState appUpdateDownloadState, ClickCallback clickCallback, Invokable invokable, Invokable paymentViewModel, ComposeCallback paymentState, int changed) {
        this.mKind = 0;
        this.first = decision;
        this.second = appUpdateDownloadState;
        this.third = clickCallback;
        this.onClick = invokable;
        this.fourth = paymentViewModel;
        this.paymentState = paymentState;
        this.mChanged = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (this.mKind) {
            // Kind 2, and any value other than 0 or 1, renders the payment methods. These casts
            // only hold for objects built by the kind 2 constructor.
            default: {
                // Every branch sets bit 0 of the stored mask before updating; for example, 2
                // becomes 3.
                int changed = ComposerUpdater.updateChangedFlags(this.mChanged | 1);

                PaymentScreens.renderPaymentMethods((String)this.first, 
                this.onClick, (Invokable)this.fourth, (Invokable)this.second, (ClickCallback)this.third, this.paymentState, 
                (ComposerScope)composer, changed);
                break;
            }
            case 1: {
                // Connection Status
                int changed = ComposerUpdater.updateChangedFlags(this.mChanged | 1);

                VpnComposables.ConnectionStatusCard((ConnectionState)this.first, (String)this.second, (String)this.third, (String)this.fourth, 
                this.onClick, this.paymentState, 
                (ComposerScope)composer, changed);
                break;
            }
            case 0: {
                int changed = ComposerUpdater.updateChangedFlags(this.mChanged | 1);

                ButtonRow.renderUpdatePrompt((ForceUpdateDecision)this.first, 
                (AppUpdateDownloadState)this.second, (ClickCallback)this.third, this.onClick, (Invokable)this.fourth, this.paymentState, 
                (ComposerScope)composer, changed);
                break;
            }
        }
        return EmptyResult.INSTANCE;
    }
}
