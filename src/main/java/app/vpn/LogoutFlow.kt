/*
 * Signs the user out. It stops the tunnel, revokes the credential, clears the stored session,
 * cancels account notifications, resets in-memory fields and empties the account parts of the
 * state. MainViewModel.logout launches it.
 */
package app.vpn

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/**
 * Logout (ActionRunner kind 17): the tunnel stops and the VPN credential is revoked while the
 * session can still do it; then the stored session is cleared and the screens forget the account.
 */
@Suppress("UNUSED_PARAMETER")
class LogoutFlow(private val viewModel: MainViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) { viewModel.run {
        logEvent("logout")
        // Stops only when isConnectedState reports Connected or Connecting; a disconnected tunnel
        // is left alone.
        if (isConnectedState()) vpnController.stop()
        // A failed revoke keeps the credential id stored, so the next connect tries to revoke it
        // again.
        clearVpnCredential("vpn_credential_revoke_logout")
        preferences.clearSession()
        // The notifications are read from state before the update below sets them to null.
        val state = stateFlow.value
        state.trafficQuotaNotification?.let { trafficQuota.cancel(it.milestone) }
        state.subscriptionExpiryNotification?.let { subscriptionExpiry.cancel(it.kind) }
        supportNotifier.clear()
        paymentSuccessNotifier.reset()
        lastPayment = null
        lastRefreshMillis = 0L
        announcementsEnabled = false
        // Nodes, plans, the announcement and the busy flags are kept, unlike in account deletion.
        stateFlow.update {
            it.copy(account = null, device = null, subscription = null, referralSummary = null, paymentMethods = emptyList<Any>(),
                paymentCheckoutUrl = null, notice = null, paymentSuccessNotification = null, trafficQuotaNotification = null,
                subscriptionExpiryNotification = null, referralFriendNotification = null, supportChatTicket = null,
                supportTickets = emptyList<Any>(), supportChatMessages = emptyList<Any>())
        }
    } }
}
