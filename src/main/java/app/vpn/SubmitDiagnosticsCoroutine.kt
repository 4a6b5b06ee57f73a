package app.vpn

import kotlinx.coroutines.flow.update
import ru.fennevo.vpn.core.model.ApiResult

internal suspend fun AccountSyncer.submitDiagnostics() {
    // Snapshot taken before the flags change, so the report and support email reflect state at
    // submission.
    val state = stateFlow.value
    stateFlow.update { it.copy(error = null, diagnosticsSubmitting = true) }
    logEvent("diagnostics_submit_started")
    val description = buildDiagnosticsReport(state)
    when (val result = clientRepository.createSupportTicket(state.session.supportEmail, description)) {
        is ApiResult.Success -> {
            logEvent("diagnostics_ticket_created")
            // Success is reported through the error field; diagnosticsSubmitting is cleared on
            // both outcomes.
            stateFlow.update { it.copy(error = ErrorKind.DiagnosticsSent, diagnosticsSubmitting = false) }
        }
        is ApiResult.Failure -> {
            val kind = result.error.toErrorKind()
            recordError(kind)
            stateFlow.update { it.copy(error = kind, diagnosticsSubmitting = false) }
        }
    }
}
