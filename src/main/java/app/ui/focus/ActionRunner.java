/*
 * Runs one of many UI actions, picked by an integer kind, so that a single Function0 class can
 * stand in for many bound function references. Each call to invoke casts the stored receiver to
 * the type its branch needs and acts on it. That type is a View, MainViewModel, MainActivity, or a
 * Compose or AndroidX object. View-model actions either launch a coroutine in the model's scope
 * and return at once, or rewrite the shared VpnUiState in its MutableStateFlow with a
 * compare-and-set retry loop. Activity actions start intents with fallbacks or send a VPN start
 * through a notification permission request, and the other kinds call framework members by name
 * through KotlinMangledCalls.
 */
package app.ui.focus;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import androidx.activity.OnBackPressedDispatcher;
import androidx.compose.ui.focus.FocusInvalidationManager;
import androidx.compose.ui.focus.FocusOwnerImpl;
import androidx.compose.ui.platform.coreshims.ContentCaptureSessionCompat;
import androidx.compose.ui.platform.coreshims.ViewCompatShims;
import androidx.core.content.ContextCompat;

import app.interop.KotlinMangledCalls;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

import ui.PendingAction;
import app.vpn.AcceptVpnDisclosure;
import app.vpn.MainViewModel;
import app.vpn.DismissTrafficQuotaNotification;
import app.vpn.CloseSupportTicket;
import app.vpn.AcceptOnboarding;
import app.vpn.DeleteAccount;
import app.vpn.LogoutFlow;
import app.vpn.DismissSubscriptionExpiryNotification;
import app.vpn.DismissReferralFriendNotification;
import app.vpn.DismissAnnouncement;
import app.vpn.ReloadSupportTickets;
import app.vpn.SubmitDiagnosticsCoroutine;
import app.vpn.VpnUiState;
import ru.fennevo.vpn.MainActivity;
import ru.fennevo.vpn.core.model.ConnectionState;
import ru.fennevo.vpn.core.model.ForceUpdateDecision;

/**
 * Extends FunctionReferenceImpl so each instance carries the metadata of a Kotlin bound reference
 * (receiver, owner, name, signature), while invoke ignores everything except the receiver and
 * kind.
 */
public final class ActionRunner extends FunctionReferenceImpl implements Function0 {
    /**
     * Picks the branch in invoke, and the receiver must have the type that branch casts to, or the
     * cast throws ClassCastException; any value not listed as a case falls into the default
     * branch.
     */
    public final int kind;

    /**
     * The first six arguments go straight to FunctionReferenceImpl unchanged; only kind is kept by
     * this class.
     */
    public ActionRunner(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Most branches return Unit; kinds 0 and 2 instead return whatever their lookup produces.
        Unit unit = Unit.INSTANCE;
        Object callback = this.receiver;
        switch (this.kind) {
            case 0:
                View view = (View) callback;
                // On API 30 and above the view is marked important for content capture before its
                // session is read.
                if (Build.VERSION.SDK_INT >= 30) {
                    ViewCompatShims.setImportantForContentCapture(view, 1);
                }
                // Below API 29 there is no content capture session to wrap, so the result is null;
                // it is also null when the view has no session.
                if (Build.VERSION.SDK_INT >= 29) {
                    ContentCaptureSession session = view.getContentCaptureSession();
                    return session != null ? ContentCaptureSessionCompat.toContentCaptureSessionCompat(session, view) : null;
                }
                return null;
            case 1:
                View hostView = (View) callback;
                // Focus is cleared only when the view or one of its descendants holds it, so a
                // call on an unfocused view does nothing.
                if (hostView.isFocused() == true || hostView.hasFocus() == true) {
                    hostView.clearFocus();
                }
                return unit;
            case 2:
                // AndroidComposeView.onFetchFocusRect is private and javac cannot read that class file, so
                // the owner class is taken from the receiver.
                return KotlinMangledCalls.call(callback.getClass(), "access$onFetchFocusRect", callback);
            case 3:
                MainViewModel syncer = (MainViewModel) callback;
                // The coroutine starts in the view model's own scope, so invoke returns before
                // AcceptOnboarding finishes, and cancelling that scope stops the work.
                BuildersKt.launch(syncer.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AcceptOnboarding(syncer, null));
                return unit;
            case 4:
                MutableStateFlow forceUpdateFlow = ((MainViewModel) callback).stateFlow;
                Object forceUpdateValue = forceUpdateFlow.getValue();
                ForceUpdateDecision forceUpdateDecision = ((VpnUiState) forceUpdateValue).forceUpdate;
                // A missing force-update decision gives a version code of 0.
                int latestVersionCode = forceUpdateDecision != null ? forceUpdateDecision.getLatestVersionCode() : 0;
                // If another writer changes the flow between getValue and compareAndSet, the swap
                // fails and the loop copies from a fresh value, so concurrent updates are not
                // overwritten.
                while (!forceUpdateFlow.compareAndSet(forceUpdateValue, VpnUiState.copy((VpnUiState) forceUpdateValue, false, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, latestVersionCode, false, false, false, false, null, false, false, false, false, false, false, null, null, null, null, null, null, 0L, null, false, -134217729, 65535))) {
                    forceUpdateValue = forceUpdateFlow.getValue();
                }
                return unit;
            case 5:
                MainActivity activity = (MainActivity) callback;
                activity.installDownloadedApk();
                return unit;
            case 6:
                MainActivity activity2 = (MainActivity) callback;
                // Uri.encode escapes the space in the subject, so the mailto query stays well
                // formed.
                Uri uri = Uri.parse("mailto:support@vpn-service.example?subject=" + Uri.encode("VPN support"));
                try {
                    activity2.startActivity(new Intent("android.intent.action.SENDTO", uri));
                    return unit;
                } catch (ActivityNotFoundException noMailApp) {
                    activity2.openExternalLink("https://vpn-service.example/support");
                    return unit;
                }
            case 7:
                MainActivity activity3 = (MainActivity) callback;
                MutableStateFlow connectionFlow = activity3.getMainViewModel().stateFlow;
                // The VPN is requested at once if the connection is not Disconnected or Error, if
                // the API level is below 33, or if notification permission is already granted. For
                // example, with the state Disconnected, API 34 and the permission denied, none of
                // these holds and the permission path below runs.
                if (((VpnUiState) connectionFlow.getValue()).vpnConnectionState != ConnectionState.Disconnected && ((VpnUiState) connectionFlow.getValue()).vpnConnectionState != ConnectionState.Error || Build.VERSION.SDK_INT < 33 || ContextCompat.checkSelfPermission(activity3, "android.permission.POST_NOTIFICATIONS") == 0) {
                    activity3.requestVpnConnection();
                    return unit;
                }
                // The pending action is recorded before the launcher starts, so the permission
                // result callback can find out that a VPN start was waiting.
                activity3.pendingAction = PendingAction.StartVpn;
                activity3.notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                return unit;
            case 8:
                Context context = (MainActivity) callback;
                try {
                    // Some devices have no activity for the VPN settings screen, so the exception
                    // is caught and the general settings page opens instead.
                    context.startActivity(new Intent("android.settings.VPN_SETTINGS"));
                    return unit;
                } catch (ActivityNotFoundException noVpnSettings) {
                    // This fallback is not caught, so an ActivityNotFoundException here reaches
                    // the caller of invoke.
                    context.startActivity(new Intent("android.settings.SETTINGS"));
                    return unit;
                }
            case 9:
                MainViewModel syncer2 = (MainViewModel) callback;
                BuildersKt.launch(syncer2.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AcceptVpnDisclosure(syncer2, null));
                return unit;
            case 10:
                MainViewModel syncer3 = (MainViewModel) callback;
                BuildersKt.launch(syncer3.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitDiagnosticsCoroutine(syncer3, null));
                return unit;
            case 11:
                MainViewModel syncer4 = (MainViewModel) callback;
                BuildersKt.launch(syncer4.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CloseSupportTicket(syncer4, null));
                return unit;
            case 12:
                MainViewModel syncer5 = (MainViewModel) callback;
                // Called directly rather than launched in the view model's scope like the
                // neighbouring support actions.
                syncer5.startNewSupportChat();
                return unit;
            case 13:
                MainViewModel syncer6 = (MainViewModel) callback;
                BuildersKt.launch(syncer6.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReloadSupportTickets(syncer6, null));
                return unit;
            case 14:
                MainActivity activity6 = (MainActivity) callback;
                activity6.clearPendingAttachment();
                return unit;
            case 15:
                MainViewModel syncer7 = (MainViewModel) callback;
                BuildersKt.launch(syncer7.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteAccount(syncer7, null));
                return unit;
            case 16:
                MainViewModel syncer8 = (MainViewModel) callback;
                // Called directly; any background work is left to refreshInBackground itself.
                syncer8.refreshInBackground();
                return unit;
            case 17:
                MainViewModel syncer9 = (MainViewModel) callback;
                BuildersKt.launch(syncer9.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LogoutFlow(syncer9, null));
                return unit;
            case 18:
                MutableStateFlow resetFlow = ((MainViewModel) callback).stateFlow;
                Object resetValue = resetFlow.getValue();
                // Same retry loop as the force-update branch, but every copy argument here is a
                // default, so what changes depends only on the copy masks.
                while (!resetFlow.compareAndSet(resetValue, VpnUiState.copy((VpnUiState) resetValue, false, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, false, false, false, false, null, false, false, false, false, false, false, null, null, null, null, null, null, 0L, null, false, -268697601, 65535))) {
                    resetValue = resetFlow.getValue();
                }
                return unit;
            case 19:
                MainViewModel syncer10 = (MainViewModel) callback;
                BuildersKt.launch(syncer10.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DismissAnnouncement(syncer10, null));
                return unit;
            case 20:
                MainViewModel syncer11 = (MainViewModel) callback;
                // The notifier is reset before the state is rewritten, so by the time collectors
                // see the new state the notifier has already been reset.
                syncer11.paymentSuccessNotifier.reset();
                MutableStateFlow clearedFlow = syncer11.stateFlow;
                Object clearedValue = clearedFlow.getValue();
                // A failed compareAndSet means the state changed at the same time, so the copy is
                // rebuilt from the latest value until one write succeeds.
                while (!clearedFlow.compareAndSet(clearedValue, VpnUiState.copy((VpnUiState) clearedValue, false, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, false, false, false, false, null, false, false, false, false, false, false, null, null, null, null, null, null, 0L, null, false, -2097153, 65535))) {
                    clearedValue = clearedFlow.getValue();
                }
                return unit;
            case 21:
                MainViewModel syncer12 = (MainViewModel) callback;
                BuildersKt.launch(syncer12.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DismissReferralFriendNotification(syncer12, null));
                return unit;
            case 22:
                MainViewModel syncer13 = (MainViewModel) callback;
                BuildersKt.launch(syncer13.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DismissTrafficQuotaNotification(syncer13, null));
                return unit;
            case 23:
                MainViewModel syncer14 = (MainViewModel) callback;
                BuildersKt.launch(syncer14.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DismissSubscriptionExpiryNotification(syncer14, null));
                return unit;
            case 24:
                // Kinds 24 and 25 make the same call on the dispatcher held as the receiver, so
                // the dispatcher recomputes which back callbacks are enabled.
                KotlinMangledCalls.call(OnBackPressedDispatcher.class, "access$updateEnabledCallbacks", callback);
                return unit;
            case 25:
                KotlinMangledCalls.call(OnBackPressedDispatcher.class, "access$updateEnabledCallbacks", callback);
                return unit;
            case 26:
                // Applies queued focus changes in three passes: properties nodes collect targets,
                // event nodes get their new state, then targets refresh. The sets are private to
                // the FocusInvalidationManager, so its own invalidateNodes runs here.
                KotlinMangledCalls.call(FocusInvalidationManager.class, "access$invalidateNodes", callback);
                return unit;
            default:
                // owner's onClearFocusForOwner runs only while its root focus node is Inactive;
                // otherwise nothing happens.
                KotlinMangledCalls.call(FocusOwnerImpl.class, "access$invalidateOwnerFocusState", callback);
                return unit;
        }
    }
}
