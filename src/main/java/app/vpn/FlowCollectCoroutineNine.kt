package app.vpn

import kotlinx.coroutines.flow.update

internal suspend fun FlowCollectCoroutineNine(viewModel: SessionViewModel) {
    // This and the collector on protectedAppsStatusFlow both set protectedAppsStatus, so the
    // latest emission from either wins.
    viewModel.authApi.protectedAppsFlow.collect { status ->
        viewModel.stateFlow.update { state ->
            state.copy(protectedAppsStatus = status)
        }
    }
}
