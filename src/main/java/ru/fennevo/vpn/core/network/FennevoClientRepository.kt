package ru.fennevo.vpn.core.network

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import ru.fennevo.vpn.core.model.AccountProfile
import ru.fennevo.vpn.core.model.AndroidDownloadManifest
import ru.fennevo.vpn.core.model.ApiError
import ru.fennevo.vpn.core.model.ApiResult
import ru.fennevo.vpn.core.model.DeviceSnapshot
import ru.fennevo.vpn.core.model.DiagnosticsReport
import ru.fennevo.vpn.core.model.EmailAuthSession
import ru.fennevo.vpn.core.model.EmailCodeDelivery
import ru.fennevo.vpn.core.model.PaymentMethodSnapshot
import ru.fennevo.vpn.core.model.PaymentSnapshot
import ru.fennevo.vpn.core.model.PlanSnapshot
import ru.fennevo.vpn.core.model.PromoRedemptionSnapshot
import ru.fennevo.vpn.core.model.ReferralSummary
import ru.fennevo.vpn.core.model.RemoteConfig
import ru.fennevo.vpn.core.model.SubscriptionSnapshot
import ru.fennevo.vpn.core.model.SupportAttachmentUpload
import ru.fennevo.vpn.core.model.SupportThreadSnapshot
import ru.fennevo.vpn.core.model.SupportTicketSnapshot
import ru.fennevo.vpn.core.model.VpnCredentialIssue
import ru.fennevo.vpn.core.model.VpnNode
import ru.fennevo.vpn.core.model.VpnProtocol

/**
 * Wraps FennevoApiService and converts its responses to domain models. Every public method runs
 * through runApi or authorized, so none of them throws.
 */
class FennevoClientRepository(
    private val api: FennevoApiService,
    private val authTokenProvider: suspend () -> String?,
) {
    suspend fun requestEmailCode(contactEmail: String, language: String = "ru", referralCode: String? = null): ApiResult<EmailCodeDelivery> {
        return runApi {
            api.requestEmailCode(EmailCodeRequest(contactEmail, language, referralCode.toOptionalCode())).toDomain()
        }
    }

    suspend fun verifyEmailCode(contactEmail: String, code: String, referralCode: String? = null): ApiResult<EmailAuthSession> {
        return runApi {
            api.verifyEmailCode(EmailVerifyRequest(contactEmail, code, referralCode.toOptionalCode())).toDomain()
        }
    }

    suspend fun verifyGoogleIdToken(idToken: String, nonce: String, referralCode: String? = null): ApiResult<EmailAuthSession> {
        return runApi {
            api.verifyGoogleIdToken(GoogleVerifyRequest(idToken, nonce, referralCode.toOptionalCode())).toDomain()
        }
    }

    suspend fun me(): ApiResult<AccountProfile> {
        return authorized { token -> api.me(token).toDomain() }
    }

    suspend fun updateContactEmail(contactEmail: String): ApiResult<AccountProfile> {
        return authorized { token -> api.updateMe(token, MeUpdateRequest(contactEmail)).toDomain() }
    }

    suspend fun deleteAccount(): ApiResult<Unit> {
        return authorized { token ->
            api.deleteMe(token)
            // The response body is ignored. Success means only that the call did not throw.
            Unit
        }
    }

    suspend fun plans(): ApiResult<List<PlanSnapshot>> {
        return runApi {
            // The mapped plans pass through releaseVisiblePlans before they are returned.
            api.plans().map { it.toDomain() }.releaseVisiblePlans()
        }
    }

    /**
     * Unlike authorized calls, a missing token does not fail this call.
     */
    suspend fun remoteConfig(): ApiResult<RemoteConfig> {
        return runApi {
            // The authorization header is optional here: sent only when a token is available.
            api.androidRemoteConfig(authTokenProvider()?.let { "Bearer $it" }).toDomain()
        }
    }

    suspend fun androidDownloadManifest(): ApiResult<AndroidDownloadManifest> {
        return runApi {
            api.androidDownloadManifest().toDomain()
        }
    }

    suspend fun subscriptionStatus(): ApiResult<SubscriptionSnapshot> {
        return authorized { token -> api.subscriptionStatus(token).toDomain() }
    }

    suspend fun registerDevice(deviceFingerprint: String, displayName: String, appVersion: String): ApiResult<DeviceSnapshot> {
        return authorized { token ->
            api.registerDevice(
                token = token,
                request = DeviceRegisterRequest(
                    deviceFingerprint = deviceFingerprint,
                    displayName = displayName,
                    appVersion = appVersion,
                ),
            ).device.toDomain()
        }
    }

    suspend fun redeemPromoCode(code: String): ApiResult<PromoRedemptionSnapshot> {
        return authorized { token ->
            api.redeemPromoCode(token, PromoRedeemRequest(code)).toDomain()
        }
    }

    suspend fun referralSummary(): ApiResult<ReferralSummary> {
        return authorized { token -> api.referralSummary(token).toDomain() }
    }

    suspend fun vpnNodes(): ApiResult<List<VpnNode>> {
        return runApi {
            // Inactive nodes are removed before mapping and never reach the caller.
            api.vpnNodes()
                .filter { it.isActive }
                .map { it.toDomain(false) }
        }
    }

    suspend fun paymentMethods(): ApiResult<List<PaymentMethodSnapshot>> {
        return authorized { token ->
            api.paymentMethods(token).methods.map { it.toDomain() }.filter {
                // Disabled methods are dropped after mapping, as are methods whose code or title
                // is blank, so callers only see entries they can show and submit.
                it.enabled && !it.code.isBlank() && !it.title.isBlank()
            }
        }
    }

    /**
     * The idempotency key is forwarded unchanged. A retry of the same purchase has to reuse the
     * same key for the server to treat it as one payment.
     */
    suspend fun createPayment(planCode: String, paymentMethod: String, idempotencyKey: String): ApiResult<PaymentSnapshot> {
        return authorized { token ->
            api.createPayment(
                token = token,
                idempotencyKey = idempotencyKey,
                request = PaymentCreateRequest(planCode = planCode, paymentMethod = paymentMethod),
            ).payment.toDomain()
        }
    }

    suspend fun issueVpnCredential(deviceId: String, nodeCode: String?, protocol: VpnProtocol): ApiResult<VpnCredentialIssue> {
        return authorized { token ->
            api.issueVpnCredential(
                token = token,
                request = VpnCredentialIssueRequest(
                    deviceId = deviceId,
                    nodeCode = nodeCode,
                    protocol = protocol.apiValue,
                ),
            ).toDomain()
        }
    }

    suspend fun revokeVpnCredential(credentialId: String): ApiResult<Unit> {
        return authorized { token ->
            api.revokeVpnCredential(token, VpnCredentialRevokeRequest(credentialId))
            // As with deleteAccount, only the absence of an exception is reported.
            Unit
        }
    }

    suspend fun supportTickets(): ApiResult<List<SupportTicketSnapshot>> {
        return authorized { token -> api.supportTickets(token).tickets.map { it.toDomain() } }
    }

    suspend fun supportTicketThread(ticketId: String): ApiResult<SupportThreadSnapshot> {
        return authorized { token -> api.supportTicketThread(token, ticketId).toDomain() }
    }

    /**
     * The subject and message are fixed strings. Only the device id and the diagnostics come from
     * the caller.
     */
    suspend fun createSupportTicket(deviceId: String, report: DiagnosticsReport): ApiResult<SupportTicketSnapshot> {
        return authorized { token ->
            api.createSupportTicket(
                token = token,
                request = SupportTicketCreateRequest(
                    deviceId = deviceId,
                    subject = "Android diagnostics",
                    message = "Privacy-safe diagnostics report from Android app.",
                    diagnostics = report.toRequest(),
                ),
            ).ticket.toDomain()
        }
    }

    suspend fun createSupportChatTicket(
        deviceId: String,
        subject: String,
        message: String,
        report: DiagnosticsReport,
    ): ApiResult<SupportThreadSnapshot> {
        // This makes two requests. If the thread fetch fails after the ticket was created, the
        // result is a Failure even though the ticket already exists on the server.
        return authorized { token ->
            val ticket = api.createSupportTicket(
                token = token,
                request = SupportTicketCreateRequest(
                    deviceId = deviceId,
                    subject = subject,
                    message = message,
                    diagnostics = report.toRequest(),
                ),
            ).ticket
            // The create response gives only the ticket, so the full thread is loaded separately
            // by its id.
            api.supportTicketThread(token, ticket.id).toDomain()
        }
    }

    suspend fun createSupportTicketMessage(ticketId: String, message: String): ApiResult<SupportThreadSnapshot> {
        return authorized { token ->
            api.createSupportTicketMessage(
                token = token,
                ticketId = ticketId,
                request = SupportTicketMessageCreateRequest(message),
            ).toDomain()
        }
    }

    suspend fun markSupportTicketRead(ticketId: String, messageIds: List<String>): ApiResult<SupportThreadSnapshot> {
        return authorized { token ->
            api.markSupportTicketRead(
                token = token,
                ticketId = ticketId,
                request = SupportTicketReadRequest(messageIds),
            ).toDomain()
        }
    }

    suspend fun uploadSupportTicketAttachment(
        ticketId: String,
        messageId: String?,
        upload: SupportAttachmentUpload,
    ): ApiResult<SupportThreadSnapshot> {
        return authorized { token ->
            val mediaType = upload.contentType.ifBlank { "application/octet-stream" }.toMediaTypeOrNull()
            val filePart = MultipartBody.Part.createFormData(
                name = "file",
                filename = upload.fileName,
                body = upload.bytes.toRequestBody(mediaType),
            )
            // With no message id, null is passed instead of a text part.
            val messageIdBody = messageId?.toRequestBody("text/plain".toMediaTypeOrNull())
            api.uploadSupportTicketAttachment(
                token = token,
                ticketId = ticketId,
                messageId = messageIdBody,
                file = filePart,
            ).toDomain()
        }
    }

    suspend fun downloadSupportTicketAttachment(ticketId: String, attachmentId: String): ApiResult<ByteArray> {
        return authorized { token ->
            api.downloadSupportTicketAttachment(token, ticketId, attachmentId).bytes()
        }
    }

    suspend fun closeSupportTicket(ticketId: String): ApiResult<SupportThreadSnapshot> {
        return authorized { token -> api.closeSupportTicket(token, ticketId).toDomain() }
    }

    /**
     * Every authenticated call goes through here. A null, empty or whitespace-only token fails
     * with Unauthorized before any request is made, and the token is trimmed before the Bearer
     * prefix is added: "  abc " is sent as "Bearer abc".
     */
    private suspend fun <T> authorized(block: suspend (String) -> T): ApiResult<T> {
        val token = authTokenProvider()?.trim().orEmpty()
        if (token.isBlank()) return ApiResult.Failure(ApiError.Unauthorized)
        return runApi { block("Bearer $token") }
    }

    /**
     * Any Throwable thrown by the block, not only I/O errors, is caught and turned into a Failure
     * through NetworkErrorMapper. Callers therefore get errors only as ApiResult values.
     */
    private suspend fun <T> runApi(block: suspend () -> T): ApiResult<T> {
        return try {
            ApiResult.Success(block())
        } catch (t: Throwable) {
            ApiResult.Failure(NetworkErrorMapper.map(t))
        }
    }
}
