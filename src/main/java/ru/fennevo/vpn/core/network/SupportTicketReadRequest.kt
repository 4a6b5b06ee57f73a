package ru.fennevo.vpn.core.network

import G2.b_2

/**
 * A List rather than a Set, so duplicate ids are not removed here.
 */
data class SupportTicketReadRequest(
    @b_2("message_ids")
    val messageIds: List<String>,
)
