/*
 * Closes the support chat's current ticket on the server and folds the outcome into the view
 * model's state. closeSupportTicket marks the chat busy and sends the close through
 * clientRepository. On success it swaps the closed ticket into the list, clears the chat and
 * reloads the tickets. On failure it records a notice and only lowers the busy flag.
 * CloseSupportTicket is the suspend block that MainViewModel.closeCurrentSupportTicket launches.
 */
package app.vpn

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import ru.fennevo.vpn.core.model.ApiResult
import ru.fennevo.vpn.core.model.SupportThreadSnapshot
import ru.fennevo.vpn.core.model.SupportTicketSnapshot

internal suspend fun MainViewModel.closeSupportTicket() {
    val supportChatTicket: SupportTicketSnapshot? = stateFlow.value.supportChatTicket
    // A missing ticket id becomes the empty string and goes through the same blank check.
    val ticketId: String = supportChatTicket?.id?.let { it.trim() } ?: ""
    // A blank id resets the chat state and sends no close request.
    if (ticketId.isBlank()) {
        resetSupportChat()
        return
    }
    // Retried with a fresh read until compareAndSet accepts it, so concurrent edits to other
    // fields survive.
    while (true) {
        val flow = stateFlow
        val value: Any? = flow.value
        // The cast only narrows the Any? read; stateFlow holds nothing but VpnUiState.
        value as VpnUiState
        val copy: VpnUiState = value.copy(
            notice = null,
            supportChatBusy = true,
        )
        // compareAndSet fails when another writer replaced the state after the read, so the loop
        // reads again and reapplies the change. This is the same retry that
        // MutableStateFlow.update performs.
        if (flow.compareAndSet(value, copy)) break
    }
    // supportChatBusy is already set here, so the UI shows the close in progress during the
    // request.
    val result = clientRepository.closeSupportTicket(ticketId)
    if (result is ApiResult.Success) {
        logEvent("support_chat_closed_by_user")
        // Only the returned thread's ticket is used; its messages are dropped because the chat is
        // cleared below.
        val ticket = (result.value as SupportThreadSnapshot).ticket
        while (true) {
            val flow = stateFlow
            val value2: Any? = flow.value
            value2 as VpnUiState
            val emptyList = emptyList<Any>()
            // The closed ticket replaces its entry in the ticket list, while the chat's ticket and
            // messages are cleared.
            val currentList = VpnStateMappingsKt.mergeTickets(ticket, value2.supportTickets)
            val copy2: VpnUiState = value2.copy(
                notice = UiNotice.SupportTicketClosed,
                supportChatBusy = false,
                supportChatTicket = null,
                supportTickets = currentList,
                supportChatMessages = emptyList,
            )
            if (flow.compareAndSet(value2, copy2)) break
        }
        // Tickets are refreshed only after a successful close.
        refreshSupportTickets()
        return
    }
    // Any result that is neither Success nor Failure throws.
    if (result !is ApiResult.Failure) {
        throw NoWhenBranchMatchedException()
    }
    // On failure the ticket stays in state, so closing can be retried.
    val notice = VpnStateMappingsKt.apiErrorToState(result.error)
    // The notice is recorded for the diagnostics report before it reaches the screen.
    recordError(notice)
    while (true) {
        val flow = stateFlow
        val value3: Any? = flow.value
        value3 as VpnUiState
        val copy2: VpnUiState = value3.copy(
            notice = notice,
            supportChatBusy = false,
        )
        if (flow.compareAndSet(value3, copy2)) break
    }
}

@Suppress("UNUSED_PARAMETER")
class CloseSupportTicket(private val viewModel: MainViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused; the close runs in the coroutine launched on the view model's
     * scope.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope) = viewModel.closeSupportTicket()
}
