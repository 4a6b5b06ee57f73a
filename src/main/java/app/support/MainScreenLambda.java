/*
 * Function2 that redraws the main screen by passing every captured field to AppScreens.MainScreen,
 * in the same order as the fields and constructor parameters. The constructor only stores its
 * arguments. invoke casts its first argument to Composer, ignores the second, and derives fresh
 * masks from the stored ones on each call. mChanged gains bit 0 before updateChangedFlags, while
 * the three defaults masks go through it as stored. Because nothing is recomputed, each redraw
 * passes exactly the references and primitive values captured at construction.
 */
package app.support;

import app.vpn.VpnUiState;

import app.ui.splittunnel.Language;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.fennevo.vpn.core.model.SupportPendingAttachment;

import ui.AppScreens;

/**
 * Captures every argument of one AppScreens.renderMainScreen call, plus its four masks, so the
 * screen can be drawn again with identical values.
 */
public final class MainScreenLambda implements Function2 {
    /**
     * Stored unmodified; bit 0 is added only inside invoke, so a captured 6 reaches
     * updateChangedFlags as 7 on every call.
     */
    public final int mChanged;
    /**
     * The three defaults masks go together to the last three int parameters of MainScreen in this
     * order, defaults1 first.
     */
    public final int mDefaults1;
    public final int mDefaults2;
    public final int mDefaults3;
    /**
     * The state reference is fixed at construction, so redraws through this object keep passing
     * that same VpnUiState.
     */
    public final VpnUiState state;
    /**
     * Callback fields are typed only by arity (Function0, Function1 or Function2), so nothing but
     * position ties each one to its parameter in MainScreen.
     */
    public final Function2 buyPlan;
    public final Function0 refresh;
    public final Function0 clearNotice;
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
     * Like state and pendingAttachment, language and supportRequestCount are plain values set
     * among the callbacks; supportRequestCount is an int frozen at construction.
     */
    public final Language language;
    public final int supportRequestCount;
    public final Function1 changeLanguage;
    public final Function0 submitDiagnostics;
    public final Function1 setSupportChatOpen;
    public final Function2 sendSupportMessage;
    public final Function0 closeSupportTicket;
    public final Function0 startNewSupportChat;
    public final Function0 refreshSupportTickets;
    public final Function1 openSupportTicket;
    public final Function1 openAttachment;
    /**
     * Forwarded as stored, in the slot between openAttachment and pickAttachment.
     */
    public final SupportPendingAttachment pendingAttachment;
    public final Function0 pickAttachment;
    public final Function0 clearAttachment;
    public final Function0 deleteAccount;
    public final Function1 redeemPromoCode;
    public final Function0 logout;
    public final Modifier modifier;

    /**
     * The parameter order must follow renderMainScreen. Many neighbouring parameters share the
     * types Function0 or Function1, so swapping two of them still compiles but wires the wrong
     * callbacks.
     */
    public MainScreenLambda(VpnUiState state, Function2 buyPlan, Function0 refresh, Function0 clearNotice, Function0 dismissAnnouncement, Function0 dismissPaymentSuccess, Function0 dismissReferralFriend, Function0 dismissTrafficQuota, Function0 dismissSubscriptionExpiry, Function0 handleVpnClick, Function0 openVpnSettings, Function1 selectNode, Function1 selectVpnProtocol, Function1 setSplitTunnelMode, Function1 toggleSplitTunnelPackage, Function1 updateSplitTunnelSearch, Function1 setAutoConnectWifiEnabled, Language language, int supportRequestCount, Function1 changeLanguage, Function0 submitDiagnostics, Function1 setSupportChatOpen, Function2 sendSupportMessage, Function0 closeSupportTicket, Function0 startNewSupportChat, Function0 refreshSupportTickets, Function1 openSupportTicket, Function1 openAttachment, SupportPendingAttachment pendingAttachment, Function0 pickAttachment, Function0 clearAttachment, Function0 deleteAccount, Function1 redeemPromoCode, Function0 logout, Modifier modifier, int changed, int defaults1, int defaults2, int defaults3) {
        // Each parameter goes to the field of the same name with no checks, so a null argument is
        // stored and later forwarded as null.
        this.state = state;
        this.buyPlan = buyPlan;
        this.refresh = refresh;
        this.clearNotice = clearNotice;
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
        this.language = language;
        this.supportRequestCount = supportRequestCount;
        this.changeLanguage = changeLanguage;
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
        this.modifier = modifier;
        this.mChanged = changed;
        this.mDefaults1 = defaults1;
        this.mDefaults2 = defaults2;
        this.mDefaults3 = defaults3;
    }

    @Override
    public final Object invoke(Object composerObject, Object flags) {
        Composer composer = (Composer)composerObject;
        // updateChangedFlags works on local copies, so repeated invokes all start from the same
        // stored numbers.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.mChanged | 1);
        // Unlike mChanged, the defaults masks get no extra bit before updateChangedFlags.
        int defaults1 = RecomposeScopeImplKt.updateChangedFlags(this.mDefaults1);
        int defaults2 = RecomposeScopeImplKt.updateChangedFlags(this.mDefaults2);
        int defaults3 = RecomposeScopeImplKt.updateChangedFlags(this.mDefaults3);
        // The argument list follows the field order exactly; adding, removing or moving a
        // parameter means changing the fields, the constructor and this call together.
        AppScreens.MainScreen(
                this.state, 
                this.buyPlan, 
                this.refresh, 
                this.clearNotice, 
                this.dismissAnnouncement, 
                this.dismissPaymentSuccess, 
                this.dismissReferralFriend, 
                this.dismissTrafficQuota, 
                this.dismissSubscriptionExpiry, 
                this.handleVpnClick, 
                this.openVpnSettings, 
                this.selectNode, 
                this.selectVpnProtocol, 
                this.setSplitTunnelMode, 
                this.toggleSplitTunnelPackage, 
                this.updateSplitTunnelSearch, 
                this.setAutoConnectWifiEnabled, 
                this.language, 
                this.supportRequestCount, 
                this.changeLanguage, 
                this.submitDiagnostics, 
                this.setSupportChatOpen, 
                this.sendSupportMessage, 
                this.closeSupportTicket, 
                this.startNewSupportChat, 
                this.refreshSupportTickets, 
                this.openSupportTicket, 
                this.openAttachment, 
                this.pendingAttachment, 
                this.pickAttachment, 
                this.clearAttachment, 
                this.deleteAccount, 
                this.redeemPromoCode, 
                this.logout, 
                this.modifier, 
                composer, 
                changed, 
                defaults1,
                defaults2,
                defaults3
        );
        // Function2 must return a value, so the Unit singleton stands for no result.
        return Unit.INSTANCE;
    }
}
