/*
 * Draws the home tab and the kill-switch panel as stateless composables. Every value comes in as a
 * parameter and every tap goes straight out through the given callbacks; the only local state is
 * the column's scroll position. Colors come from the themed ColorScheme through palette, and
 * asColor turns its Long fields into Compose colors. HomePage turns the connection state into a
 * title and a tap hint, formats byte counts for the device locale, and shows the period quota only
 * for limited free plans. KillSwitchPanel maps the two nullable flags of a KillSwitchStatus onto
 * one of four texts.
 */
@file:JvmName("MainTabs")

package ui

import android.text.format.Formatter
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.net.KillSwitchStatus
import app.net.VpnStats
import app.subscription.ui.SubscriptionScreensKt
import app.ui.compose.Button
import app.ui.compose.VpnComposables
import app.ui.theme.ButtonStyle
import app.ui.theme.ColorScheme
import app.ui.theme.ThemedScreen
import ru.fennevo.vpn.R
import ru.fennevo.vpn.core.model.ConnectionState
import ru.fennevo.vpn.core.model.SubscriptionSnapshot
import ru.fennevo.vpn.core.model.VpnNode
import ru.fennevo.vpn.core.model.VpnProtocol
import ru.fennevo.vpn.core.model.effectiveTrafficUsedPeriodBytes
import ru.fennevo.vpn.core.model.isLimitedFreeTraffic
import ru.fennevo.vpn.core.model.isTrafficLimitExhausted

// The home tab's body (AppScreens.ConnectionControls) and its kill-switch card, drawn with
// VpnComposables' leaves.

private val palette: ColorScheme
    /**
     * Must be read inside a composition under ThemedScreen's color provider; if the local holds
     * anything but a ColorScheme, the cast throws.
     */
    @Composable get() = ThemedScreen.LocalColors.current as ColorScheme

/**
 * The Long's bits are used unchanged as Compose's packed color value, so the stored numbers must
 * already be in that packed form.
 */
private fun Long.asColor() = Color(toULong())

/**
 * The connection orb (a tap connects or disconnects through onConnect), the chosen node and
 * protocol, the traffic of the session and, on a limited free plan, of the period; the VPN
 * settings button and the kill-switch card; the subscription with the way to the plans tab.
 */
@Composable
fun HomePage(
    modifier: Modifier,
    connectionState: ConnectionState,
    stats: VpnStats,
    usedPeriodBytes: Long,
    killSwitchStatus: KillSwitchStatus,
    subscription: SubscriptionSnapshot?,
    node: VpnNode?,
    protocol: VpnProtocol,
    onConnect: Function0<Any?>,
    onOpenPlans: Function0<Any?>,
    onOpenVpnSettings: Function0<Any?>,
) {
    val context = LocalContext.current
    // Formats for the device locale into a short size string in kilobytes, megabytes and so on;
    // the session chip and the period chip both use this helper.
    fun bytes(value: Long) = Formatter.formatShortFileSize(context, value)
    // Scroll comes before padding, so the horizontal padding lies inside the scrolled content.
    Column(
        modifier.verticalScroll(rememberScrollState()).padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // While the subscription is still null, a loading indicator tops the page, but the rest of
        // the page is still drawn.
        if (subscription == null) {
            // Java composables called in a branch get a group of their own (key), so the ones after keep their state.
            key(Unit) { VpnComposables.LoadingIndicator(0, currentComposer) }
        }
        val title = when (connectionState) {
            ConnectionState.Disconnected -> R.string.home_state_disconnected
            ConnectionState.Connecting -> R.string.home_state_connecting
            ConnectionState.Connected -> R.string.home_state_connected
            ConnectionState.Disconnecting -> R.string.home_state_disconnecting
            ConnectionState.Error -> R.string.home_state_error
        }
        // Error offers a connect just like Disconnected, Connecting already offers a disconnect
        // like Connected, and Disconnecting gets an empty hint.
        val action = when (connectionState) {
            ConnectionState.Disconnected, ConnectionState.Error -> stringResource(R.string.home_tap_connect)
            ConnectionState.Connecting, ConnectionState.Connected -> stringResource(R.string.home_tap_disconnect)
            ConnectionState.Disconnecting -> ""
        }
        // Without a chosen node, the region line falls back to the no-server text; the tap goes to
        // onConnect unchanged.
        VpnComposables.ConnectionStatusCard(connectionState, stringResource(title), node?.region ?: stringResource(R.string.home_no_server), action,
            onConnect, Modifier, currentComposer, 0)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            if (node != null) {
                // Keyed by the node code, so a change of node gives the chip a fresh group.
                key(node.code) { VpnComposables.InfoChip(node.code, false, currentComposer, 0, 2) }
            }
            VpnComposables.InfoChip(protocol.displayName, false, currentComposer, 0, 2)
        }
        VpnComposables.InfoChip(stringResource(R.string.home_traffic, bytes(stats.rxBytes), bytes(stats.txBytes)), false, currentComposer, 0, 2)
        // The period chip needs both a limited free plan and a known limit; a null subscription
        // gives a null limit and so no chip. Its second argument marks the chip once the limit is
        // exhausted.
        val limit = subscription?.trafficLimitBytes
        if (isLimitedFreeTraffic(subscription) && limit != null) {
            val used = effectiveTrafficUsedPeriodBytes(subscription, usedPeriodBytes)
            VpnComposables.InfoChip(stringResource(R.string.home_free_traffic, bytes(used), bytes(limit)),
                isTrafficLimitExhausted(subscription, usedPeriodBytes), currentComposer, 0, 0)
        }
        // Both the action button and the kill-switch card lead to onOpenVpnSettings.
        VpnComposables.ConnectionActionButton(connectionState == ConnectionState.Connected, onOpenVpnSettings, currentComposer, 0)
        AppScreens.KillSwitchCard(killSwitchStatus, onOpenVpnSettings, currentComposer, 0)
        SubscriptionScreensKt.subscriptionStatusText(subscription, currentComposer, 0)
        Button(stringResource(R.string.home_plans), { onOpenPlans.invoke() }, Modifier.fillMaxWidth(), style = ButtonStyle.Secondary)
    }
}

/**
 * Android's kill switch for this VPN: Always-on with "block connections without VPN" (lockdown);
 * a tap opens the system VPN settings, where both are set.
 */
@Composable
fun KillSwitchPanel(status: KillSwitchStatus, onClick: Function0<Any?>) {
    // Order matters: lockdown is checked first, then always-on. For example, lockdown false with
    // always-on true shows the always-on text, always-on false shows off, and always-on null with
    // lockdown not true shows unknown.
    val text = when {
        status.lockdown == true -> R.string.kill_switch_on
        status.alwaysOn == true -> R.string.kill_switch_always_on
        status.alwaysOn == false -> R.string.kill_switch_off
        else -> R.string.kill_switch_unknown
    }
    Surface(onClick = { onClick.invoke() }, modifier = Modifier.fillMaxWidth(), color = palette.surface.asColor(), shape = MaterialTheme.shapes.large) {
        Column(Modifier.padding(18.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(stringResource(R.string.kill_switch_title), color = palette.textPrimary.asColor(), style = MaterialTheme.typography.titleMedium)
            Text(stringResource(text), color = palette.textSecondary.asColor(), style = MaterialTheme.typography.bodyMedium)
        }
    }
}
