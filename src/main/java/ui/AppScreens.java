/*
 * Bridges the app's state and handlers to the screens. AppContent provides the palette's text
 * colour and hands everything to SupportScreen. Each other composable forwards its arguments, with
 * 0 for the changed words, to the page that draws it in RootScreens, MainTabs, UpdateCard,
 * NoticeScreens or the support chat. Every composable except ConnectionControls brackets its body
 * in a restart group. When the runtime returns a scope, it registers a restart object holding the
 * same arguments and its own caller's changed words, so a recomposition of that group alone
 * replays the last call.
 */
package ui;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.material3.ContentColorKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import app.interop.KotlinMangledCalls;
import app.net.KillSwitchStatus;
import app.support.ActionComposable;
import app.support.ActionLambda;
import app.support.ActionLambda2;
import app.support.ConnectionAction;
import app.support.ComposableDelegate;
import app.support.FlagActionLambda;
import app.support.HomeTab;
import app.support.InboxNotificationItem;
import app.support.MainScreenLambda;
import app.support.PairComposable;
import app.support.PaymentActionLambda;
import app.support.ReferralActionLambda;
import app.support.ScreenActionLambda;
import app.support.ScreenContentLambda;
import app.support.SettingsItemContent;
import app.support.SettingsSectionContent;
import app.support.SupportScreen;
import app.support.SupportScreenInvoker;
import app.support.SupportSectionContent;
import app.support.TextActionLambda;
import app.support.ToggleActionLambda;
import app.support.UpdateDialogContent;
import app.ui.splittunnel.Language;
import app.ui.theme.ColorScheme;
import app.ui.theme.ThemedScreen;
import app.update.AppUpdateDownloadState;
import app.vpn.UiNotice;
import app.vpn.VpnStateMappingsKt;
import app.vpn.VpnUiState;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import ru.fennevo.vpn.core.model.ForceUpdateDecision;
import ru.fennevo.vpn.core.model.SubscriptionSnapshot;
import ru.fennevo.vpn.core.model.SupportPendingAttachment;
import ru.fennevo.vpn.core.model.VpnNode;
import ru.fennevo.vpn.core.model.VpnProtocol;
import ru.fennevo.vpn.core.model.ConnectionState;
import app.net.VpnStats;

/**
 * The app's screen composables, in the form the Compose compiler lowers them to: each takes its
 * parameters, the Composer and the changed words, and on its way out hands the recompose scope the
 * restart lambda of the tree that calls it again with the same arguments. The root screens draw
 * through ui.RootScreens; the rest show the data they are given plainly until their screens are
 * written.
 */
public final class AppScreens {
    /**
     * There are no instances: every member is static and is called as AppScreens.X, as
     * TicketHistoryList does.
     */
    private AppScreens() {
    }

    /**
     * The whole app below the theme: LocalContentColor is the palette's text colour, and
     * SupportScreen (the content lambda) picks the root screen. The openExternalLink handler is
     * not read by any root screen (checkout gets its own from ScreenContent).
     */
    public static final void AppContent(VpnUiState state, AppUpdateDownloadState downloadState, Function0 acceptOnboarding,
            Function0 acceptVpnDisclosure, Function2 requestEmailCode, Function3 verifyEmail, Function1 signInWithGoogle,
            Function1 changeLanguage, int supportRequestCount, Function0 openSupportEmail, Function2 buyPlan, Function0 refresh,
            Function0 clearNotice, Function0 dismissAnnouncement, Function0 dismissPaymentSuccess, Function0 dismissReferralFriend,
            Function0 dismissTrafficQuota, Function0 dismissSubscriptionExpiry, Function0 dismissSoftUpdate,
            Function1 startUpdateDownload, Function0 installUpdate, Function1 openExternalLink, Function0 handleVpnClick,
            Function0 openVpnSettings, Function1 selectNode, Function1 selectVpnProtocol, Function1 setSplitTunnelMode,
            Function1 toggleSplitTunnelPackage, Function1 updateSplitTunnelSearch, Function1 setAutoConnectWifiEnabled,
            Function0 submitDiagnostics, Function1 setSupportChatOpen, Function2 sendSupportMessage, Function0 closeSupportTicket,
            Function0 startNewSupportChat, Function0 refreshSupportTickets, Function1 openSupportTicket, Function1 openAttachment,
            SupportPendingAttachment pendingAttachment, Function0 pickAttachment, Function0 clearAttachment, Function0 deleteAccount,
            Function1 redeemPromoCode, Function0 logout, Composer composer, int changed, int changed1, int changed2, int changed3,
            int changed4) {
        // startRestartGroup returns the composer to use for the rest of the body, hence the
        // reassignment; the key identifies this group to the runtime.
        composer = composer.startRestartGroup(-1046151364);
        // The palette comes from the nearest ThemedScreen.LocalColors provider above this call, or
        // from that local's default when there is none.
        ColorScheme colors = (ColorScheme) composer.consume(ThemedScreen.LocalColors);
        // textPrimary is a raw long, as TicketHistoryList's TextButton call shows, so it is
        // wrapped as a Color before being provided; text below then takes that colour unless it
        // sets its own.
        ProvidedValue contentColor = ContentColorKt.getLocalContentColor().provides((Color) KotlinMangledCalls.call(Color.class, "box-impl", colors.textPrimary));
        // A fresh SupportScreen is built on every composition with the current state and handlers.
        // Its argument order differs from AppContent's, so a new parameter must be threaded in by
        // position with care.
        SupportScreen content = new SupportScreen(state, downloadState, startUpdateDownload, installUpdate, refresh, acceptOnboarding,
                acceptVpnDisclosure, requestEmailCode, verifyEmail, signInWithGoogle, changeLanguage, openSupportEmail, clearNotice, buyPlan,
                dismissAnnouncement, dismissPaymentSuccess, dismissReferralFriend, dismissTrafficQuota, dismissSubscriptionExpiry,
                handleVpnClick, openVpnSettings, selectNode, selectVpnProtocol, setSplitTunnelMode, toggleSplitTunnelPackage,
                updateSplitTunnelSearch, setAutoConnectWifiEnabled, supportRequestCount, submitDiagnostics, setSupportChatOpen,
                sendSupportMessage, closeSupportTicket, startNewSupportChat, refreshSupportTickets, openSupportTicket, openAttachment,
                pendingAttachment, pickAttachment, clearAttachment, deleteAccount, redeemPromoCode, logout, dismissSoftUpdate);
        // rememberComposableLambda keeps one lambda instance across compositions and swaps in this
        // composition's SupportScreen. The content under the provider therefore sees the latest
        // state without the lambda's identity changing.
        CompositionLocalKt.CompositionLocalProvider(contentColor, (Function2) ComposableLambdaKt.rememberComposableLambda(-1283715187, true, content, composer, 54),
                composer, ProvidedValue.$stable | 48);
        // endRestartGroup returns null when nothing in the group can trigger its recomposition,
        // and then no restart object is built.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart object lists the arguments in AppContent's own order, including
            // openExternalLink and all five changed words, so a restart calls AppContent exactly
            // as its parent last did.
            scope.updateScope(new SupportScreenInvoker(state, downloadState, acceptOnboarding, acceptVpnDisclosure, requestEmailCode, verifyEmail,
                    signInWithGoogle, changeLanguage, supportRequestCount, openSupportEmail, buyPlan, refresh, clearNotice, dismissAnnouncement,
                    dismissPaymentSuccess, dismissReferralFriend, dismissTrafficQuota, dismissSubscriptionExpiry, dismissSoftUpdate,
                    startUpdateDownload, installUpdate, openExternalLink, handleVpnClick, openVpnSettings, selectNode, selectVpnProtocol,
                    setSplitTunnelMode, toggleSplitTunnelPackage, updateSplitTunnelSearch, setAutoConnectWifiEnabled, submitDiagnostics,
                    setSupportChatOpen, sendSupportMessage, closeSupportTicket, startNewSupportChat, refreshSupportTickets, openSupportTicket,
                    openAttachment, pendingAttachment, pickAttachment, clearAttachment, deleteAccount, redeemPromoCode, logout, changed,
                    changed1, changed2, changed3, changed4));
        }
    }

    /** A required update: nothing else is reachable until it is installed. */
    public static final void ForceUpdateScreen(ForceUpdateDecision decision, AppUpdateDownloadState downloadState,
            Function1 startUpdateDownload, Function0 installUpdate, Function0 refresh, Modifier modifier, Composer composer, int changed) {
        composer = composer.startRestartGroup(1672210127);
        // Passing 0 as changed tells the page nothing about which arguments changed, so it
        // compares them itself.
        RootScreens.ForceUpdatePage(decision, downloadState, startUpdateDownload, installUpdate, refresh, modifier, composer, 0);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart object keeps ForceUpdateScreen's own changed word, not the 0 passed to
            // the page.
            scope.updateScope(new ConnectionAction(decision, downloadState, startUpdateDownload, installUpdate, refresh, modifier, changed));
        }
    }

    public static final void OnboardingScreen(Function0 onAccept, Modifier modifier, Composer composer, int changed) {
        composer = composer.startRestartGroup(-1390271960);
        // The page receives onAccept and modifier untouched; what accepting does is up to the
        // caller's handler.
        RootScreens.OnboardingPage(onAccept, modifier, composer, 0);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // ActionLambda is shared with VpnDisclosureScreen; only the last argument differs, 0
            // here and 1 there.
            scope.updateScope(new ActionLambda(onAccept, modifier, changed, 0));
        }
    }

    public static final void VpnDisclosureScreen(Function0 onAccept, Modifier modifier, Composer composer, int changed) {
        composer = composer.startRestartGroup(1185062203);
        // Same shape as OnboardingScreen, but this one draws RootScreens.DisclosurePage.
        RootScreens.DisclosurePage(onAccept, modifier, composer, 0);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ActionLambda(onAccept, modifier, changed, 1));
        }
    }

    public static final void SignInScreen(String contactEmail, Language language, boolean emailCodeRequested, boolean authBusy,
            UiNotice notice, Function2 requestEmailCode, Function3 verifyEmail, Function1 signInWithGoogle, Function1 changeLanguage,
            Function0 openSupportEmail, Function0 clearNotice, Modifier modifier, Composer composer, int changed, int changed1) {
        composer = composer.startRestartGroup(-620977614);
        // The page gets zeros for both changed words; the real pair goes only to the restart
        // object below.
        RootScreens.SignInPage(contactEmail, language, emailCodeRequested, authBusy, notice, requestEmailCode, verifyEmail,
                signInWithGoogle, changeLanguage, openSupportEmail, clearNotice, modifier, composer, 0, 0);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScreenContentLambda(contactEmail, language, emailCodeRequested, authBusy, notice, requestEmailCode,
                    verifyEmail, signInWithGoogle, changeLanguage, openSupportEmail, clearNotice, modifier, changed, changed1));
        }
    }

    /** The signed-in app: the tab pager (HomePagerContent) and the tab bar. */
    public static final void MainScreen(VpnUiState state, Function2 buyPlan, Function0 refresh, Function0 clearNotice,
            Function0 dismissAnnouncement, Function0 dismissPaymentSuccess, Function0 dismissReferralFriend, Function0 dismissTrafficQuota,
            Function0 dismissSubscriptionExpiry, Function0 handleVpnClick, Function0 openVpnSettings, Function1 selectNode,
            Function1 selectVpnProtocol, Function1 setSplitTunnelMode, Function1 toggleSplitTunnelPackage, Function1 updateSplitTunnelSearch,
            Function1 setAutoConnectWifiEnabled, Language language, int supportRequestCount, Function1 changeLanguage,
            Function0 submitDiagnostics, Function1 setSupportChatOpen, Function2 sendSupportMessage, Function0 closeSupportTicket,
            Function0 startNewSupportChat, Function0 refreshSupportTickets, Function1 openSupportTicket, Function1 openAttachment,
            SupportPendingAttachment pendingAttachment, Function0 pickAttachment, Function0 clearAttachment, Function0 deleteAccount,
            Function1 redeemPromoCode, Function0 logout, Modifier modifier, Composer composer, int changed, int changed1, int changed2,
            int changed3) {
        composer = composer.startRestartGroup(-1778232436);
        // All arguments are forwarded in MainScreen's order, and the four zero changed words tell
        // MainPage nothing about which of them changed.
        RootScreens.MainPage(state, buyPlan, refresh, clearNotice, dismissAnnouncement, dismissPaymentSuccess, dismissReferralFriend,
                dismissTrafficQuota, dismissSubscriptionExpiry, handleVpnClick, openVpnSettings, selectNode, selectVpnProtocol,
                setSplitTunnelMode, toggleSplitTunnelPackage, updateSplitTunnelSearch, setAutoConnectWifiEnabled, language,
                supportRequestCount, changeLanguage, submitDiagnostics, setSupportChatOpen, sendSupportMessage, closeSupportTicket,
                startNewSupportChat, refreshSupportTickets, openSupportTicket, openAttachment, pendingAttachment, pickAttachment,
                clearAttachment, deleteAccount, redeemPromoCode, logout, modifier, composer, 0, 0, 0, 0);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // MainScreenLambda takes the arguments in MainScreen's own order, so a new parameter
            // must be added at the same place in this call, in the MainPage call and in the
            // signature.
            scope.updateScope(new MainScreenLambda(state, buyPlan, refresh, clearNotice, dismissAnnouncement, dismissPaymentSuccess,
                    dismissReferralFriend, dismissTrafficQuota, dismissSubscriptionExpiry, handleVpnClick, openVpnSettings, selectNode,
                    selectVpnProtocol, setSplitTunnelMode, toggleSplitTunnelPackage, updateSplitTunnelSearch, setAutoConnectWifiEnabled,
                    language, supportRequestCount, changeLanguage, submitDiagnostics, setSupportChatOpen, sendSupportMessage,
                    closeSupportTicket, startNewSupportChat, refreshSupportTickets, openSupportTicket, openAttachment, pendingAttachment,
                    pickAttachment, clearAttachment, deleteAccount, redeemPromoCode, logout, modifier, changed, changed1, changed2, changed3));
        }
    }

    /** The optional update, offered over whichever screen is shown. */
    public static final void UpdateDialog(ForceUpdateDecision decision, AppUpdateDownloadState downloadState, Function1 startUpdateDownload,
            Function0 installUpdate, Function0 dismissSoftUpdate, Composer composer, int changed) {
        composer = composer.startRestartGroup(-1937446135);
        // Unlike ForceUpdateScreen, this takes dismissSoftUpdate and has no modifier or refresh.
        RootScreens.UpdatePrompt(decision, downloadState, startUpdateDownload, installUpdate, dismissSoftUpdate, composer, 0);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new UpdateDialogContent(decision, downloadState, startUpdateDownload, installUpdate, dismissSoftUpdate, changed, 0));
        }
    }

    /** The main screen's tab bar: selected is the current tab, onSelect takes the tab tapped. */
    public static final void TabBar(HomeTab selected, Function1 onSelect, Composer composer, int changed) {
        composer = composer.startRestartGroup(1113860532);
        // TabBar holds no state of its own: selected is whatever the caller passes, so onSelect
        // must update the caller's state for the highlight to move.
        RootScreens.TabBar(selected, onSelect, composer, 0);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // SupportSectionContent serves TabBar, KillSwitchCard and TicketList: the last
            // argument is 1 here, 2 and 0 there, and the types of the first two arguments change
            // with it.
            scope.updateScope(new SupportSectionContent(selected, onSelect, changed, 1));
        }
    }

    /** The two languages, the current one marked; a tap passes the other to onSelect. */
    public static final void LanguageButtons(Language language, Function1 onSelect, Composer composer, int changed) {
        composer = composer.startRestartGroup(806233313);
        // The current language is the argument alone; nothing here remembers a selection.
        RootScreens.LanguageSwitch(language, onSelect, composer, 0);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PaymentActionLambda(language, onSelect, changed, 0));
        }
    }

    /** A text field: value, its change handler, label, modifier and the keyboard type (KeyboardType's int). */
    public static final void InputField(String value, Function1 onValueChange, String label, Modifier modifier, int keyboardType,
            Composer composer, int changed, int defaults) {
        composer = composer.startRestartGroup(-1425420377);
        // keyboardType is passed through as the int it arrived as; changed and defaults reach only
        // the restart object.
        RootScreens.InputField(value, onValueChange, label, modifier, keyboardType, composer, 0);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SettingsItemContent(value, onValueChange, label, modifier, keyboardType, changed, defaults));
        }
    }

    /** The notice of the state (VpnUiState.notice); a tap clears it. */
    public static final void NoticeCard(UiNotice notice, Function0 onDismiss, Composer composer, int changed) {
        composer = composer.startRestartGroup(-2051093706);
        // Dismissing only calls onDismiss; removing the notice from the state is the handler's
        // job.
        RootScreens.NoticeCard(notice, onDismiss, composer, 0);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ActionComposable(notice, onDismiss, changed, 0));
        }
    }

    /**
     * The node a connect uses (VpnStateMappingsKt.selectNode): the one the state names, else the
     * recommended one, else the first; null without nodes.
     */
    public static final VpnNode findSelectedNode(VpnUiState state) {
        // A null state from Java fails here with Kotlin's null-parameter exception, rather than
        // deeper inside selectNode.
        Intrinsics.checkNotNullParameter(state, "state");
        return VpnStateMappingsKt.selectNode(state);
    }

    // The composables below are the targets of the tree's restart lambdas; the ones no screen draws show their data plainly.

    public static final void ConnectionControls(Modifier modifier, ConnectionState connectionState, VpnStats stats, long usedPeriodBytes,
            KillSwitchStatus killSwitchStatus, SubscriptionSnapshot subscription, VpnNode node, VpnProtocol protocol, Function0 onConnect,
            Function0 onOpenPlans, Function0 onOpenVpnSettings, Composer composer, int changed, int changed1) {
        // This is a replace group, not a restart group: there is no scope to register, so
        // ConnectionControls recomposes only together with its caller.
        composer.startReplaceGroup(2101645851);
        // HomePage gets the same arguments in the same order, with zeros for its changed words.
        MainTabs.HomePage(modifier, connectionState, stats, usedPeriodBytes, killSwitchStatus, subscription, node, protocol, onConnect, onOpenPlans,
                onOpenVpnSettings, composer, 0, 0);
        composer.endReplaceGroup();
    }

    public static final void UpdateDownloadCard(AppUpdateDownloadState state, Modifier modifier, Composer composer, int changed) {
        composer = composer.startRestartGroup(-299613150);
        // Forwards the download state and modifier unchanged to UpdateCard.DownloadProgress.
        UpdateCard.DownloadProgress(state, modifier, composer, 0);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposableDelegate(state, modifier, changed, 0));
        }
    }

    /** Android's kill switch for the VPN (MainTabs.KillSwitchPanel); a tap opens the VPN settings. */
    public static final void KillSwitchCard(KillSwitchStatus status, Function0 onClick, Composer composer, int changed) {
        composer = composer.startRestartGroup(-1315526513);
        // The status is handed unchanged to MainTabs.KillSwitchPanel, and onClick is its only
        // action.
        MainTabs.KillSwitchPanel(status, onClick, composer, 0);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SupportSectionContent(status, onClick, changed, 2));
        }
    }

    public static final void TicketList(List tickets, Function0 onOpen, Composer composer, int changed) {
        composer = composer.startRestartGroup(1951740367);
        // Here onOpen takes no argument, unlike TicketHistoryList's onOpen, which gets a ticket
        // id.
        app.support.ticket.SupportChat.TicketListHeader(tickets, onOpen, composer, 0);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The list is a raw List passed on unchecked; its element type is for TicketListHeader
            // to expect.
            scope.updateScope(new SupportSectionContent(tickets, onOpen, changed, 0));
        }
    }

    public static final void NotificationItemRow(InboxNotificationItem item, Composer composer, int changed) {
        composer = composer.startRestartGroup(-727303155);
        // The row's look is NoticeScreens.NotificationRow's; this method only forwards the item.
        NoticeScreens.NotificationRow(item, composer, 0);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // ReferralActionLambda takes changed first and the item last, the reverse of the other
            // restart objects here.
            scope.updateScope(new ReferralActionLambda(changed, 0, item));
        }
    }

    public static final void SecondaryButton(boolean enabled, Function0 onClick, Composer composer, int changed) {
        composer = composer.startRestartGroup(-358722297);
        // The label is the flag as text, "true" or "false". Only an enabled button gets a click
        // handler; a disabled one passes null, which text turns into the empty Modifier.
        text(String.valueOf(enabled), enabled ? clickable(null, onClick) : null, composer);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ActionLambda2(enabled, onClick, changed, 0));
        }
    }

    public static final void TextButton(String label, boolean enabled, Function0 onClick, Modifier modifier, long color, Composer composer,
            int changed) {
        composer = composer.startRestartGroup(1556350842);
        // When enabled, clickable is added on top of modifier; when disabled, modifier is used as
        // given, so only the click handler differs between the two.
        text(label, enabled ? clickable(modifier, onClick) : modifier, composer);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart object also keeps the color, so a restart passes the same long back.
            scope.updateScope(new TextActionLambda(label, enabled, onClick, modifier, color, changed));
        }
    }

    public static final void ActionPair(Function0 onFirst, Function0 onSecond, Composer composer, int changed) {
        composer = composer.startRestartGroup(-1567290230);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PairComposable(onFirst, onSecond, changed, 0));
        }
    }

    public static final void PrimaryButtons(int changed, Composer composer) {
        composer = composer.startRestartGroup(1343713520);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScreenActionLambda(changed, 0));
        }
    }

    public static final void ComposeActionButton(Modifier modifier, String label, boolean enabled, Function0 onClick, Composer composer,
            int changed) {
        composer = composer.startRestartGroup(-1893190337);
        // Draws like TextButton, with modifier first and no colour; ToggleActionLambda takes the
        // arguments in this order.
        text(label, enabled ? clickable(modifier, onClick) : modifier, composer);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ToggleActionLambda(modifier, label, enabled, onClick, changed, 0));
        }
    }

    public static final void FlagButton(boolean flag, Composer composer, int changed) {
        composer = composer.startRestartGroup(-1046979410);
        // Shows "true" or "false" and never takes clicks.
        text(String.valueOf(flag), null, composer);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // FlagActionLambda has no trailing kind argument, unlike most restart objects here.
            scope.updateScope(new FlagActionLambda(flag, changed));
        }
    }

    /**
     * The parameters start with changed and composer, while SettingsSectionContent takes modifier,
     * enabled, onClick, changed; keep both orders in mind when changing either.
     */
    public static final void ActionFooter(int changed, Composer composer, Function0 onClick, Modifier modifier, boolean enabled) {
        composer = composer.startRestartGroup(600930393);
        text(String.valueOf(enabled), enabled ? clickable(modifier, onClick) : modifier, composer);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SettingsSectionContent(modifier, enabled, onClick, changed, 0));
        }
    }

    public static final void TextActionRow(String label, boolean enabled, Function0 onClick, Composer composer, int changed) {
        composer = composer.startRestartGroup(-165473540);
        // Like TextButton without a modifier: the null becomes the empty modifier in both
        // clickable and text.
        text(label, enabled ? clickable(null, onClick) : null, composer);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Shares SettingsSectionContent with ActionFooter, 1 here and 0 there, with a label in
            // place of the modifier.
            scope.updateScope(new SettingsSectionContent(label, enabled, onClick, changed, 1));
        }
    }

    /** A Text in the theme's body style; the one leaf the plain composables above draw. */
    public static void text(String text, Modifier modifier, Composer composer) {
        // Only the text and the modifier are set; every other Text argument is passed empty. A
        // null modifier becomes Modifier.Companion, the empty modifier, so callers may pass null.
        KotlinMangledCalls.call(TextKt.class, "Text--4IGK_g", text, modifier != null ? modifier : Modifier.Companion, 0L, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068);
    }

    public static Modifier clickable(Modifier modifier, Function0 onClick) {
        // Adds onClick to modifier, or to the empty modifier when it is null. Callers express a
        // disabled state by not calling this at all, since no enabled flag is chosen here.
        return (Modifier) KotlinMangledCalls.call(ClickableKt.class, "clickable-XHw0xAI$default", modifier != null ? modifier : Modifier.Companion,
                false, null, null, onClick, 7, null);
    }
}
