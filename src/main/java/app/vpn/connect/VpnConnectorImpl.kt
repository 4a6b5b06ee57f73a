/*
 * Builds a VPN tunnel configuration through a fixed sequence of steps: it checks the stored
 * session, registers the device, checks the subscription, picks a node and issues a credential
 * through the repository. The first failed check or failed call makes it return null. The active
 * credential id is kept in preferences so disconnect can revoke it, and connect revokes any
 * earlier credential before issuing a new one. Split-tunnel settings are trimmed to installed
 * packages before they are returned.
 */
package app.vpn.connect

import app.net.VpnConnector
import app.net.VpnTunnelConfig
import app.preferences.UserPreferences
import app.device.DeviceIdentityProvider
import app.device.InstalledAppsProvider
import kotlinx.coroutines.flow.first
import ru.fennevo.vpn.core.model.ApiResult
import ru.fennevo.vpn.core.model.SplitTunnelApp
import ru.fennevo.vpn.core.model.SplitTunnelSettings
import ru.fennevo.vpn.core.model.SubscriptionStatus
import ru.fennevo.vpn.core.model.isTrafficLimitExhausted
import ru.fennevo.vpn.core.network.FennevoClientRepository

internal class VpnConnectorImpl(
    private val settingsStore: UserPreferences,
    private val repository: FennevoClientRepository,
    private val deviceIdentityProvider: DeviceIdentityProvider,
    private val installedAppsProvider: InstalledAppsProvider,
) : VpnConnector {
    override suspend fun connect(): VpnTunnelConfig? {
        val session = settingsStore.sessionFlow.first()
        // Both an auth token and an accepted VPN disclosure are required; without them no network
        // call is made.
        if (!session.hasAuthToken || !session.vpnDisclosureAccepted) return null
        // A fingerprint is generated only when none is stored, and it is saved at once so later
        // connects register the same one.
        val fingerprint = session.deviceFingerprint ?: run {
            deviceIdentityProvider.createFingerprint().also {
                settingsStore.setDeviceFingerprint(it)
            }
        }
        val deviceInfo = deviceIdentityProvider.deviceName()
        val device = when (val result = repository.registerDevice(fingerprint, deviceInfo, "0.1.62")) {
            is ApiResult.Success -> result.value
            is ApiResult.Failure -> return null
        }
        settingsStore.setDeviceId(device.id)

        val subscription = when (val result = repository.subscriptionStatus()) {
            is ApiResult.Success -> result.value
            is ApiResult.Failure -> return null
        }
        // Only Active and Free subscriptions pass, and even those fail when the traffic limit is
        // exhausted.
        if (subscription.status !in allowedSubscriptionStatuses) return null
        if (isTrafficLimitExhausted(subscription)) return null

        val nodes = when (val result = repository.vpnNodes()) {
            is ApiResult.Success -> result.value
            is ApiResult.Failure -> return null
        }
        val selectedCode = settingsStore.selectedNodeCodeFlow.first()
        // Nodes are tried in order: the saved node code, then the first recommended node, then the
        // first node. For nodes A and B, with B recommended and no saved match, B is chosen; an
        // empty list ends in null.
        val selectedNode = nodes.firstOrNull { it.code == selectedCode }
            ?: nodes.firstOrNull { it.recommended }
            ?: nodes.firstOrNull()
        if (selectedNode == null) return null

        // Revoke any previously issued credential before requesting a new one.
        disconnect()
        val protocol = settingsStore.selectedVpnProtocolFlow.first()
        val credential = when (val result = repository.issueVpnCredential(device.id, selectedNode.code, protocol)) {
            is ApiResult.Success -> result.value
            is ApiResult.Failure -> return null
        }
        // Saved before returning so that a later disconnect can revoke this credential.
        settingsStore.setActiveVpnCredentialId(credential.credentialId)
        val retainedPrivacy = retainInstalledPackages(settingsStore.splitTunnelSettingsFlow.first())
        // Arguments: credential id, node code, node name (its region), subscription URL, protocol,
        // split-tunnel settings.
        return VpnTunnelConfig(
            credential.credentialId,
            credential.node.code,
            credential.node.region,
            credential.subscriptionUrl,
            credential.protocol,
            retainedPrivacy,
        )
    }

    override suspend fun disconnect() {
        // A null or blank stored id means there is nothing to revoke.
        val credentialId = settingsStore.activeVpnCredentialIdFlow.first()
            ?.takeUnless(String::isBlank)
            ?: return
        // The id is cleared only after a successful revoke; on failure it stays stored.
        when (repository.revokeVpnCredential(credentialId)) {
            is ApiResult.Success -> settingsStore.setActiveVpnCredentialId(null)
            is ApiResult.Failure -> return
        }
    }

    private suspend fun retainInstalledPackages(settings: SplitTunnelSettings): SplitTunnelSettings {
        // Any exception from listing apps is treated as an empty set, and an empty set leaves the
        // settings unchanged instead of filtering out every package.
        val installed = runCatching { installedAppsProvider.installedApps().map(SplitTunnelApp::packageName).toSet() }
            .getOrElse { emptySet() }
        if (installed.isEmpty()) return settings
        val retained = settings.retainPackages(installed)
        // Preferences are written only when filtering changed the package set.
        if (retained.packageNames != settings.effectivePackageNames) {
            settingsStore.setSplitTunnelPackages(retained.packageNames)
        }
        return retained
    }

    private companion object {
        val allowedSubscriptionStatuses = setOf(
            SubscriptionStatus.Active,
            SubscriptionStatus.Free,
        )
    }
}
