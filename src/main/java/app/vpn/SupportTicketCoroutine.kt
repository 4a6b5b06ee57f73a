package app.vpn

import kotlinx.coroutines.flow.update

internal suspend fun MainViewModel.updateSupportTicket(enabled: Boolean) {
    stateFlow.update { state ->
        val closedTicket = state.supportChatTicket?.takeIf { ticket -> ticket.status == "closed" }
        // Re-enabling with a closed ticket drops that ticket and the ticket list, starting a new
        // chat.
        if (enabled && closedTicket != null) {
            state.copy(supportChatOpen = true, supportChatTicket = null, supportTickets = emptyList<Any>())
        } else {
            state.copy(supportChatOpen = enabled)
        }
    }
    if (enabled) refreshSupportChatOnce(false)
}
