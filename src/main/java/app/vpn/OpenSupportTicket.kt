package app.vpn

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.fennevo.vpn.core.model.ApiResult

/** openSupportTicket: the chosen request's thread is loaded into the chat, which opens. */
fun AccountSyncer.openSupportTicket(ticketId: String) {
    scope.launch {
        stateFlow.update { it.copy(supportChatOpen = true, supportChatBusy = true) }
        when (val result = clientRepository.supportTicketThread(ticketId)) {
            is ApiResult.Success -> stateFlow.update {
                it.copy(supportChatBusy = false, supportChatTicket = result.value.ticket, supportChatMessages = result.value.messages)
            }
            is ApiResult.Failure -> {
                val notice = VpnStateMappingsKt.apiErrorToState(result.error)
                recordError(notice)
                stateFlow.update { it.copy(supportChatBusy = false, notice = notice) }
            }
        }
    }
}
