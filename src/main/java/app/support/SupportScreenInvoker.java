/*
 * Captures the full argument list of ui.AppScreens.AppContent and replays it on every invocation
 * with a Composer and an Integer. The list is a UI state, a download state, an int count, a
 * pending attachment, forty handler functions and five flag words. The constructor only stores
 * them, and invoke recomputes the flag words and makes the call. Because every field is final and
 * the incoming changed value is ignored, repeated invocations pass identical references and
 * numbers.
 */
package app.support;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.vpn.VpnUiState;

import ru.fennevo.vpn.core.model.SupportPendingAttachment;

/**
 * Holds every argument for ui.AppScreens.AppContent so the call can be repeated later with the
 * same values. The fields are final, so each invocation forwards exactly what the constructor
 * received.
 */
public final class SupportScreenInvoker implements Function2 {
    /**
     * The reference is fixed, so showing a different state object needs a new invoker.
     */
    public final VpnUiState state;
    public final app.update.AppUpdateDownloadState downloadState;
    /**
     * acceptOnboarding through logout are handlers forwarded to AppContent in this same order.
     * Their type gives their arity: Function0 takes no argument, Function1 one, Function2 two and
     * Function3 three.
     */
    public final Function0 acceptOnboarding;
    public final Function0 acceptVpnDisclosure;
    /**
     * requestEmailCode, buyPlan and sendSupportMessage are the Function2 handlers, and with
     * verifyEmail they are the only ones taking more than one argument.
     */
    public final Function2 requestEmailCode;
    /**
     * verifyEmail is the only three-argument handler, so it cannot be swapped with a neighbour
     * without a compile error.
     */
    public final Function3 verifyEmail;
    public final Function1 signInWithGoogle;
    public final Function1 changeLanguage;
    /**
     * Forwarded as is with no range check, so zero or a negative count reaches AppContent
     * unchanged.
     */
    public final int supportRequestCount;
    public final Function0 openSupportEmail;
    public final Function2 buyPlan;
    /**
     * refresh, clearNotice and the six dismiss handlers form a run of eight Function0 values. Only
     * their position in the call tells AppContent which is which.
     */
    public final Function0 refresh;
    public final Function0 clearNotice;
    public final Function0 dismissAnnouncement;
    public final Function0 dismissPaymentSuccess;
    public final Function0 dismissReferralFriend;
    public final Function0 dismissTrafficQuota;
    public final Function0 dismissSubscriptionExpiry;
    public final Function0 dismissSoftUpdate;
    /**
     * startUpdateDownload takes one argument and installUpdate none, so this pair cannot be
     * crossed without a compile error.
     */
    public final Function1 startUpdateDownload;
    public final Function0 installUpdate;
    public final Function1 openExternalLink;
    public final Function0 handleVpnClick;
    public final Function0 openVpnSettings;
    /**
     * selectNode through setAutoConnectWifiEnabled are six Function1 values in a row, so their
     * order must also match the call by hand.
     */
    public final Function1 selectNode;
    public final Function1 selectVpnProtocol;
    public final Function1 setSplitTunnelMode;
    public final Function1 toggleSplitTunnelPackage;
    public final Function1 updateSplitTunnelSearch;
    public final Function1 setAutoConnectWifiEnabled;
    public final Function0 submitDiagnostics;
    public final Function1 setSupportChatOpen;
    public final Function2 sendSupportMessage;
    public final Function0 closeSupportTicket;
    public final Function0 startNewSupportChat;
    public final Function0 refreshSupportTickets;
    public final Function1 openSupportTicket;
    public final Function1 openAttachment;
    /**
     * The one non-function value among the later handlers, placed between openAttachment and
     * pickAttachment in the call. Nothing here checks it for null.
     */
    public final SupportPendingAttachment pendingAttachment;
    public final Function0 pickAttachment;
    public final Function0 clearAttachment;
    public final Function0 deleteAccount;
    public final Function1 redeemPromoCode;
    public final Function0 logout;
    /**
     * Five flag words fixed at construction. invoke passes these to AppContent in place of its own
     * changed argument, which it drops.
     */
    public final int changedFlags1;
    public final int changedFlags2;
    public final int changedFlags3;
    public final int changedFlags4;
    public final int changedFlags5;

    /**
     * Assigns each parameter to the field of the same name without checks, so nulls and shared
     * objects are kept as given.
     */
    public SupportScreenInvoker(
        VpnUiState state,
        app.update.AppUpdateDownloadState downloadState,
        Function0 acceptOnboarding,
        Function0 acceptVpnDisclosure,
        Function2 requestEmailCode,
        Function3 verifyEmail,
        Function1 signInWithGoogle,
        Function1 changeLanguage,
        int supportRequestCount,
        Function0 openSupportEmail,
        Function2 buyPlan,
        Function0 refresh,
        Function0 clearNotice,
        Function0 dismissAnnouncement,
        Function0 dismissPaymentSuccess,
        Function0 dismissReferralFriend,
        Function0 dismissTrafficQuota,
        Function0 dismissSubscriptionExpiry,
        Function0 dismissSoftUpdate,
        Function1 startUpdateDownload,
        Function0 installUpdate,
        Function1 openExternalLink,
        Function0 handleVpnClick,
        Function0 openVpnSettings,
        Function1 selectNode,
        Function1 selectVpnProtocol,
        Function1 setSplitTunnelMode,
        Function1 toggleSplitTunnelPackage,
        Function1 updateSplitTunnelSearch,
        Function1 setAutoConnectWifiEnabled,
        Function0 submitDiagnostics,
        Function1 setSupportChatOpen,
        Function2 sendSupportMessage,
        Function0 closeSupportTicket,
        Function0 startNewSupportChat,
        Function0 refreshSupportTickets,
        Function1 openSupportTicket,
        Function1 openAttachment,
        SupportPendingAttachment pendingAttachment,
        Function0 pickAttachment,
        Function0 clearAttachment,
        Function0 deleteAccount,
        Function1 redeemPromoCode,
        Function0 logout,
        int changedFlags1,
        int changedFlags2,
        int changedFlags3,
        int changedFlags4,
        int changedFlags5
    ) {
        this.state = state;
        this.downloadState = downloadState;
        this.acceptOnboarding = acceptOnboarding;
        this.acceptVpnDisclosure = acceptVpnDisclosure;
        this.requestEmailCode = requestEmailCode;
        this.verifyEmail = verifyEmail;
        this.signInWithGoogle = signInWithGoogle;
        this.changeLanguage = changeLanguage;
        this.supportRequestCount = supportRequestCount;
        this.openSupportEmail = openSupportEmail;
        this.buyPlan = buyPlan;
        this.refresh = refresh;
        this.clearNotice = clearNotice;
        this.dismissAnnouncement = dismissAnnouncement;
        this.dismissPaymentSuccess = dismissPaymentSuccess;
        this.dismissReferralFriend = dismissReferralFriend;
        this.dismissTrafficQuota = dismissTrafficQuota;
        this.dismissSubscriptionExpiry = dismissSubscriptionExpiry;
        this.dismissSoftUpdate = dismissSoftUpdate;
        this.startUpdateDownload = startUpdateDownload;
        this.installUpdate = installUpdate;
        this.openExternalLink = openExternalLink;
        this.handleVpnClick = handleVpnClick;
        this.openVpnSettings = openVpnSettings;
        this.selectNode = selectNode;
        this.selectVpnProtocol = selectVpnProtocol;
        this.setSplitTunnelMode = setSplitTunnelMode;
        this.toggleSplitTunnelPackage = toggleSplitTunnelPackage;
        this.updateSplitTunnelSearch = updateSplitTunnelSearch;
        this.setAutoConnectWifiEnabled = setAutoConnectWifiEnabled;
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
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
        this.changedFlags4 = changedFlags4;
        this.changedFlags5 = changedFlags5;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The incoming changed argument is unboxed and then discarded. The flag words passed on
        // come only from the stored changedFlags fields, so every call passes the same numbers. A
        // null or non-Integer changed, or a composer that is not a Composer, throws here.
        Composer currentComposer = (Composer)composer;
        ((Integer)changed).intValue();
        // Only the first flag word gets its lowest bit set before updateChangedFlags. For example
        // 0x30 becomes 0x31, and an odd value is unchanged. The other four words go in as stored.
        int realChanged = RecomposeScopeImplKt.updateChangedFlags(changedFlags1 | 1);
        // Each remaining word is converted on its own and keeps its position: changedFlags2 gives
        // realChanged1, and so on up to changedFlags5, which gives realChanged4.
        int realChanged1 = RecomposeScopeImplKt.updateChangedFlags(changedFlags2);
        int realChanged2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags3);
        int realChanged3 = RecomposeScopeImplKt.updateChangedFlags(changedFlags4);
        int realChanged4 = RecomposeScopeImplKt.updateChangedFlags(changedFlags5);
        // These locals hold the same final field values, so the call sees no difference from
        // reading the fields directly.
        Function1 redeemPromoCode = this.redeemPromoCode;
        Function0 logout = this.logout;
        // Arguments go in constructor order, followed by the composer and the five recomputed flag
        // words. Many neighbours share the type Function0 or Function1, so swapping two of them
        // still compiles but wires the wrong handler.
        ui.AppScreens.AppContent(
            state, downloadState, acceptOnboarding, acceptVpnDisclosure, requestEmailCode, verifyEmail, signInWithGoogle, changeLanguage, supportRequestCount, openSupportEmail, buyPlan, refresh, clearNotice,
            dismissAnnouncement, dismissPaymentSuccess, dismissReferralFriend, dismissTrafficQuota, dismissSubscriptionExpiry, dismissSoftUpdate, startUpdateDownload, installUpdate, openExternalLink, handleVpnClick, openVpnSettings,
            selectNode, selectVpnProtocol, setSplitTunnelMode, toggleSplitTunnelPackage, updateSplitTunnelSearch, setAutoConnectWifiEnabled, submitDiagnostics, setSupportChatOpen,
            sendSupportMessage, closeSupportTicket, startNewSupportChat, refreshSupportTickets, openSupportTicket, openAttachment, pendingAttachment, pickAttachment,
            clearAttachment, deleteAccount, redeemPromoCode, logout, currentComposer, realChanged, realChanged1, realChanged2, realChanged3, realChanged4
        );
        // The result is always the shared Unit.INSTANCE value.
        return Unit.INSTANCE;
    }
}
