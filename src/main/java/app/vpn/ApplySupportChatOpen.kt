/*
 * Opens or closes the support chat in state, and when opening, loads the open ticket's thread
 * once.
 */
package app.vpn

import kotlinx.coroutines.flow.update

internal suspend fun MainViewModel.applySupportChatOpen(open: Boolean) {
    stateFlow.update { state ->
        val closedTicket = state.supportChatTicket?.takeIf { ticket -> ticket.status == "closed" }
        // Re-enabling with a closed ticket drops that ticket and the ticket list, starting a new
        // chat.
        if (open && closedTicket != null) {
            state.copy(supportChatOpen = true, supportChatTicket = null, supportTickets = emptyList<Any>())
        } else {
            state.copy(supportChatOpen = open)
        }
    }
    // Passing false means a failed load shows no notice and leaves the current one in place.
    if (open) refreshSupportChatOnce(false)
}
