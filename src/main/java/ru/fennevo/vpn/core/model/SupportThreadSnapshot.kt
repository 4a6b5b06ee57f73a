/*
 * Pairs one support ticket with the list of messages in its thread.
 */
package ru.fennevo.vpn.core.model

data class SupportThreadSnapshot(
    val ticket: SupportTicketSnapshot,
    val messages: List<SupportMessageSnapshot>,
)
