/*
 * Runs a connect request from the stored session to the VPN start and refuses at the first check
 * that fails. connectVpn reads the session, registers the device, checks the subscription status
 * and free traffic, picks a node, replaces the stored credential and starts the tunnel. Every
 * refusal goes through refuseConnect, which logs the reason and lowers vpnBusy.
 */
package app.vpn

import app.net.VpnTunnelConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import ru.fennevo.vpn.core.model.ApiResult
import ru.fennevo.vpn.core.model.SubscriptionStatus
import ru.fennevo.vpn.core.model.VpnProtocol
import ru.fennevo.vpn.core.model.isTrafficLimitExhausted

/**
 * The body of MainViewModel.connect (ConnectStateMachine is its frame). The gate is the one of the
 * Always-on VpnConnectorImpl (it must stay in force), here with the local free-traffic count and
 * a notice for the screen; then the chosen node gets a new credential for [protocol] (null: the
 * saved one) and the VPN service is sent START.
 */
internal suspend fun MainViewModel.connectVpn(protocol: VpnProtocol?) {
    val session = preferences.sessionFlow.first()
    // This return leaves vpnBusy and notice untouched, so a signed-out or undisclosed session
    // shows nothing.
    if (!session.hasAuthToken || !session.vpnDisclosureAccepted) return
    stateFlow.update { it.copy(vpnBusy = true, notice = null) }
    // A fingerprint is created and saved only when none is stored, so later connects reuse it.
    val fingerprint = session.deviceFingerprint
        ?: deviceIdentityProvider.createFingerprint().also { preferences.setDeviceFingerprint(it) }
    // Every Failure returns through refuseConnect, which lowers the vpnBusy flag raised above.
    val device = when (val result = clientRepository.registerDevice(fingerprint, deviceIdentityProvider.deviceName(), "0.1.62")) {
        is ApiResult.Success -> result.value
        is ApiResult.Failure -> return refuseConnect("device", result.error.toErrorKind())
    }
    preferences.setDeviceId(device.id)
    val subscription = when (val result = clientRepository.subscriptionStatus()) {
        is ApiResult.Success -> result.value
        is ApiResult.Failure -> return refuseConnect("subscription", result.error.toErrorKind())
    }
    stateFlow.update { it.copy(device = device, subscription = subscription) }
    // Only Active and Free pass. Any other status is logged as subscription_ plus its name, with
    // no notice.
    if (subscription.status != SubscriptionStatus.Active && subscription.status != SubscriptionStatus.Free) {
        return refuseConnect("subscription_${subscription.status.name}", null)
    }
    // The usage counted locally for this account and reset period feeds the exhaustion check on
    // the next line.
    val localUsed = VpnStateMappingsKt.resolveTrafficLimit(preferences.localTrafficUsageFlow.first(), stateFlow.value.account?.id,
        VpnStateMappingsKt.trafficResetLabel(subscription), VpnStateMappingsKt.trafficResetLabel(null))
    if (isTrafficLimitExhausted(subscription, localUsed)) return refuseConnect("traffic_limit", UiNotice.TrafficLimitExceeded)
    val node = VpnStateMappingsKt.selectNode(stateFlow.value) ?: return refuseConnect("no_node", UiNotice.VpnUnavailable)
    // Any stored credential is revoked first. A failed revoke is only logged, and the connect goes
    // on.
    clearVpnCredential("vpn_credential_revoke_before_connect")
    // An explicit protocol wins; null falls back to the protocol selected in state.
    val selected = protocol ?: stateFlow.value.selectedVpnProtocol
    val credential = when (val result = clientRepository.issueVpnCredential(device.id, node.code, selected)) {
        is ApiResult.Success -> result.value
        is ApiResult.Failure -> return refuseConnect("credential", result.error.toErrorKind())
    }
    // The id is stored before the start, so the next connect or a logout can revoke this
    // credential.
    preferences.setActiveVpnCredentialId(credential.credentialId)
    // The split-tunnel settings are read as they stand at this moment and go into the tunnel
    // config.
    vpnController.start(VpnTunnelConfig(credential.credentialId, credential.node.code, credential.node.region,
        credential.subscriptionUrl, credential.protocol, preferences.splitTunnelSettingsFlow.first()))
    // vpnBusy stays raised here; collectConnectionState lowers it when the service reports
    // Disconnected or Error.
    logEvent("vpn_connect_requested:${credential.node.code}:${credential.protocol.apiValue}")
}

/** No tunnel: the reason is logged, and the notice (if any) shown; a used-up free traffic opens its dialog. */
private fun MainViewModel.refuseConnect(reason: String, notice: UiNotice?) {
    // Logged as vpn_connect_blocked plus the reason, for example vpn_connect_blocked:no_node.
    logEvent("vpn_connect_blocked:$reason")
    notice?.let(::recordError)
    stateFlow.update {
        // The dialog flag is raised for TrafficLimitExceeded and otherwise kept as it was, never
        // lowered; clearNotice closes the dialog.
        it.copy(vpnBusy = false, notice = notice, trafficLimitDialogVisible = it.trafficLimitDialogVisible || notice == UiNotice.TrafficLimitExceeded)
    }
}
