package app.vpn

import ru.fennevo.vpn.core.model.ApiResult

/**
 * Deletes the account server-side, then clears the locally stored account data and resets the UI state.
 */
internal suspend fun AccountSyncer.deleteAccount() {
    // While a deletion is in flight, further calls return without doing anything.
    if (stateFlow.value.accountDeletionBusy) return
    while (true) {
        val u = stateFlow
        val value: Any? = u.value
        value as VpnUiState
        val copy: VpnUiState = value.copy(
            notice = null,
            accountDeletionBusy = true,
        )
        if (u.j(value, copy)) break
    }
    logEvent("account_delete_started")
    val deleteAccount = clientRepository.deleteAccount()
    // On failure only the busy flag and the notice change; all local data is kept.
    if (deleteAccount !is ApiResult.Success) {
        if (deleteAccount !is ApiResult.Failure) {
            throw D2.d_2()
        }
        val notice = UiStateMappers.toNotice(deleteAccount.error)
        recordError(notice)
        while (true) {
            val u = stateFlow
            val value2: Any? = u.value
            value2 as VpnUiState
            val copy2: VpnUiState = value2.copy(
                notice = notice,
                accountDeletionBusy = false,
            )
            if (u.j(value2, copy2)) break
        }
        return
    }
    // These are read before the state reset below nulls them. They are needed to cancel
    // notifications and clear per-account preferences.
    val id: String? = stateFlow.value.account?.id
    val trafficQuotaNotification: TrafficQuotaNotice? = stateFlow.value.trafficQuotaNotification
    val subscriptionExpiryNotification: SubscriptionExpiryNotice? =
        stateFlow.value.subscriptionExpiryNotification
    // Local stores are cleared only after the server reported success.
    sessionStore.clear()
    announcementNotifier.clear()
    analytics.clear()
    logger.clear()
    if (trafficQuotaNotification != null) {
        trafficQuota.cancel(trafficQuotaNotification.milestone)
    }
    if (subscriptionExpiryNotification != null) {
        subscriptionExpiry.cancel(subscriptionExpiryNotification.milestone)
    }
    // In-memory fields tied to the account are reset as well.
    announcementId = null
    announcementMessage = null
    dismissedVersionCode = null
    lastRefreshMillis = 0L
    announcementsEnabled = false
    lastPayment = false
    preferences.clearSession()
    // Per-account preferences are cleared only when the id passes the z0 check; the shared clear
    // above always runs.
    val trimmedOfCommon: String = id?.let { k3.i_2.O0(it).toString() } ?: ""
    if (!k3.i_2.z0(trimmedOfCommon)) {
        preferences.removeNotificationHistory(trimmedOfCommon)
    }
    // Returns the UI to an account-less state, with serverSelection recomputed from null.
    while (true) {
        val u = stateFlow
        val value3: Any? = u.value
        value3 as VpnUiState
        val emptyList = P2.v_2.e
        val copy3: VpnUiState = value3.copy(
            account = null,
            subscription = null,
            trafficUsage = null,
            devices = null,
            notice = null,
            announcement = null,
            paymentLink = null,
            referralInfo = null,
            trafficQuotaNotification = null,
            subscriptionExpiryNotification = null,
            renewalReminder = null,
            servers = emptyList,
            paymentInProgress = false,
            referralInProgress = false,
            restoreInProgress = false,
            pendingPurchase = null,
            supportLoading = false,
            supportSending = false,
            supportChatClosed = false,
            supportTicketClosing = false,
            logoutInProgress = false,
            accountDeletionBusy = false,
            supportChatTicket = null,
            supportMessages = emptyList,
            supportAttachments = emptyList,
            serverSelection = UiStateMappers.serverSelectionFor(null),
            lastSyncMillis = 0L,
        )
        if (u.j(value3, copy3)) break
    }
    // Logged only after every local reset step has finished.
    logEvent("account_deleted")
}
