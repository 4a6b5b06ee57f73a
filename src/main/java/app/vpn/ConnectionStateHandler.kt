package app.vpn

import ru.fennevo.vpn.core.model.ConnectionState

internal suspend fun ConnectionStateHandler(viewModel: SessionViewModel) {val current = viewModel.stateFlow.value
    // Acts as a toggle. Connected or Connecting disconnects, Disconnecting is ignored, and
    // Disconnected or Error connects.
    when (current.vpnConnectionState) {ConnectionState.Connected, ConnectionState.Connecting -> viewModel.preferences.disconnect()
        ConnectionState.Disconnecting -> Unit
        ConnectionState.Disconnected, ConnectionState.Error -> viewModel.connect(null)}}
