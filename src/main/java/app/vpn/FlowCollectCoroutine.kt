package app.vpn

import kotlinx.coroutines.flow.update
import ru.fennevo.vpn.core.model.ConnectionState

/**
 * Disconnected and Error also run shutdownForExternalProtect before recording the state. The other
 * states only record it. This collect runs until the flow ends or is cancelled.
 */
internal suspend fun FlowCollectCoroutine(viewModel: SessionViewModel) {viewModel.authApi.flow.collect { value -> viewModel.stateFlow.update { current -> when (value) {ConnectionState.Disconnected, ConnectionState.Error -> current.shutdownForExternalProtect().copy(vpnConnectionState = value)
            ConnectionState.Connecting, ConnectionState.Disconnecting, ConnectionState.Connected -> current.copy(vpnConnectionState = value)}}}}
