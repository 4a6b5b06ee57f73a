/*
 * Submits the user's support chat text, either by opening a new chat ticket that carries a
 * diagnostics report or by adding a message to the open one. The input is trimmed and checked, and
 * the shared state flow is set to loading before the repository call. On success, an optional
 * attachment is uploaded and the returned thread snapshot becomes the chat ticket and messages. On
 * failure, a notice is recorded and loading is cleared.
 */
package app.vpn

import app.vpn.VpnStateMappingsKt.mergeTickets
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import ru.fennevo.vpn.core.model.ApiResult
import ru.fennevo.vpn.core.model.SupportAttachmentUpload
import ru.fennevo.vpn.core.model.SupportMessageAuthor
import ru.fennevo.vpn.core.model.SupportThreadSnapshot

class SupportChatSubmitCoroutine(
    private val subject: String,
    private val body: String,
    private val viewModel: MainViewModel,
    private val attachment: SupportAttachmentUpload?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
    val repository = viewModel.clientRepository
    val stateFlow = viewModel.stateFlow
    val normalizedSubject = subject.trim()
    val normalizedBody = body.trim()
    // This snapshot is taken before the loading update below, so diagnostics and the device id come
    // from the state as it was at submit.
    val current = stateFlow.value
    // A closed chat ticket counts as no chat, so the submit creates a new ticket.
    val chatTicket = current.supportChatTicket?.takeIf { it.status != "closed" }
    val ticketId = chatTicket?.id?.trim().orEmpty()
    val hasCurrentChat = ticketId.isNotBlank()
    // Short input returns before any state change, so loading is never set. For example, a body of
    // "  hi  " trims to 2 characters and is dropped. The subject is checked only when a new ticket
    // would be created.
    if (normalizedBody.length < 3 || (!hasCurrentChat && normalizedSubject.length < 3)) return
    stateFlow.update { state -> state.copy(notice = null, supportChatOpen = true, loading = true) }
    viewModel.logEvent("support_chat_submit_started")
    // An open chat ticket gets a new message; otherwise a new chat ticket is created.
    val response = if (!hasCurrentChat) {
        // The subject is cut to 128 characters and the message to 2000 before sending.
        repository.createSupportChatTicket(
            deviceId = current.session.deviceId.orEmpty(),
            subject = normalizedSubject.take(128),
            message = normalizedBody.take(2000),
            report = viewModel.buildDiagnosticsReport(current),
        )
    } else {
        repository.createSupportTicketMessage(
            ticketId = ticketId,
            message = normalizedBody.take(2000),
        )
    }
    when (response) {
        is ApiResult.Failure -> {
            val notice = UiNotice.of(response.error)
            viewModel.recordError(notice)
            stateFlow.update { state -> state.copy(loading = false, notice = notice) }
        }
        is ApiResult.Success -> {
            viewModel.logEvent("support_chat_ticket_created")
            var snapshot: SupportThreadSnapshot = response.value
            if (attachment != null) {
                // The attachment goes to the user's latest message in the thread.
                val messageId = snapshot.messages.lastOrNull { it.author == SupportMessageAuthor.User }?.id
                // The message id is null when the snapshot holds no user message.
                when (val attachmentResponse = repository.uploadSupportTicketAttachment(snapshot.ticket.id, messageId, attachment)) {
                    is ApiResult.Success -> {
                        viewModel.logEvent("support_chat_attachment_uploaded")
                        snapshot = attachmentResponse.value
                    }
                    is ApiResult.Failure -> {
                        // A failed upload keeps the snapshot from the message call and shows a
                        // notice, but the submit still counts as succeeded.
                        val notice = UiNotice.of(attachmentResponse.error)
                        viewModel.recordError(notice)
                        stateFlow.update { state -> state.copy(notice = notice) }
                    }
                }
            }
            // Runs after either upload outcome, so loading is cleared and the thread is shown even
            // when the attachment failed.
            stateFlow.update { state ->
                state.copy(
                    loading = false,
                    supportChatTicket = snapshot.ticket,
                    supportTickets = mergeTickets(snapshot.ticket, state.supportTickets),
                    supportChatMessages = snapshot.messages,
                )
            }
        }
    }
}
}
