/*
 * Enumerates API failure kinds as a sealed set, so a when over ApiError can be exhaustive without
 * an else branch.
 */
package ru.fennevo.vpn.core.model

sealed interface ApiError {
    data object Offline : ApiError
    data object Timeout : ApiError
    data object Unauthorized : ApiError
    data object Forbidden : ApiError
    data object NotFound : ApiError
    data class RateLimited(val code: String? = null) : ApiError
    data class Conflict(val code: String? = null) : ApiError
    data class InvalidInput(val code: String? = null) : ApiError
    data class Server(val code: String? = null) : ApiError
    data class Unavailable(val code: String? = null) : ApiError
    /**
     * Only this case holds free text instead of a code.
     */
    data class Unexpected(val message: String? = null) : ApiError
}
