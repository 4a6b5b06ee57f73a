package app.vpn

import ru.fennevo.vpn.core.model.ApiError

/**
 * The one notice enum of the UI state (VpnUiState.notice): errors and confirmations alike. The code
 * also names it ErrorKind, UiNotice and viewmodel.ConnectionIssue; the Kotlin names are aliases
 * below.
 */
enum class AccountError {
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
        fun of(error: ApiError): AccountError = VpnStateMappingsKt.apiErrorToState(error)
    }
}

typealias ErrorKind = AccountError

typealias UiNotice = AccountError

fun ApiError.toErrorKind(): AccountError = VpnStateMappingsKt.apiErrorToState(this)
