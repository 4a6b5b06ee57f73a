/*
 * Update body that changes only the account's contact email, which must be given.
 */
package ru.fennevo.vpn.core.network

import com.google.gson.annotations.SerializedName

data class MeUpdateRequest(
    @SerializedName("contact_email") val contactEmail: String
)
