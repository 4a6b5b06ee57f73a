/*
 * Holds the app's single UI state and every action that changes it. stateFlow is the one mutable
 * store. init launches collectors that fold stored settings and the VPN service's flows into it
 * through VpnStateUpdater, and the actions run on scope and write through update or compareAndSet.
 * refreshAll, refreshAccount and updateState pull account data from clientRepository. The notify
 * methods suppress repeat system notifications by ids saved in preferences, and the traffic
 * methods keep a local byte count that can stop the tunnel.
 */
package app.vpn

import android.os.Build
import android.os.SystemClock
import android.util.Log
import app.device.NetworkEnvironmentProbe
import app.device.DeviceIdentityProvider
import app.device.InstalledAppsProvider
import app.diagnostics.DiagnosticLogBuffer
import app.net.KillSwitchStatus
import app.net.VpnController
import app.net.VpnState
import app.net.VpnStats
import app.nodes.NodeLatencyProbe
import app.notifications.AnnouncementNotifier
import app.notifications.SubscriptionExpiryNotifier
import app.notifications.PaymentSuccessNotifier
import app.notifications.ReferralFriendNotifier
import app.notifications.SupportNotifier
import app.notifications.TrafficNotifier
import app.preferences.NotificationTemplate
import app.preferences.LocalSession
import app.preferences.NotificationSource
import app.preferences.UserPreferences
import androidx.core.content.pm.PackageInfoCompat
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.fennevo.vpn.core.model.AccountProfile
import ru.fennevo.vpn.core.model.ApiError
import ru.fennevo.vpn.core.model.ApiResult
import ru.fennevo.vpn.core.model.ConnectionState
import ru.fennevo.vpn.core.model.DefaultVpnProtocol
import ru.fennevo.vpn.core.model.DiagnosticsReport
import ru.fennevo.vpn.core.model.EmailAuthSession
import ru.fennevo.vpn.core.model.EmailValidator
import ru.fennevo.vpn.core.model.ForceUpdatePolicy
import ru.fennevo.vpn.core.model.NetworkEnvironment
import ru.fennevo.vpn.core.model.PaymentSnapshot
import ru.fennevo.vpn.core.model.ReferralSummary
import ru.fennevo.vpn.core.model.RemoteConfig
import ru.fennevo.vpn.core.model.SmartConnectScorer
import ru.fennevo.vpn.core.model.SplitTunnelMode
import ru.fennevo.vpn.core.model.SplitTunnelSettings
import ru.fennevo.vpn.core.model.SubscriptionSnapshot
import ru.fennevo.vpn.core.model.SubscriptionStatus
import ru.fennevo.vpn.core.model.SupportMessageAuthor
import ru.fennevo.vpn.core.model.SupportMessageSnapshot
import ru.fennevo.vpn.core.model.SupportThreadSnapshot
import ru.fennevo.vpn.core.model.VpnProtocol
import ru.fennevo.vpn.core.model.effectiveTrafficUsedPeriodBytes
import ru.fennevo.vpn.core.model.isLimitedFreeTraffic
import ru.fennevo.vpn.core.model.isTrafficLimitExhausted
import ru.fennevo.vpn.core.model.trafficQuotaMilestone
import ru.fennevo.vpn.core.network.FennevoClientRepository
import ru.fennevo.vpn.core.vpn.FennevoVpnService

/**
 * The app's one view model, a Koin singleton (DefinitionDispatcher case 5). It folds the stored
 * settings and the VPN service's flows into [stateFlow] (VpnStateUpdater), keeps the account in
 * step with the backend, and runs the UI's actions on [scope]; their bodies are the app/vpn
 * fragments and the members below.
 */
class MainViewModel(
    @JvmField val preferences: UserPreferences,
    @JvmField val clientRepository: FennevoClientRepository,
    @JvmField val vpnController: VpnController,
    @JvmField val deviceIdentityProvider: DeviceIdentityProvider,
    @JvmField val installedAppsProvider: InstalledAppsProvider,
    @JvmField val networkProbe: NetworkEnvironmentProbe,
    @JvmField val logger: DiagnosticLogBuffer,
    @JvmField val announcementNotifier: AnnouncementNotifier,
    @JvmField val paymentSuccessNotifier: PaymentSuccessNotifier,
    @JvmField val referralFriendNotifier: ReferralFriendNotifier,
    @JvmField val supportNotifier: SupportNotifier,
    @JvmField val subscriptionExpiry: SubscriptionExpiryNotifier,
    @JvmField val trafficQuota: TrafficNotifier,
    @JvmField val emailValidator: EmailValidator,
    @JvmField val forceUpdatePolicy: ForceUpdatePolicy,
    @JvmField val smartConnectScorer: SmartConnectScorer,
    @JvmField val nodeLatencyProbe: NodeLatencyProbe,
) {
    /** Lives as long as the process: the view model is a singleton. */
    @JvmField
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * The single source of the UI state. Every writer uses update or compareAndSet, so concurrent
     * coroutines keep each other's fields.
     */
    @JvmField
    val stateFlow: MutableStateFlow<VpnUiState> = MutableStateFlow(initialState())

    /**
     * The read-only view for the screens; all writes go through stateFlow.
     */
    @JvmField
    val uiState: StateFlow<VpnUiState> = stateFlow.asStateFlow()

    /**
     * Holds the current config announcement even when it is dismissed; the state's copy is null
     * for a dismissed one.
     */
    @JvmField
    var announcementId: String? = null

    @JvmField
    var announcementMessage: String? = null

    @JvmField
    var dismissedVersionCode: Int? = null

    /** SystemClock.elapsedRealtime of the last full refresh; 0 makes the next periodic check refresh. */
    @JvmField
    var lastRefreshMillis: Long = 0L

    /** True while a connected session polls announcements (runFrequentRefresh); a stop clears it. */
    @JvmField
    var announcementsEnabled: Boolean = false

    /** The payment whose checkout is open. */
    @JvmField
    var lastPayment: PaymentSnapshot? = null

    /** The credential found stored at start (RevokeStaleCredentials). */
    @JvmField
    var startupCredentialId: String? = null

    /** The credential id of the last Connected event (VpnStateUpdater). */
    @JvmField
    var connectedCredentialId: String? = null

    /** Bytes of the current connection's stats already counted as free traffic. */
    private var countedTrafficBytes = 0L

    /**
     * Each launch is a separate child of the SupervisorJob, so one coroutine that throws does not
     * cancel the others.
     */
    init {
        // Each stored setting and each flow of the VPN service is folded into the state by its
        // VpnStateUpdater case.
        scope.launch { preferences.sessionFlow.collect(VpnStateUpdater(this@MainViewModel, 0)) }
        scope.launch { observeConnection() }
        scope.launch { FennevoVpnService.trafficState.collect(VpnStateUpdater(this@MainViewModel, 2)) }
        scope.launch { observeStatus() }
        scope.launch { preferences.selectedNodeCodeFlow.collect(VpnStateUpdater(this@MainViewModel, 4)) }
        scope.launch { preferences.selectedVpnProtocolFlow.collect(VpnStateUpdater(this@MainViewModel, 5)) }
        scope.launch { preferences.selectedLanguageFlow.collect(VpnStateUpdater(this@MainViewModel, 6)) }
        scope.launch { preferences.notificationHistoryFlow.collect(VpnStateUpdater(this@MainViewModel, 7)) }
        // The pruning runs once at start, beside the collector of the same history.
        scope.launch { preferences.pruneNotificationHistory() }
        scope.launch { observeSettings() }
        scope.launch { preferences.autoConnectWifiEnabledFlow.collect(VpnStateUpdater(this@MainViewModel, 9)) }
        scope.launch { preferences.localTrafficUsageFlow.collect(VpnStateUpdater(this@MainViewModel, 10)) }
        scope.launch { revokeStaleCredentials() }
        scope.launch { loadSplitTunnelApps() }
        scope.launch { reconnectAfterStart() }
        scope.launch { syncPeriodically() }
        scope.launch { refreshWhileConnected() }
    }

    // The flows of the VPN service and the split-tunnel settings, for observeConnection,
    // observeStatus and observeSettings.
    internal suspend fun updateStateFromService(state: VpnState) = VpnStateUpdater(this, 1).emit(state)

    internal suspend fun applyStatus(status: KillSwitchStatus) = VpnStateUpdater(this, 3).emit(status)

    internal suspend fun applySettings(settings: SplitTunnelSettings) = VpnStateUpdater(this, 8).emit(settings)

    // ---- Actions of the UI (ScreenContent names them; ActionRunner holds the launches) ----

    fun acceptOnboarding() {
        scope.launch(block = AcceptOnboarding(this, null))
    }

    fun acceptVpnDisclosure() {
        scope.launch(block = AcceptVpnDisclosure(this, null))
    }

    /** MainActivity.onResume. */
    fun refreshInBackground() {
        scope.launch { reconnectAfterResume() }
    }

    fun clearNotice() {
        // Clearing the notice also hides the traffic-limit dialog that refuseConnect and
        // onTrafficLimitExceeded raise.
        stateFlow.update { it.copy(notice = null, trafficLimitDialogVisible = false) }
    }

    fun dismissPaymentSuccessNotification() {
        paymentSuccessNotifier.reset()
        stateFlow.update { it.copy(paymentSuccessNotification = null) }
    }

    fun dismissSoftUpdate() {
        // With no forceUpdate, the dismissed version becomes 0.
        stateFlow.update { it.copy(softUpdateDismissedVersionCode = it.forceUpdate?.latestVersionCode ?: 0) }
    }

    fun submitDiagnostics() {
        scope.launch(block = SubmitDiagnosticsCoroutine(this, null))
    }

    fun closeCurrentSupportTicket() {
        scope.launch(block = CloseSupportTicket(this, null))
    }

    fun refreshSupportTicketsInBackground() {
        scope.launch(block = ReloadSupportTickets(this, null))
    }

    fun deleteAccount() {
        scope.launch(block = DeleteAccount(this, null))
    }

    fun logout() {
        scope.launch(block = LogoutFlow(this, null))
    }

    fun selectNode(nodeId: String) {
        scope.launch(block = SelectNode(this, nodeId, null))
    }

    fun selectVpnProtocol(protocol: VpnProtocol) {
        scope.launch { switchProtocol(protocol) }
    }

    fun setSplitTunnelMode(mode: SplitTunnelMode) {
        scope.launch(block = SplitTunnelModeCoroutine(this, mode, null))
    }

    fun toggleSplitTunnelPackage(packageName: String) {
        scope.launch { toggleSplitPackage(this@MainViewModel, packageName) }
    }

    fun updateSplitTunnelSearch(query: String) {
        stateFlow.update { it.copy(splitTunnelSearch = query) }
    }

    fun setAutoConnectWifiEnabled(enabled: Boolean) {
        scope.launch { applyAutoWifi(enabled) }
    }

    fun setSupportChatOpen(open: Boolean) {
        scope.launch { applySupportChatOpen(open) }
    }

    fun redeemPromoCode(promoCode: String) {
        scope.launch(block = RedeemPromoCode(this, promoCode, null))
    }

    /** An empty chat: the next message opens a new ticket. */
    fun startNewSupportChat() {
        // The reset lands first, so the chat opens with no ticket and no messages.
        resetSupportChat()
        stateFlow.update { it.copy(notice = null, supportChatOpen = true) }
    }

    /** A ticket of the history (a closed one can be read), shown in the chat. */
    fun openSupportTicket(ticketId: String) {
        stateFlow.update { it.copy(notice = null, supportChatOpen = true) }
        // force is true, so a failed load shows its notice, since the user asked for this ticket.
        scope.launch { loadSupportThread(ticketId, true) }
    }

    fun reportSupportAttachmentOpenFailed() = showNoticeOf(UiNotice.SupportAttachmentOpenFailed)

    fun reportSupportAttachmentTooLarge() = showNoticeOf(UiNotice.SupportAttachmentTooLarge)

    fun reportSupportAttachmentInvalid() = showNoticeOf(UiNotice.SupportAttachmentInvalid)

    fun reportGoogleAuthFailure() = showNoticeOf(UiNotice.GoogleAuthFailed)

    internal fun showNoticeOf(notice: UiNotice) {
        // The notice is recorded for the diagnostics report before it is shown.
        recordError(notice)
        stateFlow.update { it.copy(notice = notice) }
    }

    /** An app event for the diagnostics log (sanitised there); nothing leaves the device. */
    fun logEvent(event: String) {
        logger.log(event)
        Log.i(TAG, event)
    }

    /** A notice shown to the user, kept for the diagnostics report's last errors. */
    fun recordError(notice: UiNotice) {
        logger.recordError(notice.name)
        Log.w(TAG, "notice:${notice.name}")
    }

    // ---- Sign-in by e-mail code, and the language ----

    suspend fun sendEmailCode(email: String, referralCode: String) {
        val contactEmail = email.trim()
        if (!emailValidator.isValid(contactEmail)) {
            showNoticeOf(UiNotice.InvalidEmail)
            return
        }
        // authBusy stays raised until the response arrives; both branches below lower it.
        stateFlow.update { it.copy(authBusy = true, notice = null) }
        logEvent("email_code_requested")
        // The request carries the UI language currently in state.
        when (val result = clientRepository.requestEmailCode(contactEmail, stateFlow.value.selectedLanguage, referralCode)) {
            is ApiResult.Success -> stateFlow.update { it.copy(authBusy = false, emailCodeRequested = true) }
            is ApiResult.Failure -> {
                val notice = VpnStateMappingsKt.authErrorToState(result.error)
                recordError(notice)
                stateFlow.update { it.copy(authBusy = false, notice = notice) }
            }
        }
    }

    suspend fun verifyEmail(email: String, code: String, referralCode: String) {
        val contactEmail = email.trim()
        if (!emailValidator.isValid(contactEmail)) {
            showNoticeOf(UiNotice.InvalidEmail)
            return
        }
        stateFlow.update { it.copy(authBusy = true, notice = null) }
        // The code is trimmed like the address. On success, completeSignIn lowers authBusy after
        // storing the session.
        when (val result = clientRepository.verifyEmailCode(contactEmail, code.trim(), referralCode)) {
            is ApiResult.Success -> completeSignIn(result.value, contactEmail, "email_sign_in")
            is ApiResult.Failure -> {
                val notice = VpnStateMappingsKt.authErrorToState(result.error)
                recordError(notice)
                stateFlow.update { it.copy(authBusy = false, notice = notice) }
            }
        }
    }

    suspend fun verifyGoogleSignIn(idToken: String, accessToken: String?, referralCode: String?) {
        stateFlow.update { it.copy(authBusy = true, notice = null) }
        // A missing access token is sent as an empty string.
        when (val result = clientRepository.verifyGoogleIdToken(idToken, accessToken.orEmpty(), referralCode)) {
            is ApiResult.Success -> completeSignIn(result.value, "", "google_sign_in")
            is ApiResult.Failure -> {
                // A refused Google token is a Google sign-in failure, not a wrong e-mail code.
                val notice = if (result.error == ApiError.Unauthorized) UiNotice.GoogleAuthFailed else VpnStateMappingsKt.authErrorToState(result.error)
                recordError(notice)
                stateFlow.update { it.copy(authBusy = false, notice = notice) }
            }
        }
    }

    /**
     * Stores the session (the session flow then publishes it) and loads the account's data; the
     * refresh drops what the state still held for an account signed in before.
     */
    private suspend fun completeSignIn(session: EmailAuthSession, email: String, event: String) {
        // The account's own contact address wins, and the typed one is the fallback.
        preferences.saveSession(session.accessToken, session.account.contactEmail ?: email)
        logEvent(event)
        stateFlow.update { it.copy(authBusy = false, emailCodeRequested = false) }
        // reconnectVpn is false, so signing in never starts auto-connect.
        refreshAll(reconnectVpn = false)
    }

    /** Only "ru" or "en" is stored (pickLanguage); the state follows through the language flow. */
    suspend fun selectLanguage(language: String) {
        val selected = VpnStateMappingsKt.pickLanguage(language)
        preferences.setSelectedLanguage(selected)
        logEvent("language_selected:$selected")
    }

    // ---- Refresh: on start, on resume, periodically ----

    /**
     * Reloads what the screens show. A signed-out app still loads the plans, the nodes and the
     * remote config. With reconnectVpn the auto-connect check runs afterwards.
     */
    suspend fun refreshAll(reconnectVpn: Boolean) {
        // The session is read once, so the plans and nodes still load if the user signs out during
        // the refresh.
        val session = preferences.sessionFlow.first()
        stateFlow.update { it.copy(refreshing = true) }
        // The account held before is passed in, so a switch to another account clears what the old
        // one left.
        if (session.hasAuthToken) refreshAccount("refresh", stateFlow.value.account)
        val plans = clientRepository.plans()
        val nodes = clientRepository.vpnNodes()
        // A failed plans or nodes call keeps the previous list. New nodes are marked by the scorer
        // using the subscription status in state at that moment.
        stateFlow.update { state ->
            state.copy(
                plans = (plans as? ApiResult.Success)?.value ?: state.plans,
                nodes = (nodes as? ApiResult.Success)?.value
                    ?.let { smartConnectScorer.markRecommended(it, state.subscription?.status) } ?: state.nodes,
            )
        }
        when (val config = clientRepository.remoteConfig()) {
            is ApiResult.Success -> handleRemoteConfig(config.value)
            is ApiResult.Failure -> logEvent("remote_config_failed")
        }
        // This is set after the remote config, even when calls failed, so runPeriodicSync waits a
        // full interval from here.
        lastRefreshMillis = SystemClock.elapsedRealtime()
        stateFlow.update { it.copy(loading = false, refreshing = false) }
        // Auto-connect runs after loading ends, with force false, so the stored setting must be
        // on.
        if (reconnectVpn) handleAutoConnect(false)
    }

    /**
     * The signed-in part of a refresh. When the account is another one than [previous], what the
     * state held for the previous account is dropped first.
     */
    suspend fun refreshAccount(reason: String, previous: AccountProfile?) {
        // A failed me call ends the whole account refresh: no subscription, payment methods or
        // referral summary are loaded.
        val account = when (val result = clientRepository.me()) {
            is ApiResult.Success -> result.value
            is ApiResult.Failure -> {
                val notice = VpnStateMappingsKt.apiErrorToState(result.error)
                logEvent("account_refresh_failed:$reason")
                recordError(notice)
                stateFlow.update { it.copy(notice = notice) }
                return
            }
        }
        stateFlow.update {
            // A switch from account A to account B drops the old subscription, referral data,
            // notifications and payment methods. A null previous keeps them.
            if (previous != null && previous.id != account.id) {
                it.copy(account = account, subscription = null, referralSummary = null, trafficQuotaNotification = null,
                    subscriptionExpiryNotification = null, referralFriendNotification = null, paymentMethods = emptyList<Any>())
            } else {
                it.copy(account = account)
            }
        }
        // The subscription is reloaded after the account is stored, so the traffic checks see the
        // new account id.
        updateState(reason)
        // Failures of payment methods and the referral summary are only logged, and the older
        // values stay.
        when (val methods = clientRepository.paymentMethods()) {
            is ApiResult.Success -> stateFlow.update { it.copy(paymentMethods = methods.value) }
            is ApiResult.Failure -> logEvent("payment_methods_failed")
        }
        when (val summary = clientRepository.referralSummary()) {
            is ApiResult.Success -> handleReferralSummary(summary.value)
            is ApiResult.Failure -> logEvent("referral_summary_failed")
        }
    }

    /** Reloads the subscription (status, expiry, traffic) and what follows from it. */
    suspend fun updateState(reason: String) {
        // The state from before the reload is kept, so a status change is logged only when the
        // status differs.
        val before = stateFlow.value
        val subscription = when (val result = clientRepository.subscriptionStatus()) {
            is ApiResult.Success -> result.value
            is ApiResult.Failure -> {
                logEvent("subscription_refresh_failed:$reason")
                // On failure the old subscription and its notifications stay as they were.
                return
            }
        }
        stateFlow.update { it.copy(subscription = subscription) }
        if (before.subscription?.status != subscription.status) logEvent("subscription_status:${subscription.status.name}")
        // Expiry reminders and traffic milestones both follow every successful reload.
        notifySubscriptionExpiry(subscription)
        reportTrafficUsage(subscription)
    }

    /** The force or soft update decision and the service announcement. */
    suspend fun handleRemoteConfig(config: RemoteConfig) {
        val context = preferences.context
        // A failed package lookup gives the policy an empty version name and code 0.
        val packageInfo = runCatching { context.packageManager.getPackageInfo(context.packageName, 0) }.getOrNull()
        val versionName = packageInfo?.versionName.orEmpty()
        // The long version code is truncated to Int.
        val versionCode = packageInfo?.let { PackageInfoCompat.getLongVersionCode(it).toInt() } ?: 0
        stateFlow.update { it.copy(forceUpdate = forceUpdatePolicy.evaluate(versionName, versionCode, config)) }
        val id = config.announcementId?.trim().orEmpty()
        val message = config.announcementMessage?.trim().orEmpty()
        // If either the id or the message is blank after trimming, the announcement is cleared in
        // the fields and in the state.
        if (id.isEmpty() || message.isEmpty()) {
            announcementId = null
            announcementMessage = null
            stateFlow.update { it.copy(announcementId = null, announcementMessage = null) }
            return
        }
        // The fields keep the announcement even when it is dismissed; only the state hides it.
        announcementId = id
        announcementMessage = message
        // A dismissed announcement is neither shown again nor notified.
        val dismissed = preferences.getDismissedAnnouncementId() == id
        stateFlow.update {
            it.copy(announcementId = if (dismissed) null else id, announcementMessage = if (dismissed) null else message)
        }
        // A dismissed announcement passes notify as false, so it is never notified.
        sendAnnouncementNotification(id, message, !dismissed)
    }

    /** Each announcement is notified once (the last notified id is stored). */
    suspend fun sendAnnouncementNotification(id: String, message: String, notify: Boolean) {
        // Only the last notified id is stored, so repeated config fetches with the same id notify
        // once.
        if (!notify || preferences.getLastAnnouncementNotificationId() == id) return
        announcementNotifier.notify(id, message)
        // The id is stored after notify returns, so a throwing notify leaves it to be tried again.
        preferences.setLastAnnouncementNotificationId(id)
        addNotificationHistory(id, NotificationSource.Service, NotificationTemplate.ServiceAnnouncement, "", message)
        logEvent("announcement_notified")
    }

    /** The remote-config poll of a connected session. */
    suspend fun pollAnnouncements() {
        // Polls only after runFrequentRefresh has enabled it; logout and account deletion switch
        // it off.
        if (!announcementsEnabled) return
        val config = clientRepository.remoteConfig()
        // A failed poll is ignored and not logged.
        if (config is ApiResult.Success) handleRemoteConfig(config.value)
    }

    /**
     * The summary for the referral screen, and the friends who signed up since the baseline (the
     * invited count when the account was first seen here) as a notification.
     */
    suspend fun handleReferralSummary(summary: ReferralSummary) {
        stateFlow.update { it.copy(referralSummary = summary) }
        // With a blank or missing account id, the method stops after storing the summary and keeps
        // no baseline.
        val accountId = stateFlow.value.account?.id?.trim().orEmpty()
        if (accountId.isEmpty()) return
        val baseline = preferences.getReferralInviteBaselineCount()
        // The baseline belongs to one account. A new account, or a missing count, stores the
        // current count as the baseline and notifies nothing.
        if (preferences.getReferralInviteBaselineAccountId() != accountId || baseline == null) {
            preferences.setReferralInviteBaseline(accountId, summary.invitedCount)
            return
        }
        // For example, a baseline of 3 and an invitedCount of 5 give 2 new friends; a count at or
        // below the baseline gives nothing.
        val newFriends = summary.invitedCount - baseline
        if (newFriends <= 0) return
        // The key holds the account and the total count, so each new total is its own notification
        // and the same total is notified once.
        val notification = ReferralFriendNotification(VpnStateMappingsKt.referralFriendKey(accountId, summary.invitedCount), newFriends)
        if (notification.id !in preferences.getReferralFriendNotificationIds()) {
            referralFriendNotifier.notify(notification)
            preferences.markReferralFriendNotified(notification.id)
            addNotificationHistory(notification)
        }
        // Showing is checked apart from notifying, so a notice that was notified but not dismissed
        // returns to state on each refresh.
        if (notification.id !in preferences.getDismissedReferralFriendNotificationIds()) {
            stateFlow.update { it.copy(referralFriendNotification = notification) }
        }
    }

    /** The reminder three days and one day before an active or trial subscription ends. */
    suspend fun notifySubscriptionExpiry(subscription: SubscriptionSnapshot) {
        val kind = expiryReminder(subscription)
        if (kind == null) {
            // No reminder is due, so any reminder shown earlier leaves the state.
            stateFlow.update { it.copy(subscriptionExpiryNotification = null) }
            return
        }
        // The id holds the raw expiry and the kind, so a renewed expiry, or the move from three
        // days to one day, gives a new reminder.
        val notification = SubscriptionExpiryNotification("subscription_expiry:${subscription.expiresAtRaw}:${kind.name}", kind, subscription.expiresAtLabel)
        if (notification.id !in preferences.getSubscriptionExpiryNotificationIds()) {
            subscriptionExpiry.notify(notification)
            preferences.markSubscriptionExpiryNotified(notification.id)
            addNotificationHistory(notification)
        }
        val dismissed = notification.id in preferences.getDismissedSubscriptionExpiryNotificationIds()
        // A dismissed reminder stays notified but hidden; an undismissed one is shown again on
        // each call.
        stateFlow.update { it.copy(subscriptionExpiryNotification = if (dismissed) null else notification) }
    }

    private fun expiryReminder(subscription: SubscriptionSnapshot): TrialDuration? {
        // Only Active and Free subscriptions get reminders.
        if (subscription.status != SubscriptionStatus.Active && subscription.status != SubscriptionStatus.Free) return null
        val raw = subscription.expiresAtRaw?.trim().orEmpty()
        // A full timestamp with an offset is tried first, then the first ten characters as a date
        // at midnight UTC. An unparseable value gives no reminder.
        val expiresAt = runCatching { OffsetDateTime.parse(raw).toInstant() }.getOrNull()
            ?: runCatching { LocalDate.parse(raw.take(10)).atStartOfDay(ZoneOffset.UTC).toInstant() }.getOrNull()
            ?: return null
        // Time left from now. For example, 30 hours gives ThreeDays, 20 hours gives OneDay, and 4
        // days or a past expiry gives none.
        val left = Duration.between(Instant.now(), expiresAt)
        return when {
            left.isNegative -> null
            left <= Duration.ofDays(1) -> TrialDuration.OneDay
            left <= Duration.ofDays(3) -> TrialDuration.ThreeDays
            else -> null
        }
    }

    // ---- Dismissing a notice: it is not shown again (ActionRunner kinds 19, 21, 22, 23) ----

    fun dismissAnnouncement() {
        scope.launch(block = DismissAnnouncement(this, null))
    }

    fun dismissReferralFriendNotification() {
        scope.launch(block = DismissReferralFriendNotification(this, null))
    }

    fun dismissTrafficQuotaNotification() {
        scope.launch(block = DismissTrafficQuotaNotification(this, null))
    }

    fun dismissSubscriptionExpiryNotification() {
        scope.launch(block = DismissSubscriptionExpiryNotification(this, null))
    }

    // ---- Free traffic: the local count of a connection and the limit (must stay in force) ----

    /** Counts the connection's new bytes against a limited free subscription. */
    suspend fun applyTrafficUsage(stats: VpnStats) {
        // For example, with 1000 counted and a new total of 1500, 500 is counted. A new connection
        // reporting 200 resets the count first and counts 200.
        val total = stats.rxBytes + stats.txBytes
        // The stats count from the start of a connection, so a smaller total is a new connection.
        if (total < countedTrafficBytes) countedTrafficBytes = 0L
        val delta = total - countedTrafficBytes
        // The counter moves on before the checks below, so bytes seen while not Connected or not
        // limited are never counted later.
        countedTrafficBytes = total
        val state = stateFlow.value
        val subscription = state.subscription ?: return
        val accountId = state.account?.id ?: return
        if (delta <= 0L || state.vpnConnectionState != ConnectionState.Connected || !isLimitedFreeTraffic(subscription)) return
        // Usage is stored per account and per reset period.
        preferences.recordFreeTrafficUsage(accountId, VpnStateMappingsKt.trafficResetLabel(subscription), delta)
        reportTrafficUsage(subscription)
    }

    /**
     * The traffic milestone of the period (server usage or the local count, whichever is larger),
     * and the stop of a connection whose free traffic is used up.
     */
    suspend fun reportTrafficUsage(subscription: SubscriptionSnapshot) {
        val state = stateFlow.value
        val accountId = state.account?.id ?: return
        // A subscription without a free-traffic limit clears any milestone notice and never stops
        // the tunnel here.
        if (!isLimitedFreeTraffic(subscription)) {
            stateFlow.update { it.copy(trafficQuotaNotification = null) }
            return
        }
        // The period label keys both the local count and the notification id.
        val period = VpnStateMappingsKt.trafficResetLabel(subscription)
        val localUsed = VpnStateMappingsKt.resolveTrafficLimit(preferences.localTrafficUsageFlow.first(), accountId, period,
            VpnStateMappingsKt.trafficResetLabel(null))
        val milestone = trafficQuotaMilestone(subscription, localUsed)
        sendTrafficQuotaNotification(milestone?.let { TrafficQuotaNotification("traffic_quota:$accountId:$period:${it.name}", it) },
            effectiveTrafficUsedPeriodBytes(subscription, localUsed))
        // The stop test uses the connection state read when this call began, before the awaits
        // above.
        if (state.vpnConnectionState == ConnectionState.Connected && isTrafficLimitExhausted(subscription, localUsed)) {
            onTrafficLimitExceeded(subscription)
        }
    }

    /** Each milestone is notified once a period; a dismissed one is not shown again. */
    suspend fun sendTrafficQuotaNotification(notification: TrafficQuotaNotification?, usedBytes: Long) {
        if (notification == null) {
            // No milestone has been reached, so any milestone notice shown earlier is cleared.
            stateFlow.update { it.copy(trafficQuotaNotification = null) }
            return
        }
        // Each id is notified once, and display is checked separately, so an undismissed milestone
        // shows again on each call.
        if (notification.id !in preferences.getTrafficQuotaNotificationIds()) {
            trafficQuota.notify(notification)
            preferences.markTrafficQuotaNotified(notification.id)
            addNotificationHistory(notification)
            logEvent("traffic_quota:${notification.milestone.name}:$usedBytes")
        }
        val dismissed = notification.id in preferences.getDismissedTrafficQuotaNotificationIds()
        stateFlow.update { it.copy(trafficQuotaNotification = if (dismissed) null else notification) }
    }

    suspend fun onTrafficLimitExceeded(subscription: SubscriptionSnapshot) {
        logEvent("traffic_limit_exceeded:${subscription.status.name}")
        recordError(UiNotice.TrafficLimitExceeded)
        // The dialog and the notice are set before the stop.
        stateFlow.update { it.copy(trafficLimitDialogVisible = true, notice = UiNotice.TrafficLimitExceeded) }
        vpnController.stop()
    }

    // ---- The VPN ----

    fun isConnectedState(): Boolean =
        stateFlow.value.vpnConnectionState == ConnectionState.Connected || stateFlow.value.vpnConnectionState == ConnectionState.Connecting

    /** The gate, a credential for the chosen node, and START (ConnectVpn.kt); null keeps the saved protocol. */
    suspend fun connect(protocol: VpnProtocol?) = connectVpn(protocol)

    /**
     * Connects on Wi-Fi when the user allowed it and nothing else is going on. [force] is the call
     * made right as the setting is switched on, before the setting's flow has reached the state.
     */
    suspend fun handleAutoConnect(force: Boolean) {
        val state = stateFlow.value
        // force skips only the setting check; the session, connection and network checks still
        // apply.
        if (!force && !state.autoConnectWifiEnabled) return
        if (!state.session.hasAuthToken || !state.session.vpnDisclosureAccepted) return
        // Any state other than Disconnected, Error included, blocks auto-connect.
        if (state.vpnConnectionState != ConnectionState.Disconnected) return
        val environment = networkProbe.currentEnvironment()
        stateFlow.update { it.copy(networkEnvironment = environment) }
        // The probed environment is stored either way, and only Wi-Fi without a captive portal
        // goes on to connect.
        if (!environment.wifi || environment.captivePortal) return
        logEvent("auto_connect_wifi")
        // null keeps the selected protocol.
        connect(null)
    }

    /** Revokes the stored VPN credential; a failed revoke keeps it for the next try. */
    suspend fun clearVpnCredential(reason: String) {
        // A stored id of only spaces counts as none, and nothing is sent.
        val credentialId = preferences.activeVpnCredentialIdFlow.first()?.trim().orEmpty()
        if (credentialId.isEmpty()) return
        when (val result = clientRepository.revokeVpnCredential(credentialId)) {
            is ApiResult.Success -> {
                preferences.setActiveVpnCredentialId(null)
                logEvent(reason)
            }
            is ApiResult.Failure -> {
                val notice = VpnStateMappingsKt.apiErrorToState(result.error)
                // The failure is only logged, with the notice name and no notice shown.
                logEvent("$reason:failed:${notice.name}")
            }
        }
    }

    // ---- Split tunnelling ----

    /** Drops saved split-tunnel packages that are not installed any more. */
    suspend fun pruneSplitPackages(installedPackages: Set<String>) {
        val settings: SplitTunnelSettings = preferences.splitTunnelSettingsFlow.first()
        // retainPackages keeps the saved names that are still installed, and a write happens only
        // when that changes the list.
        val retained = settings.retainPackages(installedPackages)
        if (retained.packageNames != settings.effectivePackageNames) preferences.setSplitTunnelPackages(retained.packageNames)
    }

    // ---- Support ----

    suspend fun refreshSupportTickets() {
        stateFlow.update { it.copy(supportTicketsBusy = true) }
        // A failed list keeps the previous tickets and shows the error as a notice.
        when (val result = clientRepository.supportTickets()) {
            is ApiResult.Success -> stateFlow.update { it.copy(supportTicketsBusy = false, supportTickets = result.value) }
            is ApiResult.Failure -> {
                val notice = VpnStateMappingsKt.apiErrorToState(result.error)
                recordError(notice)
                stateFlow.update { it.copy(supportTicketsBusy = false, notice = notice) }
            }
        }
        // The open ticket's thread too: a new reply shows in the open chat, or is notified.
        refreshSupportChatOnce(false)
    }

    /** The chat's ticket when it is still open, else the first open ticket of the account. */
    suspend fun findOpenTicketId(): String? {
        // A chat ticket whose status is not "closed" wins without a request; the status is
        // compared as a plain string.
        stateFlow.value.supportChatTicket?.takeIf { it.status != "closed" }?.id?.let { return it }
        // A failed ticket list returns null, so refreshSupportChatOnce loads nothing.
        val tickets = clientRepository.supportTickets() as? ApiResult.Success ?: return null
        return tickets.value.firstOrNull { it.status != "closed" }?.id
    }

    /** Loads the chat while it is open (or when [force] is set). */
    suspend fun refreshSupportChat(force: Boolean) {
        // With the chat closed and no force, nothing is loaded.
        if (force || stateFlow.value.supportChatOpen) refreshSupportChatOnce(force)
    }

    /** Loads the open ticket's thread into the chat. */
    suspend fun refreshSupportChatOnce(force: Boolean) {
        // With no open ticket, the chat is left as it is.
        val ticketId = findOpenTicketId() ?: return
        loadSupportThread(ticketId, force)
    }

    /** Loads a ticket's thread into the chat; [force] shows a failure as a notice. */
    suspend fun loadSupportThread(ticketId: String, force: Boolean) {
        // supportChatBusy is raised for the load and lowered in both branches.
        stateFlow.update { it.copy(supportChatBusy = true) }
        when (val result = clientRepository.supportTicketThread(ticketId)) {
            is ApiResult.Success -> {
                val thread = result.value
                stateFlow.update {
                    // mergeTickets also puts the thread's ticket into the ticket list in place of
                    // its entry.
                    it.copy(supportChatBusy = false, supportChatTicket = thread.ticket, supportChatMessages = thread.messages,
                        supportTickets = VpnStateMappingsKt.mergeTickets(thread.ticket, it.supportTickets))
                }
                // Read marks are handled after the chat state is stored, so markSupportRead sees
                // whether the chat is open.
                markSupportRead(ticketId, result)
            }
            is ApiResult.Failure -> {
                val notice = VpnStateMappingsKt.apiErrorToState(result.error)
                if (force) recordError(notice)
                // Without force, a failed background load leaves the current notice as it is.
                stateFlow.update { it.copy(supportChatBusy = false, notice = if (force) notice else it.notice) }
            }
        }
    }

    /**
     * Unread replies are marked read while the chat is open; otherwise the latest one is notified.
     */
    suspend fun markSupportRead(ticketId: String, thread: ApiResult.Success<SupportThreadSnapshot>) {
        // Unread means an admin message the user has not read; the user's own messages never
        // count.
        val unread = thread.value.messages.filter { it.author == SupportMessageAuthor.Admin && !it.readByUser }
        if (unread.isEmpty()) return
        // With the chat closed, only the newest unread reply is notified and nothing is marked
        // read.
        if (!stateFlow.value.supportChatOpen) {
            sendSupportReplyNotification(unread.last(), true)
            return
        }
        val marked = clientRepository.markSupportTicketRead(ticketId, unread.map { it.id })
        // The messages are replaced only by the server's marked copy; a failed mark leaves them
        // unread for the next load.
        if (marked is ApiResult.Success) stateFlow.update { it.copy(supportChatMessages = marked.value.messages) }
    }

    /** Each reply is notified once (the last notified id is stored). */
    suspend fun sendSupportReplyNotification(message: SupportMessageSnapshot, notify: Boolean) {
        // The id is stored even when notify is false, so that reply is never notified later.
        if (preferences.getLastSupportReplyNotificationId() == message.id) return
        preferences.setLastSupportReplyNotificationId(message.id)
        if (notify) supportNotifier.notify(message)
        if (notify) addNotificationHistory(message.id, NotificationSource.Support, NotificationTemplate.SupportReply, "", message.body)
    }

    /** The support chat goes back to no ticket. */
    fun resetSupportChat() {
        stateFlow.update { it.copy(supportChatBusy = false, supportChatTicket = null, supportChatMessages = emptyList<Any>()) }
    }

    /** What the app may tell support about itself: no account data, tokens or package names. */
    fun buildDiagnosticsReport(state: VpnUiState): DiagnosticsReport {
        val context = preferences.context
        val versionName = runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }.getOrNull()
        // The VPN, node, split-tunnel and network fields come from the given state, and the device
        // fields come from Build.
        return DiagnosticsReport(
            appVersion = versionName.orEmpty(),
            deviceModel = Build.MODEL.orEmpty(),
            androidVersion = Build.VERSION.RELEASE.orEmpty(),
            vpnState = state.vpnConnectionState.name,
            selectedNodeCode = state.selectedNodeCode,
            splitTunnelMode = state.splitTunnelSettings.mode,
            splitTunnelPackageCount = state.splitTunnelSettings.effectivePackageNames.size,
            autoConnectWifiEnabled = state.autoConnectWifiEnabled,
            captivePortalDetected = state.networkEnvironment.captivePortal,
            lastErrors = logger.errors(),
            sanitizedLogs = logger.lines(),
        )
    }

    // ---- Payments ----

    /** Creates the payment and opens its checkout (paymentCheckoutUrl). */
    suspend fun startPayment(planCode: String, paymentMethod: String) {
        // The old checkout URL is cleared first, so the previous payment's page is not opened
        // during the request.
        stateFlow.update { it.copy(paymentBusy = true, paymentCheckoutUrl = null, notice = null) }
        logEvent("payment_started:$planCode:$paymentMethod")
        // Each call passes a new random UUID string, so two attempts never share one.
        when (val result = clientRepository.createPayment(planCode, paymentMethod, UUID.randomUUID().toString())) {
            is ApiResult.Success -> {
                // lastPayment is set before the URL reaches state, so it is in place when the
                // checkout opens.
                lastPayment = result.value
                stateFlow.update { it.copy(paymentBusy = false, paymentCheckoutUrl = result.value.confirmationUrl) }
            }
            is ApiResult.Failure -> {
                val notice = VpnStateMappingsKt.apiErrorToState(result.error)
                recordError(notice)
                stateFlow.update { it.copy(paymentBusy = false, notice = notice) }
            }
        }
    }

    // ---- The loops started with the view model ----

    /** A full refresh when none ran for SYNC_INTERVAL_MS (a resume refresh counts). */
    suspend fun runPeriodicSync() {
        while (true) {
            // The first check comes a minute after the loop starts, not at once.
            delay(CHECK_INTERVAL_MS)
            // For example, a refresh 10 minutes ago is skipped and one 15 or more minutes ago
            // runs; refreshAll then resets lastRefreshMillis.
            if (SystemClock.elapsedRealtime() - lastRefreshMillis >= SYNC_INTERVAL_MS) refreshAll(reconnectVpn = false)
        }
    }

    /** While connected: the subscription (traffic) and the announcements, every minute. */
    suspend fun runFrequentRefresh() {
        while (true) {
            delay(CHECK_INTERVAL_MS)
            // When not connected, this round is skipped and announcementsEnabled is left as it is.
            if (stateFlow.value.vpnConnectionState != ConnectionState.Connected) continue
            // Switched on at the first connected round and left on while the loop runs.
            announcementsEnabled = true
            updateState("connected")
            pollAnnouncements()
        }
    }

    companion object {
        private const val TAG = "FennevoViewModel"
        private const val CHECK_INTERVAL_MS = 60_000L
        /**
         * Fifteen minutes, 900,000 ms, at least one check interval.
         */
        private const val SYNC_INTERVAL_MS = 15 * 60_000L

        // The static forms the continuation frames call.
        @JvmStatic
        suspend fun runFrequentRefresh(viewModel: MainViewModel) = viewModel.runFrequentRefresh()

        @JvmStatic
        suspend fun runPeriodicSync(viewModel: MainViewModel) = viewModel.runPeriodicSync()

        @JvmStatic
        suspend fun pruneSplitPackages(viewModel: MainViewModel, installedPackages: Set<String>) =
            viewModel.pruneSplitPackages(installedPackages)

        @JvmStatic
        suspend fun applyTrafficUsage(viewModel: MainViewModel, stats: VpnStats) = viewModel.applyTrafficUsage(stats)

        /**
         * The arguments are positional, so their order must match VpnUiState's constructor; the
         * connection starts Disconnected with empty VpnStats.
         */
        private fun initialState() = VpnUiState(
            true, false, LocalSession(false, false, null, "", "", null, null), null, null, null, null,
            emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), null, DefaultVpnProtocol, SplitTunnelSettings(),
            emptyList<Any>(), "", VpnStateMappingsKt.pickLanguage(null), false, NetworkEnvironment(), null, null, null,
            null, null, null, null, emptyList<Any>(), null, null, false, false, false, false, null, false, false, false,
            false, false, false, null, emptyList<Any>(), emptyList<Any>(), ConnectionState.Disconnected, VpnStats(), "",
            0L, KillSwitchStatus(null, null), false,
        )
    }
}
