package app.vpn

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation
import ru.fennevo.vpn.core.model.ApiResult

@Suppress("UNUSED_PARAMETER")
class SubmitDiagnosticsCoroutine(private val viewModel: MainViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) { viewModel.run {
    // Snapshot taken before the flags change, so the report and the device id reflect state at
    // submission.
    val state = stateFlow.value
    stateFlow.update { it.copy(notice = null, diagnosticsBusy = true) }
    logEvent("diagnostics_submit_started")
    val report = buildDiagnosticsReport(state)
    when (val result = clientRepository.createSupportTicket(state.session.deviceId.orEmpty(), report)) {
        is ApiResult.Success -> {
            logEvent("diagnostics_ticket_created")
            // Success is reported through the notice field; diagnosticsBusy is cleared on both
            // outcomes.
            stateFlow.update { it.copy(notice = UiNotice.DiagnosticsSent, diagnosticsBusy = false) }
        }
        is ApiResult.Failure -> {
            val kind = result.error.toErrorKind()
            recordError(kind)
            stateFlow.update { it.copy(notice = kind, diagnosticsBusy = false) }
        }
    }
    } }
}
