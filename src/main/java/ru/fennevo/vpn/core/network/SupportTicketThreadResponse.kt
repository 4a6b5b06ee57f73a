/*
 * Pairs one ticket with its list of message responses in one payload.
 */
package ru.fennevo.vpn.core.network

data class SupportTicketThreadResponse(
    val ticket: SupportTicketResponse,
    val messages: List<SupportTicketMessageResponse>,
)
