/*
 * Lays out the app's current screen in a centred column whose width is capped and whose padding
 * depends on the window size reported by BoxWithConstraints. Screens are chosen in a fixed order
 * from the shared state: a required update shows ForceUpdateScreen; otherwise the session leads to
 * onboarding, then the VPN disclosure, then sign-in, and only when all three are passed does the
 * main screen appear. Each branch sits in its own replace group, so switching screens replaces the
 * previous content instead of reusing it. After the chosen screen, an optional update dialog is
 * drawn on top when updateDecision is non-null. All actions are the lambdas captured at
 * construction, passed down without being called here.
 */
package app.support;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import app.interop.KotlinMangledCalls;
import app.ui.splittunnel.Language;
import app.preferences.LocalSession;
import ui.AppScreens;
import app.vpn.VpnUiState;

import app.update.AppUpdateDownloadState;

import ru.fennevo.vpn.core.model.ForceUpdateDecision;
import ru.fennevo.vpn.core.model.SupportPendingAttachment;

public final class SupportScreenContent implements Function3 {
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
    public final int supportRequestCount;
    public final Function0 submitDiagnostics;
    public final Function1 setSupportChatOpen;
    public final Function2 sendSupportMessage;
    public final Function0 closeSupportTicket;
    public final Function0 startNewSupportChat;
    public final Function0 refreshSupportTickets;
    public final Function1 openSupportTicket;
    public final Function1 openAttachment;
    public final SupportPendingAttachment pendingAttachment;
    public final Function0 pickAttachment;
    public final Function0 clearAttachment;
    public final Function0 deleteAccount;
    public final Function1 redeemPromoCode;
    public final Function0 logout;
    /**
     * The soft-update offer already filtered by SupportScreen; it is separate from
     * state.forceUpdate, which drives the required-update screen.
     */
    public final ForceUpdateDecision updateDecision;
    public final Function0 dismissSoftUpdate;

    public SupportScreenContent(VpnUiState state, AppUpdateDownloadState downloadState, Function1 startUpdateDownload, Function0 installUpdate, Function0 refresh, Function0 acceptOnboarding, Function0 acceptVpnDisclosure, Function2 requestEmailCode, Function3 verifyEmail, Function1 signInWithGoogle, Function1 changeLanguage, Function0 openSupportEmail, Function0 clearNotice, Function2 buyPlan, Function0 dismissAnnouncement, Function0 dismissPaymentSuccess, Function0 dismissReferralFriend, Function0 dismissTrafficQuota, Function0 dismissSubscriptionExpiry, Function0 handleVpnClick, Function0 openVpnSettings, Function1 selectNode, Function1 selectVpnProtocol, Function1 setSplitTunnelMode, Function1 toggleSplitTunnelPackage, Function1 updateSplitTunnelSearch, Function1 setAutoConnectWifiEnabled, int supportRequestCount, Function0 submitDiagnostics, Function1 setSupportChatOpen, Function2 sendSupportMessage, Function0 closeSupportTicket, Function0 startNewSupportChat, Function0 refreshSupportTickets, Function1 openSupportTicket, Function1 openAttachment, SupportPendingAttachment pendingAttachment, Function0 pickAttachment, Function0 clearAttachment, Function0 deleteAccount, Function1 redeemPromoCode, Function0 logout, ForceUpdateDecision updateDecision, Function0 dismissSoftUpdate) {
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
        this.updateDecision = updateDecision;
        this.dismissSoftUpdate = dismissSoftUpdate;
    }

    @Override
    public final Object invoke(Object scopeObject, Object composerObject, Object changedObject) {
        BoxWithConstraintsScope scope = (BoxWithConstraintsScope) scopeObject;
        Composer composer = (Composer) composerObject;
        int intValue = ((Number) changedObject).intValue();
        // Fails at once with an exception if the scope is null.
        Intrinsics.checkNotNullParameter(scope, "$this$BoxWithConstraints");
        int changed = intValue;
        // When bits 1 and 2 of the flags are both 0, they are filled from composer.changed(scope):
        // 4 if it returns true, otherwise 2.
        if ((intValue & 6) == 0) {
            changed = intValue | (composer.changed(scope) ? 4 : 2);
        }
        // The body is skipped only when the flags masked with 19 equal 18 and
        // composer.getSkipping() is true. For example, flags 20 mask to 16 and always run the body.
        if ((changed & 19) != 18 || !composer.getSkipping()) {
            // Padding and content width scale with the available window size
            boolean isNarrow = Float.compare((float) KotlinMangledCalls.call(BoxWithConstraintsScope.class, "getMaxWidth-D9Ej5fM", scope), (float) 360) < 0;
            // Maximum width below 360 gives 12, below 600 gives 16, otherwise 24; for example, 500
            // gives 16 and 900 gives 24.
            float horizontalPadding = isNarrow ? 12 : Float.compare((float) KotlinMangledCalls.call(BoxWithConstraintsScope.class, "getMaxWidth-D9Ej5fM", scope), (float) 600) < 0 ? 16 : 24;
            // An unbounded height counts as infinite and gets 20. Otherwise the maximum height in
            // dp gives 10 below 640, 14 below 760 and 20 from 760 up; for example, 700 gives 14.
            float verticalPadding = Float.compare((float) KotlinMangledCalls.call(BoxWithConstraintsScope.class, "getMaxHeight-D9Ej5fM", scope), 640) < 0 ? 10
                    : Float.compare((float) KotlinMangledCalls.call(BoxWithConstraintsScope.class, "getMaxHeight-D9Ej5fM", scope), 760) < 0 ? 14 : 20;
            // Widths of 840 and up are capped at 720, and narrower windows use their full width;
            // for example, 1000 gives 720 and 800 gives 800.
            float contentWidth = Float.compare((float) KotlinMangledCalls.call(BoxWithConstraintsScope.class, "getMaxWidth-D9Ej5fM", scope), 840) >= 0 ? 720 : (float) KotlinMangledCalls.call(BoxWithConstraintsScope.class, "getMaxWidth-D9Ej5fM", scope);
            Alignment alignment = Alignment.Companion.getCenter();
            // The column is centred in the constraints box, fills its height and has width
            // contentWidth, and padding is applied inside that width. For example, a width of 1000
            // gives 720 with 24 on each side, leaving 672 for the screen.
            Modifier contentModifier = (Modifier) KotlinMangledCalls.call(PaddingKt.class, "padding-VpY3zN4", SizeKt.fillMaxWidth((Modifier) KotlinMangledCalls.call(SizeKt.class, "width-3ABfNKs", BoxScopeInstance.INSTANCE.align(Modifier.Companion, alignment)
                    .then(SizeKt.fillMaxHeight(Modifier.Companion, 1.0f)), contentWidth), 1.0F), horizontalPadding, verticalPadding);
            // Node setup follows the same order as in SupportScreen: reusable node, measure
            // policy, locals, key hash, then modifier.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int compositeKey = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, contentModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The composite key is written only when the composer is inserting or the stored value
            // differs from compositeKey.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compositeKey))) {
                composer.updateRememberedValue(Integer.valueOf(compositeKey));
                composer.apply(Integer.valueOf(compositeKey), keyHashSetter);
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, materializedModifier, ComposeUiNode.Companion.getSetModifier());
            // A required update is checked first and hides every other screen, including sign-in
            // and onboarding.
            VpnUiState vpnUiState = this.state;
            ForceUpdateDecision forceUpdateDecision = vpnUiState.forceUpdate;
            if (forceUpdateDecision != null && forceUpdateDecision.getRequired()) {
                // Each branch uses a distinct group key, so the composer drops the old screen's
                // state when the branch changes.
                composer.startReplaceGroup(-1922054639);
                Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
                AppScreens.ForceUpdateScreen(vpnUiState.forceUpdate, this.downloadState, this.startUpdateDownload, this.installUpdate, this.refresh, fillMaxSize, composer, 196608);
                composer.endReplaceGroup();
            } else {
                // The session flags are checked in order, so a user who has accepted the
                // disclosure but not onboarding still sees onboarding first.
                LocalSession localSession = vpnUiState.session;
                boolean onboardingAccepted = localSession.onboardingAccepted;
                Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
                if (!onboardingAccepted) {
                    composer.startReplaceGroup(-1922039187);
                    AppScreens.OnboardingScreen(this.acceptOnboarding, fillMaxSize, composer, 48);
                    composer.endReplaceGroup();
                } else if (!localSession.vpnDisclosureAccepted) {
                    composer.startReplaceGroup(-1922031695);
                    AppScreens.VpnDisclosureScreen(this.acceptVpnDisclosure, fillMaxSize, composer, 48);
                    composer.endReplaceGroup();
                } else {
                    boolean hasAuthToken = localSession.hasAuthToken;
                    String selectedLanguage = vpnUiState.selectedLanguage;
                    if (!hasAuthToken) {
                        composer.startReplaceGroup(-1922023603);
                        String lowerCase = selectedLanguage.toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                        // The comparison ignores case, so "EN" or "en" gives English, and every
                        // other value, including an empty one, gives Russian.
                        Language language = lowerCase.equals("en") ? Language.English : Language.Russian;
                        String contactEmail = localSession.contactEmail;
                        // Email state, busy flag and notice come from the shared state, and
                        // contact email comes from the session.
                        AppScreens.SignInScreen(contactEmail, language, vpnUiState.emailCodeRequested, vpnUiState.authBusy, vpnUiState.notice, this.requestEmailCode, this.verifyEmail, this.signInWithGoogle, this.changeLanguage, this.openSupportEmail, this.clearNotice, fillMaxSize, composer, 0, 48);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1921993890);
                        String lowerCase2 = selectedLanguage.toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
                        // The language is derived the same way as for sign-in, so both screens
                        // agree for the same stored value.
                        Language language2 = lowerCase2.equals("en") ? Language.English : Language.Russian;
                        AppScreens.MainScreen(vpnUiState, this.buyPlan, this.refresh, this.clearNotice, this.dismissAnnouncement, this.dismissPaymentSuccess, this.dismissReferralFriend, this.dismissTrafficQuota, this.dismissSubscriptionExpiry, this.handleVpnClick, this.openVpnSettings, this.selectNode, this.selectVpnProtocol, this.setSplitTunnelMode, this.toggleSplitTunnelPackage, this.updateSplitTunnelSearch, this.setAutoConnectWifiEnabled, language2, this.supportRequestCount, this.changeLanguage, this.submitDiagnostics, this.setSupportChatOpen, this.sendSupportMessage, this.closeSupportTicket, this.startNewSupportChat, this.refreshSupportTickets, this.openSupportTicket, this.openAttachment, this.pendingAttachment, this.pickAttachment, this.clearAttachment, this.deleteAccount, this.redeemPromoCode, this.logout, fillMaxSize, composer, 0, 0, 0, 24576);
                        composer.endReplaceGroup();
                    }
                }
            }
            // The group is opened even when no dialog is shown, so the slot structure stays the
            // same with or without the dialog.
            composer.startReplaceGroup(-1921909974);
            final ForceUpdateDecision forceUpdateDecision2 = this.updateDecision;
            // When SupportScreen builds this object, updateDecision is null whenever the update is
            // required, so the dialog never covers ForceUpdateScreen.
            if (forceUpdateDecision2 != null) {
                AppScreens.UpdateDialog(forceUpdateDecision2, this.downloadState, this.startUpdateDownload, this.installUpdate, this.dismissSoftUpdate, composer, 0);
            }
            composer.endReplaceGroup();
            // Ends the centred column node opened before the screen branches, so the dialog is
            // emitted inside it.
            composer.endNode();
        } else {
            // Skipping keeps the previously composed screen and dialog as they were.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
