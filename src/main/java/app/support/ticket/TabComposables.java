/*
 * Static Java entry points for the split-tunnel, settings/referral and support composables, each
 * called with an explicit Composer and changed flags. Each wraps one body from SettingsTabs,
 * SupportChat or AppScreens in a group. A restart group hands a block to the scope returned by
 * endRestartGroup, so that scope can be recomposed on its own with the same arguments. A replace
 * group only marks out the call, so it recomposes with its caller. Callees always receive 0 for
 * their own changed flags.
 */
package app.support.ticket;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import app.support.ActionLambda2;
import app.support.PaymentActionLambda;
import app.support.ReferralActionLambda;
import app.support.ScreenActionLambda;
import app.support.SettingsSectionContent;
import app.support.SupportSectionContent;
import app.support.ToggleActionLambda;
import app.support.UpdateDialogContent;
import app.ui.splittunnel.Language;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.fennevo.vpn.core.model.ReferralSummary;
import ru.fennevo.vpn.core.model.SplitTunnelApp;
import ru.fennevo.vpn.core.model.SplitTunnelSettings;
import ru.fennevo.vpn.core.model.SupportAttachmentSnapshot;
import ru.fennevo.vpn.core.model.SupportMessageSnapshot;
import ru.fennevo.vpn.core.model.SupportPendingAttachment;
import ru.fennevo.vpn.core.model.SupportTicketSnapshot;
import ru.fennevo.vpn.core.model.VpnProtocol;

import ui.AppScreens;
import ui.SettingsTabs;

/**
 * The composables of the split-tunnel, settings/referral and support tabs, lowered like AppScreens's.
 * The split-tunnel and settings ones draw through ui/SettingsTabs.kt; the support ones show the data
 * they are given as plain text (AppScreens.text) until that tab is written. Those with a restart
 * lambda in the tree hand it to their recompose scope.
 */
public final class TabComposables {
    private TabComposables() {
    }

    /**
     * Replace group only, with no scope registered, so the page recomposes together with its
     * caller.
     */
    public static final void AppList(Modifier modifier, List apps, SplitTunnelSettings settings, String search, boolean locked,
            Function1 onModeChange, Function1 onAppToggle, Function1 onSearchChange, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-1969409350);
        SettingsTabs.AppListPage(modifier, apps, settings, search, locked, onModeChange, onAppToggle, onSearchChange, composer, 0);
        composer.endReplaceGroup();
    }

    public static final void AppItem(SplitTunnelApp app, SplitTunnelSettings settings, boolean enabled, Function0 onClick, Composer composer,
            int changed) {
        // startRestartGroup returns the Composer to use inside the group, hence the reassignment
        // before the body is drawn.
        composer = composer.startRestartGroup(1280870262);
        SettingsTabs.AppRow(app, settings, enabled, onClick, composer, 0);
        // endRestartGroup gives null when nothing in the group read state that could invalidate
        // it; then no restart block is kept.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The block carries the same arguments and the caller's changed flags, so recomposing
            // this scope redraws the row with them.
            scope.updateScope(new ToggleActionLambda(app, settings, enabled, onClick, changed, 1));
        }
    }

    public static final void EmptyState(int changed, Composer composer) {
        composer = composer.startRestartGroup(-85232633);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScreenActionLambda(changed, 4));
        }
    }

    /**
     * Passes label, value and modifier unchanged to SettingsTabs.InfoLine inside a replace group.
     */
    public static final void InfoRow(String label, String value, Modifier modifier, Composer composer, int changed) {
        composer.startReplaceGroup(-1553424071);
        SettingsTabs.InfoLine(label, value, modifier, composer, 0);
        composer.endReplaceGroup();
    }

    /**
     * enabled goes to PromoField as is; the restart block keeps both callbacks, so a recomposed
     * field keeps the same handlers.
     */
    public static final void InputField(boolean enabled, Function1 onValueChange, Function1 onSubmit, Composer composer, int changed) {
        composer = composer.startRestartGroup(-906196349);
        SettingsTabs.PromoField(enabled, onValueChange, onSubmit, composer, 0);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SettingsSectionContent(enabled, onValueChange, onSubmit, changed, 4));
        }
    }

    /**
     * Inverts locked into InputField's enabled flag: locked true disables the field, false enables
     * it.
     */
    public static final void InputFields(boolean locked, Function1 onChange, Function1 onSubmit, Composer composer, int changed) {
        composer.startReplaceGroup(-1230006536);
        InputField(!locked, onChange, onSubmit, composer, 0);
        composer.endReplaceGroup();
    }

    /**
     * The language and onSelect are all the choice needs; recomposing this scope replays them.
     */
    public static final void LanguageSelector(Language language, Function1 onSelect, Composer composer, int changed) {
        composer = composer.startRestartGroup(1935453981);
        SettingsTabs.LanguageChoice(language, onSelect, composer, 0);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PaymentActionLambda(language, onSelect, changed, 1));
        }
    }

    /**
     * Gives each message its own restart scope, so a state read inside one bubble recomposes that
     * bubble rather than the whole thread.
     */
    public static final void MessageBubble(SupportMessageSnapshot message, Function1 onOpenAttachment, Composer composer, int changed) {
        composer = composer.startRestartGroup(-1745367915);
        SupportChat.MessageCard(message, onOpenAttachment, composer, 0);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SupportSectionContent(message, onOpenAttachment, changed, 5));
        }
    }

    /**
     * Wraps the thread in a restart scope separate from the ticket details that call it, so
     * scrolling and list changes can recompose it alone.
     */
    public static final void MessageList(boolean busy, List messages, Function1 onOpenAttachment, Composer composer, int changed) {
        composer = composer.startRestartGroup(1009591212);
        SupportChat.MessageThread(busy, messages, onOpenAttachment, composer, 0);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SettingsSectionContent(messages, busy, onOpenAttachment, changed, 6));
        }
    }

    /** The split-tunnel mode choice; while locked (a VPN session in progress) it can't be changed. */
    public static final void ModeSelector(SplitTunnelSettings settings, boolean locked, Function1 onModeChange, Composer composer, int changed) {
        // ModeChoice receives !locked as its enabled flag, so locked true gives a disabled choice.
        composer = composer.startRestartGroup(-1474590125);
        SettingsTabs.ModeChoice(settings, !locked, onModeChange, composer, 0);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SettingsSectionContent(settings, locked, onModeChange, changed, 3));
        }
    }

    /**
     * TicketDetails calls this inside key(pendingAttachment), so a different attachment starts a
     * new group instead of reusing this one.
     */
    public static final void PendingAttachmentItem(SupportPendingAttachment attachment, Function0 onRemove, Composer composer, int changed) {
        composer = composer.startRestartGroup(-2084905215);
        SupportChat.PendingAttachment(attachment, onRemove, composer, 0);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SupportSectionContent(attachment, onRemove, changed, 7));
        }
    }

    /**
     * The protocol and onSelect go straight to ProtocolChoice; the restart block replays the same
     * pair.
     */
    public static final void ProtocolPicker(VpnProtocol protocol, Function1 onSelect, Composer composer, int changed) {
        composer = composer.startRestartGroup(-437049516);
        SettingsTabs.ProtocolChoice(protocol, onSelect, composer, 0);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SupportSectionContent(protocol, onSelect, changed, 3));
        }
    }

    /**
     * All eighteen arguments pass straight through to SettingsTabs.SettingsPage in the same order,
     * inside a replace group with no scope of its own.
     */
    public static final void ReferralScreen(Modifier modifier, Language language, Function1 onLanguageChange, String partnerCode,
            String contactEmail, String deviceName, boolean autoConnectWifiEnabled, boolean captivePortal, VpnProtocol protocol,
            ReferralSummary referralSummary, boolean promoRedeemBusy, boolean promoApplied, Function1 onAutoConnectWifiChange,
            Function1 onProtocolChange, Function0 onRefresh, Function1 onRedeemPromoCode, Function0 onClearNotice, Function0 onLogout,
            Composer composer, int changed, int changed1, int defaults) {
        composer.startReplaceGroup(1651829394);
        SettingsTabs.SettingsPage(modifier, language, onLanguageChange, partnerCode, contactEmail, deviceName, autoConnectWifiEnabled, captivePortal,
                protocol, referralSummary, promoRedeemBusy, promoApplied, onAutoConnectWifiChange, onProtocolChange, onRefresh, onRedeemPromoCode,
                onClearNotice, onLogout, composer, 0, 0);
        composer.endReplaceGroup();
    }

    /**
     * The summary is the only input; a state read inside the card recomposes this scope alone and
     * replays the same summary.
     */
    public static final void ReferralSummaryCard(ReferralSummary summary, Composer composer, int changed) {
        composer = composer.startRestartGroup(-1124716379);
        SettingsTabs.ReferralCard(summary, composer, 0);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ReferralActionLambda(changed, 2, summary));
        }
    }

    /**
     * Query and both callbacks go unchanged to AppSearch, inside a replace group.
     */
    public static final void SearchField(String query, Function1 onQueryChange, Function1 onClear, Composer composer, int changed) {
        composer.startReplaceGroup(-1887521590);
        SettingsTabs.AppSearch(query, onQueryChange, onClear, composer, 0);
        composer.endReplaceGroup();
    }

    /**
     * Shows only the item count as text, e.g. "4" for four items; with enabled false the modifier
     * is null, so the text takes no clicks.
     */
    public static final void SelectableList(List items, boolean enabled, Function0 onClick, Function1 onSelect, Composer composer, int changed) {
        composer = composer.startRestartGroup(-2040203213);
        AppScreens.text(String.valueOf(items.size()), enabled ? AppScreens.clickable(null, onClick) : null, composer);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ToggleActionLambda(items, enabled, onClick, onSelect, changed));
        }
    }

    /**
     * Draws title and value joined by a middle dot, so "Language" and "English" give "Language ·
     * English"; the whole text is clickable and calls onClick.
     */
    public static final void SettingsSection(String title, String value, String action, Function0 onClick, Function0 onSecondaryClick,
            Composer composer, int changed) {
        composer = composer.startRestartGroup(476563050);
        AppScreens.text(title + " · " + value, AppScreens.clickable(null, onClick), composer);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new UpdateDialogContent(title, value, action, onClick, onSecondaryClick, changed, 1));
        }
    }

    /**
     * visible and onClick go straight to CaptivePortalBanner; the restart block replays both with
     * the caller's changed flags.
     */
    public static final void StatusBanner(boolean visible, Function0 onClick, Composer composer, int changed) {
        composer = composer.startRestartGroup(-1696154396);
        SettingsTabs.CaptivePortalBanner(visible, onClick, composer, 0);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ActionLambda2(visible, onClick, changed, 2));
        }
    }

    /**
     * active, enabled and onToggle go unchanged to SwitchLine inside a replace group.
     */
    public static final void StatusCard(boolean active, boolean enabled, Function1 onToggle, Composer composer, int changed) {
        composer.startReplaceGroup(1567913049);
        SettingsTabs.SwitchLine(active, enabled, onToggle, composer, 0);
        composer.endReplaceGroup();
    }

    public static final void SupportTicketScreen(Modifier modifier, boolean diagnosticsBusy, boolean chatOpen, boolean chatBusy,
            boolean ticketsBusy, boolean accountDeletionBusy, SupportTicketSnapshot ticket, List tickets, List messages, String appVersion,
            SupportPendingAttachment pendingAttachment, Function1 onChatOpenChange, Function2 onSend, Function0 onCloseTicket,
            Function0 onNewChat, Function0 onRefreshTickets, Function1 onOpenTicket, Function1 onOpenAttachment, Function0 onPickAttachment,
            Function0 onClearAttachment, Function0 onSubmitDiagnostics, Function0 onDeleteAccount, Composer composer, int changed,
            int changed1, int changed2, int defaults) {
        // SupportPage then AccountActions are emitted in one replace group, so the account actions
        // come after the support page in composition order. diagnosticsBusy, accountDeletionBusy
        // and their two callbacks reach only AccountActions.
        composer.startReplaceGroup(-1404950139);
        SupportChat.SupportPage(modifier, chatOpen, chatBusy, ticketsBusy, ticket, tickets, messages, appVersion, pendingAttachment,
                onChatOpenChange, onSend, onCloseTicket, onNewChat, onRefreshTickets, onOpenTicket, onOpenAttachment, onPickAttachment,
                onClearAttachment, composer, 0, 0);
        SettingsTabs.AccountActions(diagnosticsBusy, accountDeletionBusy, onSubmitDiagnostics, onDeleteAccount, composer, 0);
        composer.endReplaceGroup();
    }

    /**
     * Shows String.valueOf(checked), that is "true" or "false", as clickable text that calls
     * onClick.
     */
    public static final void ToggleButton(boolean checked, Function0 onClick, Composer composer, int changed) {
        composer = composer.startRestartGroup(-190618925);
        AppScreens.text(String.valueOf(checked), AppScreens.clickable(null, onClick), composer);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ActionLambda2(checked, onClick, changed, 3));
        }
    }

    /**
     * MessageCard calls this once per attachment with a lambda already bound to that attachment,
     * so onOpen needs no argument.
     */
    public static final void showAttachment(SupportAttachmentSnapshot attachment, Function0 onOpen, Composer composer, int changed) {
        composer = composer.startRestartGroup(-1316436018);
        SupportChat.AttachmentLink(attachment, onOpen, composer, 0);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SupportSectionContent(attachment, onOpen, changed, 6));
        }
    }

    /** onClose runs from the confirmation SupportTicketScreen shows; here onAskClose asks for it. */
    public static final void showTicketDetails(boolean sending, boolean loading, SupportTicketSnapshot ticket, List messages, List tickets,
            boolean chatOpen, SupportPendingAttachment pendingAttachment, Function1 onChatOpenChange, Function2 onSend, Function0 onAttach,
            Function0 onRemoveAttachment, Function0 onClose, Function1 onOpenAttachment, Function1 onOpenTicket, Function0 onNewChat,
            Function0 onRefresh, Function1 onAskClose, Composer composer, int changed, int changed1) {
        // Replace group only, so TicketDetails has no restart scope of its own and recomposes with
        // whatever calls this.
        composer.startReplaceGroup(-553213390);
        SupportChat.TicketDetails(sending, loading, ticket, messages, tickets, chatOpen, pendingAttachment, onChatOpenChange, onSend,
                onAttach, onRemoveAttachment, onOpenAttachment, onOpenTicket, onNewChat, onRefresh, onAskClose, composer, 0, 0);
        composer.endReplaceGroup();
    }
}
