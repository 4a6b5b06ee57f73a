/*
 * Holds either a value or an ApiError; because T is covariant, one Failure fits any ApiResult
 * type.
 */
package ru.fennevo.vpn.core.model

sealed interface ApiResult<out T> {
    data class Success<T>(val value: T) : ApiResult<T>
    data class Failure(val error: ApiError) : ApiResult<Nothing>
}
