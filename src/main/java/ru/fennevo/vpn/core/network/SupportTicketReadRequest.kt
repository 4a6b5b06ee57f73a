/*
 * Sends a list of message ids under the JSON key message_ids.
 */
package ru.fennevo.vpn.core.network

import com.google.gson.annotations.SerializedName

data class SupportTicketReadRequest(
    @SerializedName("message_ids")
    val messageIds: List<String>,
)
