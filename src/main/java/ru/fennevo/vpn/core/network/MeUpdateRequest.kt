package ru.fennevo.vpn.core.network

import G2.b_2

/**
 * contactEmail is non-null, so this request cannot be built without an email value.
 */
data class MeUpdateRequest(
    @b_2("contact_email") val contactEmail: String
)
