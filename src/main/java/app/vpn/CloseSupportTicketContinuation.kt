package app.vpn

import ru.fennevo.vpn.core.model.ApiResult
import ru.fennevo.vpn.core.model.SupportThreadSnapshot
import ru.fennevo.vpn.core.model.SupportTicketSnapshot

internal suspend fun AccountSyncer.closeSupportTicket() {
    val supportChatTicket: SupportTicketSnapshot? = stateFlow.value.supportChatTicket
    // A missing ticket id becomes the empty string and goes through the same z0 check.
    val trimmedOfCommon: String = supportChatTicket?.id?.let { k3.i_2.O0(it).toString() } ?: ""
    // When the z0 check passes, state is reset and no close request is sent.
    if (k3.i_2.z0(trimmedOfCommon)) {
        resetState()
        return
    }
    // Retried with a fresh read until u.j accepts it, so concurrent edits to other fields survive.
    while (true) {
        val u = stateFlow
        val value: Any? = u.value
        value as VpnUiState
        val copy: VpnUiState = value.copy(
            notice = null,
            supportTicketClosing = true,
        )
        if (u.j(value, copy)) break
    }
    // supportTicketClosing is already set here, so the UI shows the close in progress during the
    // request.
    val closeSupportTicket = clientRepository.closeSupportTicket(trimmedOfCommon)
    if (closeSupportTicket is ApiResult.Success) {
        logEvent("support_chat_closed_by_user")
        val ticket = (closeSupportTicket.value as SupportThreadSnapshot).ticket
        while (true) {
            val u = stateFlow
            val value2: Any? = u.value
            value2 as VpnUiState
            val emptyList = P2.v_2.e
            // The server's ticket messages are merged into the local list, while the ticket and
            // attachments are cleared.
            val currentList = UiStateMappers.mergeTicketMessages(ticket, value2.supportMessages)
            val copy2: VpnUiState = value2.copy(
                notice = UiNotice.SupportTicketClosed,
                supportChatClosed = true,
                supportTicketClosing = false,
                supportChatTicket = null,
                supportMessages = currentList,
                supportAttachments = emptyList,
            )
            if (u.j(value2, copy2)) break
        }
        // Tickets are refreshed only after a successful close.
        refreshSupportTickets()
        return
    }
    // Any result that is neither Success nor Failure throws.
    if (closeSupportTicket !is ApiResult.Failure) {
        throw D2.d_2()
    }
    // On failure the ticket stays in state, so closing can be retried.
    val notice = UiStateMappers.toNotice(closeSupportTicket.error)
    recordError(notice)
    while (true) {
        val u = stateFlow
        val value3: Any? = u.value
        value3 as VpnUiState
        val copy2: VpnUiState = value3.copy(
            notice = notice,
            supportTicketClosing = false,
        )
        if (u.j(value3, copy2)) break
    }
}
