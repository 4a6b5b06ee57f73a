/*
 * Stores that the VPN disclosure was accepted, then logs it. AcceptVpnDisclosure is the suspend
 * block that MainViewModel.acceptVpnDisclosure launches.
 */
package app.vpn

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * connectVpn and handleAutoConnect both refuse to run until the session reports
 * vpnDisclosureAccepted.
 */
internal suspend fun MainViewModel.acceptDisclosure() {
    // The event is logged only after the edit returns, so a throwing edit logs nothing.
    preferences.acceptVpnDisclosure()
    logEvent("vpn_disclosure_accepted")
}

@Suppress("UNUSED_PARAMETER")
class AcceptVpnDisclosure(private val viewModel: MainViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) = viewModel.acceptDisclosure()
}
