@file:JvmName("RootScreens")

package ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.support.ResourceTextLambda
import app.support.PagerFollowsTab
import app.support.DispatchAction
import app.support.ForceUpdateContent
import app.support.HomePagerContent
import app.support.HomeTab
import app.support.InboxNotificationItem
import app.support.InputTransformer
import app.support.RoutedAction
import app.support.ScreenContent
import app.support.StateSetter
import app.support.TabFollowsPager
import app.support.OpenInbox
import app.support.StringResourceContent
import app.support.SupportTabSuspendLambda
import app.support.VpnScreenContent
import app.ui.compose.Button
import app.ui.splittunnel.Language
import app.ui.theme.ButtonStyle
import app.ui.theme.CanvasMath
import app.ui.theme.ColorScheme
import app.ui.theme.ThemedScreen
import app.update.AppUpdateDownloadState
import app.vpn.UiNotice
import app.vpn.VpnUiState
import kotlinx.coroutines.CoroutineScope
import ru.fennevo.vpn.R
import ru.fennevo.vpn.core.model.ForceUpdateDecision
import ru.fennevo.vpn.core.model.SupportPendingAttachment

// The root screens' bodies. AppScreens's lowered entry points call them; they draw with the tree's
// leaf composables and act through its lambdas (InputTransformer, DispatchAction, RoutedAction,
// TabFollowsPager...), which are plain Function objects here.

private val palette: ColorScheme
    @Composable get() = ThemedScreen.LocalColors.current as ColorScheme

private fun Long.asColor() = Color(toULong())

@Suppress("UNCHECKED_CAST")
private fun Any.asSuspendBlock() = this as suspend CoroutineScope.() -> Unit

/** Onboarding: the logo, what the app does, and the button that accepts it. */
@Composable
fun OnboardingPage(onAccept: Function0<Any?>, modifier: Modifier) {
    IntroPage(R.string.onboarding_title, R.string.onboarding_text, R.string.onboarding_accept, onAccept, modifier)
}

/** The VPN disclosure Android asks a VPN app to show before it connects. */
@Composable
fun DisclosurePage(onAccept: Function0<Any?>, modifier: Modifier) {
    IntroPage(R.string.disclosure_title, R.string.disclosure_text, R.string.disclosure_accept, onAccept, modifier)
}

@Composable
private fun IntroPage(title: Int, text: Int, accept: Int, onAccept: Function0<Any?>, modifier: Modifier) {
    Column(
        modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(18.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(24.dp))
        CanvasMath.Logo(Modifier.size(112.dp), true, currentComposer, 6, 0)
        Text(stringResource(title), style = MaterialTheme.typography.headlineMedium)
        Text(stringResource(text), color = palette.textSecondary.asColor(), style = MaterialTheme.typography.bodyLarge)
        Spacer(Modifier.height(8.dp))
        Button(stringResource(accept), { onAccept.invoke() }, Modifier.fillMaxWidth())
    }
}

/**
 * Sign-in by e-mail code: the code is requested for the e-mail (with the optional referral code),
 * then entered; Google sign-in takes the referral code too.
 */
@Composable
fun SignInPage(
    contactEmail: String?,
    language: Language,
    emailCodeRequested: Boolean,
    authBusy: Boolean,
    notice: UiNotice?,
    requestEmailCode: Function2<Any?, Any?, Any?>,
    verifyEmail: Function3<Any?, Any?, Any?, Any?>,
    signInWithGoogle: Function1<Any?, Any?>,
    changeLanguage: Function1<Any?, Any?>,
    openSupportEmail: Function0<Any?>,
    clearNotice: Function0<Any?>,
    modifier: Modifier,
) {
    val email = rememberSaveable { mutableStateOf(contactEmail.orEmpty()) }
    val referralCode = rememberSaveable { mutableStateOf("") }
    val code = rememberSaveable { mutableStateOf("") }
    Column(modifier.verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(14.dp)) {
        AppScreens.LanguageButtons(language, changeLanguage, currentComposer, 0)
        Text(stringResource(R.string.signin_title), style = MaterialTheme.typography.headlineMedium)
        Text(stringResource(R.string.signin_text), color = palette.textSecondary.asColor(), style = MaterialTheme.typography.bodyMedium)
        if (notice != null) {
            // A group of its own (key): the card coming and going leaves the composables after it in place.
            key(notice) { AppScreens.NoticeCard(notice, clearNotice, currentComposer, 0) }
        }
        AppScreens.InputField(email.value, remember(email) { InputTransformer(email, 2) }, stringResource(R.string.signin_email),
            Modifier.fillMaxWidth(), KEYBOARD_EMAIL, currentComposer, 0, 0)
        AppScreens.InputField(referralCode.value, remember(referralCode) { InputTransformer(referralCode, 4) },
            stringResource(R.string.signin_referral), Modifier.fillMaxWidth(), KEYBOARD_TEXT, currentComposer, 0, 0)
        if (emailCodeRequested) {
            AppScreens.InputField(code.value, remember(code) { InputTransformer(code, 3) }, stringResource(R.string.signin_code),
                Modifier.fillMaxWidth(), KEYBOARD_NUMBER, currentComposer, 0, 0)
            val verify = remember(verifyEmail) { RoutedAction(verifyEmail, email, code, referralCode) }
            Button(stringResource(R.string.signin_verify), { verify.invoke() }, Modifier.fillMaxWidth(), !authBusy && code.value.length == 6)
        }
        val requestCode = remember(requestEmailCode) { DispatchAction(requestEmailCode, email, referralCode, 0) }
        Button(
            stringResource(if (emailCodeRequested) R.string.signin_resend_code else R.string.signin_send_code),
            { requestCode.invoke() },
            Modifier.fillMaxWidth(),
            !authBusy && email.value.isNotBlank(),
            if (emailCodeRequested) ButtonStyle.Secondary else ButtonStyle.Primary,
        )
        Button(stringResource(R.string.signin_google), { signInWithGoogle.invoke(referralCode.value) }, Modifier.fillMaxWidth(), !authBusy,
            ButtonStyle.Secondary)
        if (authBusy) {
            CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally))
        }
        TextButton(onClick = { openSupportEmail.invoke() }, modifier = Modifier.align(Alignment.CenterHorizontally)) {
            Text(stringResource(R.string.signin_support))
        }
    }
}

// KeyboardType's values as the lowered text field takes them.
private const val KEYBOARD_TEXT = 1
private const val KEYBOARD_NUMBER = 3
private const val KEYBOARD_EMAIL = 6

/** The app's text field (AppScreens.InputField). */
@Composable
fun InputField(value: String, onValueChange: Function1<Any?, Any?>, label: String, modifier: Modifier, keyboardType: Int) {
    OutlinedTextField(
        value = value,
        onValueChange = { onValueChange.invoke(it) },
        modifier = modifier,
        label = { Text(label) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(
            keyboardType = when (keyboardType) {
                KEYBOARD_NUMBER -> KeyboardType.Number
                KEYBOARD_EMAIL -> KeyboardType.Email
                else -> KeyboardType.Text
            },
        ),
    )
}

/** The two languages; the current one is marked, the other one is offered. */
@Composable
fun LanguageSwitch(language: Language, onSelect: Function1<Any?, Any?>) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        for ((entry, label) in listOf(Language.Russian to R.string.language_russian, Language.English to R.string.language_english)) {
            TextButton(onClick = { if (entry != language) onSelect.invoke(entry) }) {
                Text(
                    stringResource(label),
                    color = (if (entry == language) palette.champagne else palette.textSecondary).asColor(),
                    fontWeight = if (entry == language) FontWeight.Bold else FontWeight.Normal,
                )
            }
        }
    }
}

/** The state's notice; a tap dismisses it. */
@Composable
fun NoticeCard(notice: UiNotice, onDismiss: Function0<Any?>) {
    Surface(onClick = { onDismiss.invoke() }, color = palette.surfaceElevated.asColor(), shape = MaterialTheme.shapes.medium) {
        Text(stringResource(noticeText(notice)), Modifier.fillMaxWidth().padding(12.dp), color = palette.textPrimary.asColor())
    }
}

/** The user-facing text of a notice. */
private fun noticeText(notice: UiNotice) = when (notice) {
    UiNotice.Offline -> R.string.notice_offline
    UiNotice.Unauthorized -> R.string.notice_unauthorized
    UiNotice.ApiError -> R.string.notice_api_error
    UiNotice.InvalidEmail -> R.string.notice_invalid_email
    UiNotice.EmailCodeInvalid -> R.string.notice_email_code_invalid
    UiNotice.EmailCodeRateLimited -> R.string.notice_email_code_rate_limited
    UiNotice.ReferralCodeInvalid -> R.string.notice_referral_code_invalid
    UiNotice.AuthUnavailable -> R.string.notice_auth_unavailable
    UiNotice.GoogleAuthUnavailable -> R.string.notice_google_auth_unavailable
    UiNotice.GoogleAuthFailed -> R.string.notice_google_auth_failed
    UiNotice.VpnPermissionDenied -> R.string.notice_vpn_permission_denied
    UiNotice.VpnUnavailable -> R.string.notice_vpn_unavailable
    UiNotice.VpnProtocolUnavailable -> R.string.notice_vpn_protocol_unavailable
    UiNotice.TrafficLimitExceeded -> R.string.notice_traffic_limit_exceeded
    UiNotice.DeviceLimit -> R.string.notice_device_limit
    UiNotice.CaptivePortalDetected -> R.string.notice_captive_portal_detected
    UiNotice.SplitTunnelLocked -> R.string.notice_split_tunnel_locked
    UiNotice.NotificationPermissionDenied -> R.string.notice_notification_permission_denied
    UiNotice.PaymentUnavailable -> R.string.notice_payment_unavailable
    UiNotice.PaymentAmountUnsupported -> R.string.notice_payment_amount_unsupported
    UiNotice.PaymentNeedsEmail -> R.string.notice_payment_needs_email
    UiNotice.PaymentCanceled -> R.string.notice_payment_canceled
    UiNotice.PromoApplied -> R.string.notice_promo_applied
    UiNotice.PromoInvalid -> R.string.notice_promo_invalid
    UiNotice.PromoAlreadyRedeemed -> R.string.notice_promo_already_redeemed
    UiNotice.SupportAttachmentTooLarge -> R.string.notice_support_attachment_too_large
    UiNotice.SupportAttachmentInvalid -> R.string.notice_support_attachment_invalid
    UiNotice.SupportAttachmentOpenFailed -> R.string.notice_support_attachment_open_failed
    UiNotice.SupportTicketClosed -> R.string.notice_support_ticket_closed
    UiNotice.DiagnosticsSent -> R.string.notice_diagnostics_sent
}

/**
 * The signed-in app: the notice, the tab pager (HomePagerContent draws each tab) and the tab bar.
 * The tab and the pager follow each other (PagerFollowsTab, TabFollowsPager); a support
 * request from outside (MainActivity.supportRequestCount) opens the support tab.
 */
@Composable
fun MainPage(
    state: VpnUiState,
    buyPlan: Function2<Any?, Any?, Any?>,
    refresh: Function0<Any?>,
    clearNotice: Function0<Any?>,
    dismissAnnouncement: Function0<Any?>,
    dismissPaymentSuccess: Function0<Any?>,
    dismissReferralFriend: Function0<Any?>,
    dismissTrafficQuota: Function0<Any?>,
    dismissSubscriptionExpiry: Function0<Any?>,
    handleVpnClick: Function0<Any?>,
    openVpnSettings: Function0<Any?>,
    selectNode: Function1<Any?, Any?>,
    selectVpnProtocol: Function1<Any?, Any?>,
    setSplitTunnelMode: Function1<Any?, Any?>,
    toggleSplitTunnelPackage: Function1<Any?, Any?>,
    updateSplitTunnelSearch: Function1<Any?, Any?>,
    setAutoConnectWifiEnabled: Function1<Any?, Any?>,
    language: Language,
    supportRequestCount: Int,
    changeLanguage: Function1<Any?, Any?>,
    submitDiagnostics: Function0<Any?>,
    setSupportChatOpen: Function1<Any?, Any?>,
    sendSupportMessage: Function2<Any?, Any?, Any?>,
    closeSupportTicket: Function0<Any?>,
    startNewSupportChat: Function0<Any?>,
    refreshSupportTickets: Function0<Any?>,
    openSupportTicket: Function1<Any?, Any?>,
    openAttachment: Function1<Any?, Any?>,
    pendingAttachment: SupportPendingAttachment?,
    pickAttachment: Function0<Any?>,
    clearAttachment: Function0<Any?>,
    deleteAccount: Function0<Any?>,
    redeemPromoCode: Function1<Any?, Any?>,
    logout: Function0<Any?>,
    modifier: Modifier,
) {
    val tabState: MutableState<HomeTab> = remember { mutableStateOf(HomeTab.Home) }
    val limitDialogState = remember { mutableStateOf(false) }
    val pagerState = rememberPagerState { HomeTab.ENTRIES.size }
    LaunchedEffect(tabState.value) { PagerFollowsTab(pagerState, tabState).invoke(this) }
    // Keyed on the settled page: a tab change's scroll passes other pages, which must not become the tab.
    LaunchedEffect(pagerState.settledPage, remember(pagerState, tabState) { TabFollowsPager(pagerState, tabState, null).asSuspendBlock() })
    LaunchedEffect(supportRequestCount, remember(supportRequestCount, setSupportChatOpen) {
        SupportTabSuspendLambda(supportRequestCount, setSupportChatOpen, tabState, null).asSuspendBlock()
    })
    val pages = HomePagerContent(
        state, limitDialogState, clearNotice, handleVpnClick, tabState, openVpnSettings, selectNode, refresh, buyPlan,
        setSplitTunnelMode, toggleSplitTunnelPackage, updateSplitTunnelSearch, language, changeLanguage, setAutoConnectWifiEnabled,
        selectVpnProtocol, redeemPromoCode, logout, pendingAttachment, setSupportChatOpen, sendSupportMessage, closeSupportTicket,
        startNewSupportChat, refreshSupportTickets, openSupportTicket, openAttachment, pickAttachment, clearAttachment,
        submitDiagnostics, deleteAccount,
    )
    // The inbox opens with the entries of the moment; opening it dismisses the pending notices and
    // shows the tab of the last one (OpenInbox).
    val inboxState = remember { mutableStateOf<List<*>?>(null) }
    val pending = pendingNotices(LocalContext.current, state)
    val openInbox = OpenInbox(
        inboxItems(state, pending), state.announcementId, dismissAnnouncement, state.paymentSuccessNotification, dismissPaymentSuccess,
        null, state.referralFriendNotification, dismissReferralFriend, state.trafficQuotaNotification, dismissTrafficQuota,
        state.subscriptionExpiryNotification, dismissSubscriptionExpiry, setSupportChatOpen, inboxState, tabState,
    )
    if (state.trafficLimitDialogVisible || limitDialogState.value) {
        val closeLimitDialog = { StateSetter(limitDialogState, 3).invoke(); clearNotice.invoke() }
        TrafficLimitDialog({ closeLimitDialog(); StateSetter(tabState, 1).invoke() }, closeLimitDialog)
    }
    Column(modifier, verticalArrangement = Arrangement.spacedBy(10.dp)) {
        val notice = state.notice
        if (notice != null) {
            // A group of its own (key): the card coming and going leaves the composables after it in place.
            key(notice) { AppScreens.NoticeCard(notice, clearNotice, currentComposer, 0) }
        }
        NoticeBar(pending, openInbox)
        val inbox = inboxState.value
        if (inbox != null) {
            NotificationInbox(inbox.filterIsInstance<InboxNotificationItem>(), remember(inboxState) { StateSetter(inboxState, 0) })
        }
        HorizontalPager(pagerState, Modifier.fillMaxWidth().weight(1f)) { page ->
            pages.invoke(this, page, currentComposer, 0)
        }
        AppScreens.TabBar(tabState.value, remember(tabState) { InputTransformer(tabState, 0) }, currentComposer, 0)
    }
}

/** The tab bar under the pager. */
@Composable
fun TabBar(selected: HomeTab, onSelect: Function1<Any?, Any?>) {
    ScrollableTabRow(selectedTabIndex = selected.ordinal, containerColor = palette.surface.asColor(), edgePadding = 0.dp) {
        for (tab in HomeTab.ENTRIES) {
            Tab(selected = tab == selected, onClick = { onSelect.invoke(tab) }, text = { Text(stringResource(tab.labelRes)) })
        }
    }
}

/** A required update, in place of every other screen: the release, the update button and a new check. */
@Composable
fun ForceUpdatePage(
    decision: ForceUpdateDecision,
    downloadState: AppUpdateDownloadState,
    startUpdateDownload: Function1<Any?, Any?>,
    installUpdate: Function0<Any?>,
    refresh: Function0<Any?>,
    modifier: Modifier,
) {
    Column(modifier.verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(14.dp)) {
        ResourceTextLambda.header.invoke(currentComposer, 0)
        ForceUpdateContent(decision, palette, downloadState).invoke(currentComposer, 0)
        ScreenContent(downloadState, installUpdate, startUpdateDownload, decision, 1).invoke(currentComposer, 0)
        ResourceTextLambda.footer.invoke(currentComposer, 0)
        StringResourceContent(refresh, 1).invoke(currentComposer, 0)
    }
}

/** An optional update: install it now, or later (the version is then not offered again). */
@Composable
fun UpdatePrompt(
    decision: ForceUpdateDecision,
    downloadState: AppUpdateDownloadState,
    startUpdateDownload: Function1<Any?, Any?>,
    installUpdate: Function0<Any?>,
    dismissSoftUpdate: Function0<Any?>,
) {
    val colors = palette
    AlertDialog(
        onDismissRequest = { dismissSoftUpdate.invoke() },
        confirmButton = { ScreenContent(downloadState, installUpdate, startUpdateDownload, decision, 1).invoke(currentComposer, 0) },
        dismissButton = { StringResourceContent(dismissSoftUpdate, 3).invoke(currentComposer, 0) },
        title = { VpnScreenContent(1, colors).invoke(currentComposer, 0) },
        text = { ForceUpdateContent(decision, colors, downloadState).invoke(currentComposer, 0) },
        containerColor = colors.surface.asColor(),
    )
}
