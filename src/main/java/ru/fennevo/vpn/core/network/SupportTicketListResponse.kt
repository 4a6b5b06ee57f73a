/*
 * Wraps a JSON body whose tickets array decodes into ticket responses.
 */
package ru.fennevo.vpn.core.network

data class SupportTicketListResponse(
    val tickets: List<SupportTicketResponse>,
)
