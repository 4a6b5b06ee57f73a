/*
 * Renders one page of the home pager: the page index picks a HomeTab, and the tab's ordinal picks
 * which screen composable to draw. Every value and callback is captured at construction and handed
 * on to the screens, except for the connect action built here, which wraps clearNotice and
 * handleVpnClick. Each branch opens its own replace group with a distinct key, so switching pages
 * never mixes the remembered slots of different screens. A few values are derived along the way:
 * the split-tunnel lock, the partner code, the contact email and the promo flag.
 */
package app.support;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import app.subscription.ui.SubscriptionScreensKt;
import app.support.ticket.TabComposables;
import ui.AppScreens;
import app.ui.compose.VpnComposables;
import app.ui.splittunnel.Language;
import app.vpn.UiNotice;
import app.vpn.VpnUiState;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.text.StringsKt;

import ru.fennevo.vpn.core.model.AccountProfile;
import ru.fennevo.vpn.core.model.ConnectionState;
import ru.fennevo.vpn.core.model.DeviceSnapshot;
import ru.fennevo.vpn.core.model.SupportPendingAttachment;
import ru.fennevo.vpn.core.model.VpnNode;
import ru.fennevo.vpn.core.model.VpnProtocol;

/**
 * Содержимое страниц главного пейджера по вкладкам {@link HomeTab}.
 */
public final class HomePagerContent implements Function4 {
    /**
     * Callback fields are passed on unchanged to the screen composables; this class does not
     * invoke any of them directly.
     */
    public final Function0 logout;
    public final Function1 selectVpnProtocol;
    public final Function0 submitDiagnostics;
    public final Function0 closeSupportTicket;
    public final Function2 sendSupportMessage;
    public final Function1 selectNode;
    public final Function1 setSplitTunnelMode;
    public final Function0 clearAttachment;
    public final Function0 deleteAccount;
    public final Function0 refresh;
    public final Function1 openAttachment;
    public final Function1 changeLanguage;
    public final Function1 setSupportChatOpen;
    public final Function0 pickAttachment;
    public final Function0 startNewSupportChat;
    public final Function0 handleVpnClick;
    public final Function0 refreshSupportTickets;
    public final Function0 clearNotice;
    public final Function1 toggleSplitTunnelPackage;
    public final Function1 updateSplitTunnelSearch;
    public final Function1 setAutoConnectWifiEnabled;
    public final Function1 redeemPromoCode;
    public final Function0 openVpnSettings;
    public final Function2 buyPlan;
    public final Function1 openSupportTicket;
    public final SupportPendingAttachment pendingAttachment;
    /**
     * Used only as an input to the remembered connect action on the connection page.
     */
    public final MutableState limitDialogState;
    /**
     * Snapshot of the UI state, read on every invocation. Because the field is final, a newer
     * state reaches the pages only through a new instance of this class.
     */
    public final VpnUiState state;
    public final Language language;
    /**
     * Read only by the setter that is remembered on the connection page.
     */
    public final MutableState tabState;

    public HomePagerContent(VpnUiState state, MutableState limitDialogState, Function0 clearNotice, Function0 handleVpnClick, MutableState tabState, Function0 openVpnSettings, Function1 selectNode, Function0 refresh, Function2 buyPlan, Function1 setSplitTunnelMode, Function1 toggleSplitTunnelPackage, Function1 updateSplitTunnelSearch, Language language, Function1 changeLanguage, Function1 setAutoConnectWifiEnabled, Function1 selectVpnProtocol, Function1 redeemPromoCode, Function0 logout, SupportPendingAttachment pendingAttachment, Function1 setSupportChatOpen, Function2 sendSupportMessage, Function0 closeSupportTicket, Function0 startNewSupportChat, Function0 refreshSupportTickets, Function1 openSupportTicket, Function1 openAttachment, Function0 pickAttachment, Function0 clearAttachment, Function0 submitDiagnostics, Function0 deleteAccount) {
        this.state = state;
        this.limitDialogState = limitDialogState;
        this.clearNotice = clearNotice;
        this.handleVpnClick = handleVpnClick;
        this.tabState = tabState;
        this.openVpnSettings = openVpnSettings;
        this.selectNode = selectNode;
        this.refresh = refresh;
        this.buyPlan = buyPlan;
        this.setSplitTunnelMode = setSplitTunnelMode;
        this.toggleSplitTunnelPackage = toggleSplitTunnelPackage;
        this.updateSplitTunnelSearch = updateSplitTunnelSearch;
        this.language = language;
        this.changeLanguage = changeLanguage;
        this.setAutoConnectWifiEnabled = setAutoConnectWifiEnabled;
        this.selectVpnProtocol = selectVpnProtocol;
        this.redeemPromoCode = redeemPromoCode;
        this.logout = logout;
        this.pendingAttachment = pendingAttachment;
        this.setSupportChatOpen = setSupportChatOpen;
        this.sendSupportMessage = sendSupportMessage;
        this.closeSupportTicket = closeSupportTicket;
        this.startNewSupportChat = startNewSupportChat;
        this.refreshSupportTickets = refreshSupportTickets;
        this.openSupportTicket = openSupportTicket;
        this.openAttachment = openAttachment;
        this.pickAttachment = pickAttachment;
        this.clearAttachment = clearAttachment;
        this.submitDiagnostics = submitDiagnostics;
        this.deleteAccount = deleteAccount;
    }

    /**
     * pageArg must be a valid index into HomeTab.ENTRIES, otherwise get throws. changedArg is
     * unboxed and discarded, so no skipping decision is made at this level.
     */
    @Override
    public final Object invoke(Object pagerScopeArg, Object pageArg, Object composerArg, Object changedArg) {
        PagerScope pagerScope = (PagerScope) pagerScopeArg;
        int page = ((Number) pageArg).intValue();
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The branch is chosen by the ordinal, not by the page index, so reordering the HomeTab
        // entries reorders the pages.
        HomeTab homeTab = HomeTab.ENTRIES.get(page);
        int ordinal = homeTab.ordinal();
        VpnUiState vpnUiState = this.state;
        MutableState limitDialogState = this.limitDialogState;
        // The connection page is built from the selected node, stats, traffic, kill-switch status,
        // subscription and protocol found in the snapshot.
        if (ordinal == 0) {
            composer.startReplaceGroup(-1937778318);
            Modifier modifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            ConnectionState connectionState = vpnUiState.vpnConnectionState;
            VpnNode vpnNode = AppScreens.findSelectedNode(vpnUiState);
            composer.startReplaceGroup(-1937761284);
            // The connect action is rebuilt when the state instance, the dialog state or either
            // callback changes. It is also built on first composition, when the slot still holds
            // the empty marker. Otherwise the same RoutedAction is reused across recompositions.
            boolean changedInstance = composer.changedInstance(vpnUiState) | composer.changed(limitDialogState);
            Function0 clearNotice = this.clearNotice;
            boolean changed = changedInstance | composer.changed(clearNotice);
            Function0 handleVpnClick = this.handleVpnClick;
            boolean changed2 = changed | composer.changed(handleVpnClick);
            Object rememberedValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (changed2 || rememberedValue == empty) {
                rememberedValue = new RoutedAction(vpnUiState, clearNotice, handleVpnClick, limitDialogState);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 onConnect = (Function0) rememberedValue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1937750620);
            MutableState tabState = this.tabState;
            boolean changed3 = composer.changed(tabState);
            Object rememberedValue2 = composer.rememberedValue();
            if (changed3 || rememberedValue2 == empty) {
                // The setter follows the same rule and depends only on tabState.
                rememberedValue2 = new StateSetter(tabState, 1);
                composer.updateRememberedValue(rememberedValue2);
            }
            composer.endReplaceGroup();
            // Both remembered lambdas are read after their groups have ended. All other arguments
            // come straight from the state snapshot or the captured fields.
            AppScreens.ConnectionControls(modifier, connectionState, vpnUiState.vpnStats, vpnUiState.localTrafficUsedPeriodBytes, vpnUiState.killSwitchStatus, vpnUiState.subscription, vpnNode, vpnUiState.selectedVpnProtocol, onConnect, (Function0) rememberedValue2, this.openVpnSettings, composer, 6, 0);
            composer.endReplaceGroup();
        } else if (ordinal == 1) {
            composer.startReplaceGroup(-1937745008);
            Modifier modifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            List<VpnNode> list = vpnUiState.nodes;
            VpnNode selectedNode = AppScreens.findSelectedNode(vpnUiState);
            // The list receives only the selected node's code, which is null when findSelectedNode
            // finds no node.
            String code = selectedNode != null ? selectedNode.getCode() : null;
            boolean refreshing = vpnUiState.refreshing;
            Function0 refresh = this.refresh;
            // refresh is shared with the referral page, so both pages trigger the same action.
            VpnComposables.ServerListSection(modifier, list, code, refreshing, this.selectNode, refresh, composer, 6, 0);
            composer.endReplaceGroup();
        } else if (ordinal == 2) {
            composer.startReplaceGroup(-1937732416);
            Modifier modifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            Function2 buyPlan = this.buyPlan;
            // The subscription page forwards only state fields and buyPlan. Nothing is remembered
            // here, so its arguments are gathered again on every recomposition.
            SubscriptionScreensKt.subscriptionScreen(modifier, vpnUiState.subscription, vpnUiState.plans, vpnUiState.paymentMethods, vpnUiState.paymentBusy, buyPlan, composer, 6, 0);
            composer.endReplaceGroup();
        } else if (ordinal == 3) {
            composer.startReplaceGroup(-1937719002);
            Modifier modifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            List apps = vpnUiState.splitTunnelApps;
            ConnectionState connectionState = vpnUiState.vpnConnectionState;
            ConnectionState connecting = ConnectionState.Connecting;
            // The flag is true while the tunnel is Connecting, Connected or Disconnecting. Any
            // other connection state passes false.
            boolean locked = connectionState == connecting || connectionState == ConnectionState.Disconnecting || connectionState == ConnectionState.Connected;
            Function1 setSplitTunnelMode = this.setSplitTunnelMode;
            Function1 toggleSplitTunnelPackage = this.toggleSplitTunnelPackage;
            Function1 updateSplitTunnelSearch = this.updateSplitTunnelSearch;
            TabComposables.AppList(modifier, apps, vpnUiState.splitTunnelSettings, vpnUiState.splitTunnelSearch, locked, setSplitTunnelMode, toggleSplitTunnelPackage, updateSplitTunnelSearch, composer, 6, 0);
            composer.endReplaceGroup();
        } else if (ordinal != 4) {
            if (ordinal == 5) {
                composer.startReplaceGroup(-1937652850);
                Modifier modifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
                // Besides the state fields, the support screen receives a fixed version string and
                // the pending attachment captured at construction.
                TabComposables.SupportTicketScreen(modifier, vpnUiState.diagnosticsBusy, vpnUiState.supportChatOpen, vpnUiState.supportChatBusy, vpnUiState.supportTicketsBusy, vpnUiState.accountDeletionBusy, vpnUiState.supportChatTicket, vpnUiState.supportTickets, vpnUiState.supportChatMessages, "0.1.62", this.pendingAttachment, this.setSupportChatOpen, this.sendSupportMessage, this.closeSupportTicket, this.startNewSupportChat, this.refreshSupportTickets, this.openSupportTicket, this.openAttachment, this.pickAttachment, this.clearAttachment, this.submitDiagnostics, this.deleteAccount, composer, 805306374, 0, 0, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1937776433);
                composer.endReplaceGroup();
                throw new NoWhenBranchMatchedException();
            }
        } else {
            composer.startReplaceGroup(-1937694064);
            Modifier modifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            AccountProfile accountProfile = vpnUiState.account;
            String partnerCode;
            if (accountProfile != null) {
                // Первые семь цифр идентификатора аккаунта, а если цифр меньше — семизначное число из его хеша
                String id = accountProfile.getId();
                // For an id such as "ab12cd3456ef78", the digits collected are "12345678", and the
                // first seven give "1234567".
                StringBuilder digits = new StringBuilder();
                int length = id.length();
                for (int i = 0; i < length; i++) {
                    char ch = id.charAt(i);
                    if (Character.isDigit(ch)) {
                        digits.append(ch);
                    }
                }
                String digitString = digits.toString();
                if (digitString.length() >= 7) {
                    partnerCode = StringsKt.take(digitString, 7);
                } else {
                    // The hash is read as unsigned, from 0 to 4294967295, reduced modulo 9000000
                    // and shifted up by 1000000, so the result always lies between 1000000 and
                    // 9999999 and has seven digits. For example, a hash of -1 gives 4294967295 %
                    // 9000000 = 1967295, and then 2967295.
                    partnerCode = String.valueOf((accountProfile.getId().hashCode() & 0xffffffffL) % 9000000L + 1000000L);
                }
            } else {
                partnerCode = null;
            }
            String noDeviceName = "";
            // Without an account, the screen receives an empty partner code instead of null.
            String shownPartnerCode = partnerCode != null ? partnerCode : "";
            AccountProfile contactAccount = vpnUiState.account;
            String contactEmail = contactAccount != null ? contactAccount.getContactEmail() : null;
            // The account's own contact email wins. The session's email is used when there is no
            // account or the account has no email.
            if (contactEmail == null) {
                // session is dereferenced without a check, so the state must always carry one.
                contactEmail = vpnUiState.session.contactEmail;
            }
            DeviceSnapshot deviceSnapshot = vpnUiState.device;
            String displayName = deviceSnapshot != null ? deviceSnapshot.getDisplayName() : null;
            // A missing device and a missing display name both yield the empty string.
            String deviceName = displayName == null ? noDeviceName : displayName;
            // networkEnvironment is also dereferenced without a check and must be non-null.
            boolean captivePortal = vpnUiState.networkEnvironment.getCaptivePortal();
            VpnProtocol vpnProtocol = vpnUiState.selectedVpnProtocol;
            boolean promoApplied;
            // The flag is true only while the current notice is PromoApplied, so a state with any
            // other notice turns it off.
            if (vpnUiState.notice == UiNotice.PromoApplied) {
                promoApplied = true;
            }
            else {
                promoApplied = false;
            }
            Language language = this.language;
            Function1 changeLanguage = this.changeLanguage;
            Function1 setAutoConnectWifiEnabled = this.setAutoConnectWifiEnabled;
            Function1 selectVpnProtocol = this.selectVpnProtocol;
            Function0 refresh = this.refresh;
            Function1 redeemPromoCode = this.redeemPromoCode;
            Function0 logout = this.logout;
            TabComposables.ReferralScreen(modifier, language, changeLanguage, shownPartnerCode, contactEmail, deviceName, vpnUiState.autoConnectWifiEnabled, captivePortal, vpnProtocol, vpnUiState.referralSummary, vpnUiState.promoRedeemBusy, promoApplied, setAutoConnectWifiEnabled, selectVpnProtocol, refresh, redeemPromoCode, this.clearNotice, logout, composer, 6, 0, 0);
            composer.endReplaceGroup();
        }
        // The return value is always Unit; all output goes through the composer.
        return Unit.INSTANCE;
    }
}
