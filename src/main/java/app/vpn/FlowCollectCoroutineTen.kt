package app.vpn

import kotlinx.coroutines.flow.update

internal suspend fun FlowCollectCoroutineTen(viewModel: SessionViewModel) {
    // Shares protectedAppsStatus with the protectedAppsFlow collector, so the latest emission from
    // either wins.
    viewModel.authApi.protectedAppsStatusFlow.collect { status ->
        viewModel.stateFlow.update { state ->
            state.copy(protectedAppsStatus = status)
        }
    }
}
