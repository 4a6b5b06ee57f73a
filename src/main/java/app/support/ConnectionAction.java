/*
 * Function2 that draws one of three composables from values captured by its constructors. Each
 * constructor fixes mKind: 2 for the payment screen, 1 for the connection status card and 0 for
 * the force-update screen. It also spreads its arguments over the generic fields first, second,
 * third, fourth and onClick in a kind-specific order. invoke casts each field back to the type
 * that kind's constructor stored, so a field's meaning depends entirely on mKind, and a mismatched
 * cast throws ClassCastException.
 */
package app.support;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.payment.PaymentScreens;

import app.ui.compose.VpnComposables;

import app.update.AppUpdateDownloadState;

import ui.AppScreens;

import ru.fennevo.vpn.core.model.ConnectionState;
import ru.fennevo.vpn.core.model.ForceUpdateDecision;

// mKind selects which screen section invoke() renders.
public final class ConnectionAction implements Function2 {
    public final int mKind;
    /**
     * Holds the checkout URL for kind 2, the ConnectionState for kind 1 and the
     * ForceUpdateDecision for kind 0.
     */
    public final Object first;
    /**
     * Holds onClose for kind 2, onClick for kind 1 and installUpdate for kind 0.
     */
    public final Function0 onClick;
    /**
     * Holds onPaymentSucceeded for kind 2, statusText for kind 1 and refresh for kind 0.
     */
    public final Object fourth;
    /**
     * Holds onPaymentFailed for kind 2, title for kind 1 and downloadState for kind 0.
     */
    public final Object second;
    /**
     * Holds onOpenExternalUrl for kind 2, subtitle for kind 1 and startUpdateDownload for kind 0.
     */
    public final Object third;
    public final Modifier modifier;
    public final int mChanged;

    public ConnectionAction(String checkoutUrl, Function0 onClose, Function0 onPaymentSucceeded, Function0 onPaymentFailed, Function1 onOpenExternalUrl, Modifier modifier, int changed) {
        this.mKind = 2;
        this.first = checkoutUrl;
        this.onClick = onClose;
        this.fourth = onPaymentSucceeded;
        this.second = onPaymentFailed;
        this.third = onOpenExternalUrl;
        this.modifier = modifier;
        this.mChanged = changed;
    }

    public ConnectionAction(ConnectionState state, String title, String subtitle, String statusText, Function0 onClick, Modifier modifier, int changed) {
        this.mKind = 1;
        this.first = state;
        this.second = title;
        this.third = subtitle;
        this.fourth = statusText;
        this.onClick = onClick;
        this.modifier = modifier;
        this.mChanged = changed;
    }

    public ConnectionAction(ForceUpdateDecision decision, AppUpdateDownloadState downloadState, Function1 startUpdateDownload, Function0 installUpdate, Function0 refresh, Modifier modifier, int changed) {
        this.mKind = 0;
        this.first = decision;
        this.second = downloadState;
        this.third = startUpdateDownload;
        this.onClick = installUpdate;
        this.fourth = refresh;
        this.modifier = modifier;
        this.mChanged = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (this.mKind) {
            // Reached for kind 2, the only value besides 0 and 1 that the constructors set.
            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.mChanged | 1);

                // Arguments go in the order first, onClick, fourth, second, third, which restores
                // the constructor's order: URL, close, success, failure, external URL.
                PaymentScreens.paymentScreen((String)this.first, 
                this.onClick, (Function0)this.fourth, (Function0)this.second, (Function1)this.third, this.modifier, 
                (Composer)composer, changed);
                break;
            }
            case 1: {
                // Connection Status
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.mChanged | 1);

                VpnComposables.ConnectionStatusCard((ConnectionState)this.first, (String)this.second, (String)this.third, (String)this.fourth, 
                this.onClick, this.modifier, 
                (Composer)composer, changed);
                break;
            }
            case 0: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.mChanged | 1);

                AppScreens.ForceUpdateScreen((ForceUpdateDecision)this.first, 
                (AppUpdateDownloadState)this.second, (Function1)this.third, this.onClick, (Function0)this.fourth, this.modifier, 
                (Composer)composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
