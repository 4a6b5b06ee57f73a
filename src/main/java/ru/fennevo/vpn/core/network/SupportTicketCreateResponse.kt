/*
 * Response wrapper holding a single ticket object under the ticket key.
 */
package ru.fennevo.vpn.core.network

data class SupportTicketCreateResponse(
    val ticket: SupportTicketResponse
)
