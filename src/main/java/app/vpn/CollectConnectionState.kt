/*
 * Maps the VPN service's raw states onto the UI's five connection states and writes each one into
 * the view model's state. Disconnected and Disconnecting map one to one, a Connected event becomes
 * Connected, and any error becomes Error. Every other raw state reads as Connecting. The fold uses
 * update, so the other fields written by concurrent collectors survive.
 */
package app.vpn

import app.net.ConnectedEvent
import app.net.Disconnected
import app.net.Disconnecting
import app.net.ErrorState
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import ru.fennevo.vpn.core.model.ConnectionState
import ru.fennevo.vpn.core.vpn.FennevoVpnService

/** The service's state as the UI names it (Preparing and Connecting are Connecting, as in VpnStateUpdater case 1). */
private val FennevoVpnService.Companion.connectionStateFlow get() = vpnState.map { when (it) { Disconnected -> ConnectionState.Disconnected; Disconnecting -> ConnectionState.Disconnecting
    is ConnectedEvent -> ConnectionState.Connected; is ErrorState -> ConnectionState.Error; else -> ConnectionState.Connecting } }

/** A stopped or failed tunnel has nothing in progress any more. */
private fun VpnUiState.clearVpnBusy() = copy(vpnBusy = false)

/**
 * Disconnected and Error also run clearVpnBusy before recording the state. The other
 * states only record it. This collect runs until the flow ends or is cancelled.
 */
internal suspend fun collectConnectionState(viewModel: MainViewModel) {FennevoVpnService.Companion.connectionStateFlow.collect { value -> viewModel.stateFlow.update { current -> when (value) {ConnectionState.Disconnected, ConnectionState.Error -> current.clearVpnBusy().copy(vpnConnectionState = value)
            // These states leave vpnBusy unchanged, so a connect stays busy until the service
            // reports Disconnected or Error. The when covers every value the mapping produces, so
            // it needs no else branch.
            ConnectionState.Connecting, ConnectionState.Disconnecting, ConnectionState.Connected -> current.copy(vpnConnectionState = value)}}}}
