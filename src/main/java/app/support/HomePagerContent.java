package app.support;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import app.subscription.ui.SubscriptionScreensKt;
import app.support.ticket.ReferralUi;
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
    public final Function0 onAction;
    public final Function1 onAttach;
    public final Function0 onBack;
    public final Function0 onClose;
    public final Function2 onCompose;
    public final Function1 onConnectClick;
    public final Function1 onCopy;
    public final Function0 onDismiss;
    public final Function0 onHelp;
    public final Function0 onInstall;
    public final Function1 onLanguageChange;
    public final Function1 onLinkOpen;
    public final Function1 onMessageChange;
    public final Function0 onRetry;
    public final Function0 onOpenSettings;
    public final Function0 onNodeSelected;
    public final Function0 onPickFile;
    public final Function0 onNodeSelected2;
    public final Function1 onPromo;
    public final Function1 onPromo2;
    public final Function1 onPromo3;
    public final Function1 onPromo4;
    public final Function0 onSecondaryAction;
    public final Function2 onSubscriptionAction;
    public final Function1 onTextChange;
    public final SupportPendingAttachment pendingAttachment;
    public final MutableState pageState;
    public final VpnUiState state;
    public final Language language;
    public final MutableState state2;

    public HomePagerContent(VpnUiState vpnUiState, MutableState mutableStateHolder, Function0 invokable, Function0 clickCallback, MutableState mutableStateHolder2, Function0 invokable2, Function1 clickCallback2, Function0 invokable3, Function2 composableLambda, Function1 clickCallback3, Function1 clickCallback4, Function1 clickCallback5, Language language, Function1 clickCallback6, Function1 clickCallback7, Function1 clickCallback8, Function1 clickCallback9, Function0 invokable4, SupportPendingAttachment supportPendingAttachment, Function1 clickCallback10, Function2 composableLambda2, Function0 invokable5, Function0 invokable6, Function0 invokable7, Function1 clickCallback11, Function1 clickCallback12, Function0 invokable8, Function0 invokable9, Function0 invokable10, Function0 invokable11) {
        this.state = vpnUiState;
        this.pageState = mutableStateHolder;
        this.onNodeSelected2 = invokable;
        this.onNodeSelected = clickCallback;
        this.state2 = mutableStateHolder2;
        this.onSecondaryAction = invokable2;
        this.onConnectClick = clickCallback2;
        this.onInstall = invokable3;
        this.onSubscriptionAction = composableLambda;
        this.onCopy = clickCallback3;
        this.onPromo = clickCallback4;
        this.onPromo2 = clickCallback5;
        this.language = language;
        this.onLinkOpen = clickCallback6;
        this.onPromo3 = clickCallback7;
        this.onAttach = clickCallback8;
        this.onPromo4 = clickCallback9;
        this.onAction = invokable4;
        this.pendingAttachment = supportPendingAttachment;
        this.onMessageChange = clickCallback10;
        this.onCompose = composableLambda2;
        this.onClose = invokable5;
        this.onOpenSettings = invokable6;
        this.onPickFile = invokable7;
        this.onTextChange = clickCallback11;
        this.onLanguageChange = clickCallback12;
        this.onRetry = invokable8;
        this.onDismiss = invokable9;
        this.onBack = invokable10;
        this.onHelp = invokable11;
    }

    @Override
    public final Object invoke(Object obj, Object comparable, Object obj2, Object obj3) {
        PagerScope pagerScope = (PagerScope) obj;
        int intValue = ((Number) comparable).intValue();
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        // The index must lie within HomeTab.ENTRIES. An index outside it throws from get before
        // any branch runs.
        HomeTab homeTab = (HomeTab) HomeTab.ENTRIES.get(intValue);
        int ordinal = homeTab.ordinal();
        VpnUiState vpnUiState = this.state;
        MutableState rangeTo = this.pageState;
        if (ordinal == 0) {
            composer.startReplaceGroup(-1937778318);
            Modifier companion = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            ConnectionState connectionState = vpnUiState.vpnConnectionState;
            VpnNode vpnNode = AppScreens.findSelectedNode(vpnUiState);
            composer.startReplaceGroup(-1937761284);
            boolean changedInstance = composer.changedInstance(vpnUiState) | composer.changed(rangeTo);
            Function0 invokable = this.onNodeSelected2;
            boolean changed = changedInstance | composer.changed(invokable);
            Function0 clickCallback = this.onNodeSelected;
            boolean changed2 = changed | composer.changed(clickCallback);
            Object rememberedValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // A new RoutedAction is built only when one of its inputs is reported changed or the
            // stored value is the empty marker. Otherwise the stored instance is reused, so
            // ConnectionControls receives the same object across passes.
            if (changed2 || rememberedValue == empty) {
                rememberedValue = new RoutedAction(vpnUiState, invokable, clickCallback, rangeTo);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 invokable2 = (Function0) rememberedValue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1937750620);
            MutableState mutableStateHolder = this.state2;
            boolean changed3 = composer.changed(mutableStateHolder);
            Object rememberedValue2 = composer.rememberedValue();
            if (changed3 || rememberedValue2 == empty) {
                // The setter follows the same rule and depends only on state2.
                rememberedValue2 = new StateSetter(mutableStateHolder, 1);
                composer.updateRememberedValue(rememberedValue2);
            }
            composer.endReplaceGroup();
            AppScreens.ConnectionControls(companion, connectionState, vpnUiState.vpnStats, vpnUiState.localTrafficUsedPeriodBytes, vpnUiState.killSwitchStatus, vpnUiState.subscription, vpnNode, vpnUiState.selectedVpnProtocol, invokable2, (Function0) rememberedValue2, this.onSecondaryAction, composer, 6, 0);
            composer.endReplaceGroup();
        } else if (ordinal == 1) {
            composer.startReplaceGroup(-1937745008);
            Modifier companion3 = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            List<VpnNode> list = vpnUiState.nodes;
            VpnNode vpnNode2 = AppScreens.findSelectedNode(vpnUiState);
            // When no node is selected, the code is null.
            String code = vpnNode2 != null ? vpnNode2.getCode() : null;
            boolean z = vpnUiState.refreshing;
            Function0 invokable3 = this.onInstall;
            VpnComposables.ServerListSection(companion3, list, code, z, this.onConnectClick, invokable3, composer, 6, 0);
            composer.endReplaceGroup();
        } else if (ordinal == 2) {
            composer.startReplaceGroup(-1937732416);
            Modifier companion4 = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            Function2 invokable4 = this.onSubscriptionAction;
            SubscriptionScreensKt.subscriptionScreen(companion4, vpnUiState.subscription, vpnUiState.plans, vpnUiState.paymentMethods, vpnUiState.paymentBusy, invokable4, composer, 6, 0);
            composer.endReplaceGroup();
        } else if (ordinal == 3) {
            composer.startReplaceGroup(-1937719002);
            Modifier companion5 = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            List list2 = vpnUiState.splitTunnelApps;
            ConnectionState connectionState2 = vpnUiState.vpnConnectionState;
            ConnectionState connectionState3 = ConnectionState.Connecting;
            // True while the tunnel is Connecting, Connected or Disconnecting. Every other state
            // gives false.
            boolean z2 = connectionState2 == connectionState3 || connectionState2 == ConnectionState.Disconnecting || connectionState2 == ConnectionState.Connected;
            Function1 clickCallback2 = this.onCopy;
            Function1 invokable5 = this.onPromo;
            Function1 composableLambda = this.onPromo2;
            ReferralUi.AppList(companion5, list2, vpnUiState.splitTunnelSettings, vpnUiState.splitTunnelSearch, z2, clickCallback2, invokable5, composableLambda, composer, 6, 0);
            composer.endReplaceGroup();
        } else if (ordinal != 4) {
            if (ordinal == 5) {
                composer.startReplaceGroup(-1937652850);
                Modifier companion6 = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
                ReferralUi.SupportTicketScreen(companion6, vpnUiState.diagnosticsBusy, vpnUiState.supportChatOpen, vpnUiState.supportChatBusy, vpnUiState.supportTicketsBusy, vpnUiState.accountDeletionBusy, vpnUiState.supportChatTicket, vpnUiState.supportTickets, vpnUiState.supportChatMessages, "0.1.62", this.pendingAttachment, this.onMessageChange, this.onCompose, this.onClose, this.onOpenSettings, this.onPickFile, this.onTextChange, this.onLanguageChange, this.onRetry, this.onDismiss, this.onBack, this.onHelp, composer, 805306374, 0, 0, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1937776433);
                composer.endReplaceGroup();
                // Reached only by an ordinal with no branch above. A new HomeTab entry needs its
                // own branch here.
                throw new NoWhenBranchMatchedException();
            }
        } else {
            composer.startReplaceGroup(-1937694064);
            Modifier companion7 = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            AccountProfile accountProfile = vpnUiState.account;
            String partnerCode;
            if (accountProfile != null) {
                // Первые семь цифр идентификатора аккаунта, а если цифр меньше — семизначное число из его хеша
                String id = accountProfile.getId();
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
                    // With fewer than seven digits, the hash is read as unsigned (0 to
                    // 4294967295), reduced mod 9000000 and shifted by 1000000, so the code always
                    // has seven digits (1000000 to 9999999). A hash of -1 gives 4294967295 %
                    // 9000000 = 1967295, so the code is 2967295. An id of "ab12cd34ef5678" has
                    // enough digits and gives "1234567".
                    partnerCode = String.valueOf((accountProfile.getId().hashCode() & 0xffffffffL) % 9000000L + 1000000L);
                }
            } else {
                partnerCode = null;
            }
            String str2 = "";
            // With no account, the screen gets an empty partner code rather than null.
            String str3 = partnerCode != null ? partnerCode : "";
            AccountProfile accountProfile2 = vpnUiState.account;
            String contactEmail = accountProfile2 != null ? accountProfile2.getContactEmail() : null;
            // Falls back to the session email when there is no account or the account has no
            // contact email.
            if (contactEmail == null) {
                contactEmail = vpnUiState.session.contactEmail;
            }
            DeviceSnapshot deviceSnapshot = vpnUiState.device;
            String displayName = deviceSnapshot != null ? deviceSnapshot.getDisplayName() : null;
            String str4 = displayName == null ? str2 : displayName;
            boolean captivePortal = vpnUiState.networkEnvironment.getCaptivePortal();
            VpnProtocol vpnProtocol = vpnUiState.selectedVpnProtocol;
            boolean z;
            // Only the PromoApplied notice sets this flag. Any other notice, or none, leaves it
            // false.
            if (vpnUiState.notice == UiNotice.PromoApplied) {
                z = true;
            }
            else {
                z = false;
            }
            Language language = this.language;
            Function1 clickCallback3 = this.onLinkOpen;
            Function1 clickCallback4 = this.onPromo3;
            Function1 clickCallback5 = this.onAttach;
            Function0 invokable6 = this.onInstall;
            Function1 clickCallback6 = this.onPromo4;
            Function0 invokable7 = this.onAction;
            ReferralUi.ReferralScreen(companion7, language, clickCallback3, str3, contactEmail, str4, vpnUiState.autoConnectWifiEnabled, captivePortal, vpnProtocol, vpnUiState.referralSummary, vpnUiState.promoRedeemBusy, z, clickCallback4, clickCallback5, invokable6, clickCallback6, this.onNodeSelected2, invokable7, composer, 6, 0, 0);
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
