/*
 * Top-level composable body that fills the window with the themed background, applies safe-drawing
 * insets and hands every screen callback to SupportScreenContent inside a BoxWithConstraints.
 * Before that, it reduces the state's update decision to an optional offer: a required or
 * unavailable update, or one whose version the user already dismissed, becomes null. The Box node
 * is emitted by hand through the composer: start a reusable node, create or reuse it, set the
 * measure policy, composition locals, key hash and modifier, then end it. The same state object
 * reaches the content unchanged, so the content also sees the raw decision in state.forceUpdate
 * beside the filtered one.
 */
package app.support;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import app.interop.KotlinMangledCalls;
import app.ui.theme.ColorScheme;
import app.ui.theme.ThemedScreen;
import app.vpn.VpnUiState;

import app.update.AppUpdateDownloadState;

import ru.fennevo.vpn.core.model.ForceUpdateDecision;
import ru.fennevo.vpn.core.model.SupportPendingAttachment;

/**
 * Holds the screen state and all action lambdas only to pass them on; none of them is called here.
 */
public final class SupportScreen implements Function2 {
    public final VpnUiState state;
    public final AppUpdateDownloadState downloadState;
    public final Function1 startUpdateDownload;
    public final Function0 installUpdate;
    public final Function0 refresh;
    public final Function0 acceptOnboarding;
    public final Function0 acceptVpnDisclosure;
    public final Function2 requestEmailCode;
    public final Function3 verifyEmail;
    public final Function1 signInWithGoogle;
    public final Function1 changeLanguage;
    public final Function0 openSupportEmail;
    public final Function0 clearNotice;
    public final Function2 buyPlan;
    public final Function0 dismissAnnouncement;
    public final Function0 dismissPaymentSuccess;
    public final Function0 dismissReferralFriend;
    public final Function0 dismissTrafficQuota;
    public final Function0 dismissSubscriptionExpiry;
    public final Function0 handleVpnClick;
    public final Function0 openVpnSettings;
    public final Function1 selectNode;
    public final Function1 selectVpnProtocol;
    public final Function1 setSplitTunnelMode;
    public final Function1 toggleSplitTunnelPackage;
    public final Function1 updateSplitTunnelSearch;
    public final Function1 setAutoConnectWifiEnabled;
    /**
     * A plain count passed through to MainScreen.
     */
    public final int supportRequestCount;
    public final Function0 submitDiagnostics;
    public final Function1 setSupportChatOpen;
    public final Function2 sendSupportMessage;
    public final Function0 closeSupportTicket;
    public final Function0 startNewSupportChat;
    public final Function0 refreshSupportTickets;
    public final Function1 openSupportTicket;
    public final Function1 openAttachment;
    /**
     * May be null when no attachment is waiting; it is passed on without being checked.
     */
    public final SupportPendingAttachment pendingAttachment;
    public final Function0 pickAttachment;
    public final Function0 clearAttachment;
    public final Function0 deleteAccount;
    public final Function1 redeemPromoCode;
    public final Function0 logout;
    public final Function0 dismissSoftUpdate;

    public SupportScreen(VpnUiState state, AppUpdateDownloadState downloadState, Function1 startUpdateDownload, Function0 installUpdate, Function0 refresh, Function0 acceptOnboarding, Function0 acceptVpnDisclosure, Function2 requestEmailCode, Function3 verifyEmail, Function1 signInWithGoogle, Function1 changeLanguage, Function0 openSupportEmail, Function0 clearNotice, Function2 buyPlan, Function0 dismissAnnouncement, Function0 dismissPaymentSuccess, Function0 dismissReferralFriend, Function0 dismissTrafficQuota, Function0 dismissSubscriptionExpiry, Function0 handleVpnClick, Function0 openVpnSettings, Function1 selectNode, Function1 selectVpnProtocol, Function1 setSplitTunnelMode, Function1 toggleSplitTunnelPackage, Function1 updateSplitTunnelSearch, Function1 setAutoConnectWifiEnabled, int supportRequestCount, Function0 submitDiagnostics, Function1 setSupportChatOpen, Function2 sendSupportMessage, Function0 closeSupportTicket, Function0 startNewSupportChat, Function0 refreshSupportTickets, Function1 openSupportTicket, Function1 openAttachment, SupportPendingAttachment pendingAttachment, Function0 pickAttachment, Function0 clearAttachment, Function0 deleteAccount, Function1 redeemPromoCode, Function0 logout, Function0 dismissSoftUpdate) {
        this.state = state;
        this.downloadState = downloadState;
        this.startUpdateDownload = startUpdateDownload;
        this.installUpdate = installUpdate;
        this.refresh = refresh;
        this.acceptOnboarding = acceptOnboarding;
        this.acceptVpnDisclosure = acceptVpnDisclosure;
        this.requestEmailCode = requestEmailCode;
        this.verifyEmail = verifyEmail;
        this.signInWithGoogle = signInWithGoogle;
        this.changeLanguage = changeLanguage;
        this.openSupportEmail = openSupportEmail;
        this.clearNotice = clearNotice;
        this.buyPlan = buyPlan;
        this.dismissAnnouncement = dismissAnnouncement;
        this.dismissPaymentSuccess = dismissPaymentSuccess;
        this.dismissReferralFriend = dismissReferralFriend;
        this.dismissTrafficQuota = dismissTrafficQuota;
        this.dismissSubscriptionExpiry = dismissSubscriptionExpiry;
        this.handleVpnClick = handleVpnClick;
        this.openVpnSettings = openVpnSettings;
        this.selectNode = selectNode;
        this.selectVpnProtocol = selectVpnProtocol;
        this.setSplitTunnelMode = setSplitTunnelMode;
        this.toggleSplitTunnelPackage = toggleSplitTunnelPackage;
        this.updateSplitTunnelSearch = updateSplitTunnelSearch;
        this.setAutoConnectWifiEnabled = setAutoConnectWifiEnabled;
        this.supportRequestCount = supportRequestCount;
        this.submitDiagnostics = submitDiagnostics;
        this.setSupportChatOpen = setSupportChatOpen;
        this.sendSupportMessage = sendSupportMessage;
        this.closeSupportTicket = closeSupportTicket;
        this.startNewSupportChat = startNewSupportChat;
        this.refreshSupportTickets = refreshSupportTickets;
        this.openSupportTicket = openSupportTicket;
        this.openAttachment = openAttachment;
        this.pendingAttachment = pendingAttachment;
        this.pickAttachment = pickAttachment;
        this.clearAttachment = clearAttachment;
        this.deleteAccount = deleteAccount;
        this.redeemPromoCode = redeemPromoCode;
        this.logout = logout;
        this.dismissSoftUpdate = dismissSoftUpdate;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        // The body is skipped only when the low two bits of the flags equal 2 and
        // composer.getSkipping() is true. Flags 0, 1 or 3 always run it.
        if ((((Number) changedObject).intValue() & 3) != 2 || !composer.getSkipping()) {
            VpnUiState vpnUiState = this.state;
            ForceUpdateDecision forceUpdateDecision = vpnUiState.forceUpdate;
            // Only an optional update is offered here, and not again once its version was dismissed
            if (forceUpdateDecision != null && forceUpdateDecision.getAvailable() && !forceUpdateDecision.getRequired()) {
                // Example: if latest is 42 and dismissed is 42, the offer is dropped; if dismissed
                // is 41 or null, the offer stays.
                int latestVersionCode = forceUpdateDecision.getLatestVersionCode();
                Integer dismissedVersionCode = vpnUiState.softUpdateDismissedVersionCode;
                if (dismissedVersionCode != null && latestVersionCode == dismissedVersionCode.intValue()) {
                    forceUpdateDecision = null;
                }
            } else {
                // A required update is not offered as a dialog here, because SupportScreenContent
                // shows ForceUpdateScreen for it from state.forceUpdate.
                forceUpdateDecision = null;
            }
            Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            // The outer Box places its children at the top start and does not propagate minimum
            // constraints.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            // The compound key and current locals are read before the node is created, so they
            // belong to this node's position in the composition.
            final int compositeKey = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            final Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, fillMaxSize);
            ComposeUiNode.Companion.getClass();
            final Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // On the first composition a new layout node is created; on later ones the existing
            // node is reused, and the setters below only update it.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // The measure policy and locals are written through Updater, which applies a value
            // only when it differs from the stored one.
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            final Function2 keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The composite key is written only when the composer is inserting or the stored value
            // differs from compositeKey.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compositeKey))) {
                composer.updateRememberedValue(Integer.valueOf(compositeKey));
                composer.apply(Integer.valueOf(compositeKey), keyHashSetter);
            }
            // The modifier is set last, after the key hash, on the same node.
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, materializedModifier, ComposeUiNode.Companion.getSetModifier());
            // The background colour is read from the theme's LocalColors at composition time.
            Modifier backgroundModifier = WindowInsetsPadding_androidKt.safeDrawingPadding((Modifier) KotlinMangledCalls.call(BackgroundKt.class, "background-bw27NRU", fillMaxSize, ((ColorScheme) composer.consume(ThemedScreen.LocalColors)).background, RectangleShapeKt.getRectangleShape()));
            // The content lambda is remembered under a fixed key, and the filtered decision
            // becomes its updateDecision while vpnUiState keeps the raw one.
            BoxWithConstraintsKt.BoxWithConstraints(backgroundModifier, null, false, (Function3) ComposableLambdaKt.rememberComposableLambda(-2055537193, true, new SupportScreenContent(vpnUiState, this.downloadState, this.startUpdateDownload, this.installUpdate, this.refresh, this.acceptOnboarding, this.acceptVpnDisclosure, this.requestEmailCode, this.verifyEmail, this.signInWithGoogle, this.changeLanguage, this.openSupportEmail, this.clearNotice, this.buyPlan, this.dismissAnnouncement, this.dismissPaymentSuccess, this.dismissReferralFriend, this.dismissTrafficQuota, this.dismissSubscriptionExpiry, this.handleVpnClick, this.openVpnSettings, this.selectNode, this.selectVpnProtocol, this.setSplitTunnelMode, this.toggleSplitTunnelPackage, this.updateSplitTunnelSearch, this.setAutoConnectWifiEnabled, this.supportRequestCount, this.submitDiagnostics, this.setSupportChatOpen, this.sendSupportMessage, this.closeSupportTicket, this.startNewSupportChat, this.refreshSupportTickets, this.openSupportTicket, this.openAttachment, this.pendingAttachment, this.pickAttachment, this.clearAttachment, this.deleteAccount, this.redeemPromoCode, this.logout, forceUpdateDecision, this.dismissSoftUpdate), composer, 54), composer, 3072, 6);
            // Closes the node opened by startReusableNode; every path through the if-branch must
            // reach this call, or the composer's node stack goes out of step.
            composer.endNode();
        } else {
            // Nothing changed, so the composer jumps past this group and keeps what was drawn
            // before.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
