/*
 * Wraps one message string as the body for posting a ticket message.
 */
package ru.fennevo.vpn.core.network

data class SupportTicketMessageCreateRequest(
    val message: String,
)
