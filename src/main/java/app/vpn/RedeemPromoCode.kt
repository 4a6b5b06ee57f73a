/*
 * Redeems a promo code through clientRepository and shows progress and outcome in stateFlow.
 * Whitespace-only input sets PromoInvalid and sends no request. Otherwise promoRedeemBusy is set,
 * the request runs, and success refreshes data before showing PromoApplied, while each ApiError is
 * mapped to a UiNotice, recorded and shown.
 */
package app.vpn

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.update
import ru.fennevo.vpn.core.model.ApiError
import ru.fennevo.vpn.core.model.ApiResult

@Suppress("UNUSED_PARAMETER")
class RedeemPromoCode(private val viewModel: MainViewModel, private val promoCode: String, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) { viewModel.run {
    // Trimming first means "  " counts as blank, and surrounding spaces never reach the server.
    val code = promoCode.trim()
    if (code.isBlank()) {
        stateFlow.update { it.copy(notice = UiNotice.PromoInvalid) }
        return
    }

    stateFlow.update { it.copy(promoRedeemBusy = true, notice = null) }
    val result = clientRepository.redeemPromoCode(code)
    when (result) {
        is ApiResult.Success -> {
            logEvent("promo_redeemed")
            // Busy stays true until the refresh completes; reconnectVpn is false, so the VPN is
            // not reconnected.
            refreshAll(reconnectVpn = false)
            stateFlow.update { it.copy(promoRedeemBusy = false, notice = UiNotice.PromoApplied) }
        }
        is ApiResult.Failure -> {
            val error = when (val apiError = result.error) {
                ApiError.Offline, ApiError.Timeout -> UiNotice.Offline
                ApiError.Unauthorized -> UiNotice.Unauthorized
                ApiError.NotFound, is ApiError.InvalidInput -> UiNotice.PromoInvalid
                is ApiError.Conflict -> if (apiError.code == "promo_already_redeemed") {
                    UiNotice.PromoAlreadyRedeemed
                } else {
                    UiNotice.PromoInvalid
                }
                ApiError.Forbidden,
                is ApiError.RateLimited,
                is ApiError.Unavailable,
                is ApiError.Server,
                is ApiError.Unexpected -> UiNotice.ApiError
            }
            recordError(error)
            stateFlow.update { it.copy(promoRedeemBusy = false, notice = error) }
        }
    }
    } }
}
