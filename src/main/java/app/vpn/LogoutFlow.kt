package app.vpn

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/**
 * logout (ActionRunner kind 17): the stored session is dropped, so the app returns to sign-in; the
 * account's data leaves the state with it.
 */
@Suppress("UNUSED_PARAMETER")
class LogoutFlow(private val syncer: AccountSyncer, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) { syncer.run {
        logEvent("logout")
        lastPayment = null
        preferences.clearSession()
        stateFlow.update { it.copy(account = null, subscription = null, referralSummary = null, notice = null) }
    } }
}
