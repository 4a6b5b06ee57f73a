/*
 * Deletes the account on the server, then wipes local traces in a fixed order. DeleteAccount sets
 * accountDeletionBusy under a guard and calls clientRepository. Only after success does it clear
 * the notifiers, the diagnostic buffer and any cancelled notifications, then the in-memory fields,
 * the stored session and the per-account history. Last it resets the state.
 * MainViewModel.deleteAccount launches it.
 */
package app.vpn

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import ru.fennevo.vpn.core.model.ApiResult

/**
 * Deletes the account server-side, then clears the locally stored account data and resets the UI state.
 */
@Suppress("UNUSED_PARAMETER")
class DeleteAccount(private val viewModel: MainViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) { viewModel.run {
    // While a deletion is in flight, further calls return without doing anything.
    if (stateFlow.value.accountDeletionBusy) return
    // The busy flag is set by a compare-and-set retry, so a field that another coroutine writes
    // between the read and the write is not lost.
    while (true) {
        val flow = stateFlow
        val value: Any? = flow.value
        value as VpnUiState
        val copy: VpnUiState = value.copy(
            notice = null,
            accountDeletionBusy = true,
        )
        if (flow.compareAndSet(value, copy)) break
    }
    logEvent("account_delete_started")
    // The request runs with accountDeletionBusy raised and the notice cleared, so the screen shows
    // the deletion in progress.
    val result = clientRepository.deleteAccount()
    // On failure only the busy flag and the notice change; all local data is kept.
    if (result !is ApiResult.Success) {
        if (result !is ApiResult.Failure) {
            throw NoWhenBranchMatchedException()
        }
        // The error becomes a notice in the same way as every other API failure in the view model.
        val notice = VpnStateMappingsKt.apiErrorToState(result.error)
        recordError(notice)
        while (true) {
            val flow = stateFlow
            val value2: Any? = flow.value
            value2 as VpnUiState
            val copy2: VpnUiState = value2.copy(
                notice = notice,
                accountDeletionBusy = false,
            )
            if (flow.compareAndSet(value2, copy2)) break
        }
        return
    }
    // These are read before the state reset below nulls them. They are needed to cancel
    // notifications and clear per-account preferences.
    val id: String? = stateFlow.value.account?.id
    val trafficQuotaNotification: TrafficQuotaNotification? = stateFlow.value.trafficQuotaNotification
    val subscriptionExpiryNotification: SubscriptionExpiryNotification? =
        stateFlow.value.subscriptionExpiryNotification
    // Local stores are cleared only after the server reported success.
    supportNotifier.clear()
    announcementNotifier.clear()
    paymentSuccessNotifier.reset()
    logger.clear()
    if (trafficQuotaNotification != null) {
        // Only a notification still held in state is cancelled, by its milestone; a null one is
        // skipped.
        trafficQuota.cancel(trafficQuotaNotification.milestone)
    }
    if (subscriptionExpiryNotification != null) {
        // The expiry reminder is cancelled by its kind, for example the one-day reminder.
        subscriptionExpiry.cancel(subscriptionExpiryNotification.kind)
    }
    // In-memory fields tied to the account are reset as well.
    announcementId = null
    announcementMessage = null
    dismissedVersionCode = null
    // With 0, the next runPeriodicSync check computes elapsedRealtime minus 0. For example,
    // 1,000,000 ms is at least 900,000, so it refreshes.
    lastRefreshMillis = 0L
    // Stops pollAnnouncements until runFrequentRefresh sees a Connected state again.
    announcementsEnabled = false
    lastPayment = null
    // The session is cleared after the notifiers and fields above and before the per-account
    // history below.
    preferences.clearSession()
    // Per-account preferences are cleared only for a non-blank id; the shared clear above always
    // runs.
    val accountId: String = id?.let { it.trim() } ?: ""
    if (!accountId.isBlank()) {
        preferences.removeNotificationHistory(accountId)
    }
    // Returns the UI to an account-less state.
    while (true) {
        val flow = stateFlow
        val value3: Any? = flow.value
        value3 as VpnUiState
        val emptyList = emptyList<Any>()
        // Fields not named here, such as plans, the selected node and the VPN connection state,
        // keep their values.
        val copy3: VpnUiState = value3.copy(
            account = null,
            subscription = null,
            device = null,
            notice = null,
            announcementId = null,
            announcementMessage = null,
            paymentCheckoutUrl = null,
            referralSummary = null,
            trafficQuotaNotification = null,
            subscriptionExpiryNotification = null,
            nodes = emptyList,
            paymentBusy = false,
            supportTicketsBusy = false,
            supportChatBusy = false,
            accountDeletionBusy = false,
            supportChatTicket = null,
            supportTickets = emptyList,
            supportChatMessages = emptyList,
        )
        if (flow.compareAndSet(value3, copy3)) break
    }
    // Logged only after every local reset step has finished.
    logEvent("account_deleted")
    } }
}
