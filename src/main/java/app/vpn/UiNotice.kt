/*
 * Every kind of message the UI can show as a notice. An ApiError can be turned into one in two
 * ways, the companion's of and the toErrorKind extension, and both delegate to
 * VpnStateMappingsKt.apiErrorToState, so they always agree.
 */
package app.vpn

import ru.fennevo.vpn.core.model.ApiError

/**
 * The one notice enum of the UI state (VpnUiState.notice): errors and confirmations alike.
 */
enum class UiNotice {
    Offline,
    Unauthorized,
    ApiError,
    InvalidEmail,
    EmailCodeInvalid,
    EmailCodeRateLimited,
    ReferralCodeInvalid,
    AuthUnavailable,
    GoogleAuthUnavailable,
    GoogleAuthFailed,
    VpnPermissionDenied,
    VpnUnavailable,
    VpnProtocolUnavailable,
    TrafficLimitExceeded,
    DeviceLimit,
    CaptivePortalDetected,
    SplitTunnelLocked,
    NotificationPermissionDenied,
    PaymentUnavailable,
    PaymentAmountUnsupported,
    PaymentNeedsEmail,
    PaymentCanceled,
    PromoApplied,
    PromoInvalid,
    PromoAlreadyRedeemed,
    SupportAttachmentTooLarge,
    SupportAttachmentInvalid,
    SupportAttachmentOpenFailed,
    SupportTicketClosed,
    DiagnosticsSent;

    companion object {
        fun of(error: ApiError): UiNotice = VpnStateMappingsKt.apiErrorToState(error)
    }
}

/**
 * The same mapping as UiNotice.of, for call sites that start from the error.
 */
fun ApiError.toErrorKind(): UiNotice = VpnStateMappingsKt.apiErrorToState(this)
