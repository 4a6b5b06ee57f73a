/*
 * Clears the VPN credential after the VPN stops, with a stop-specific reason, and wraps that call
 * as a suspend function taking a CoroutineScope.
 */
package app.vpn

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun MainViewModel.revokeCredentialsAfterStop() {
    clearVpnCredential("vpn_credential_revoke_after_stop")
}

@Suppress("UNUSED_PARAMETER")
class RevokeCredentialsAfterStop(private val viewModel: MainViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) = viewModel.revokeCredentialsAfterStop()
}
