/*
 * The coroutine body behind the VPN button: it reads the connection state once and either stops
 * the controller or starts a connection.
 */
package app.vpn

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import ru.fennevo.vpn.core.model.ConnectionState

@Suppress("UNUSED_PARAMETER")
class ToggleVpnConnection(private val viewModel: MainViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The state is read a single time, so a change while this runs does not alter the branch
     * taken.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope) {val current = viewModel.stateFlow.value
    // Acts as a toggle. Connected or Connecting disconnects, Disconnecting is ignored, and
    // Disconnected or Error connects.
    when (current.vpnConnectionState) {ConnectionState.Connected, ConnectionState.Connecting -> viewModel.vpnController.stop()
        ConnectionState.Disconnecting -> Unit
        // The connect call gets null, and no node is chosen here.
        ConnectionState.Disconnected, ConnectionState.Error -> viewModel.connect(null)}}}
