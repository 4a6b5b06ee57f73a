package ru.fennevo.vpn.core.network

import kotlinx.coroutines.CancellationException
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
import ru.fennevo.vpn.core.model.SupportAttachmentSnapshot
import ru.fennevo.vpn.core.model.SupportMessageAuthor
import ru.fennevo.vpn.core.model.SupportMessageSnapshot
import ru.fennevo.vpn.core.model.toHealthState
import ru.fennevo.vpn.core.model.toSubscriptionStatus
import ru.fennevo.vpn.core.model.toSupportMessageAuthor
import ru.fennevo.vpn.core.model.toVpnProtocol

/**
 * Wraps FennevoApiService and converts its responses to domain models. Every public method runs
 * through runApi or authorized, so none of them throws, but for the caller's cancellation.
 */
class FennevoClientRepository(
    private val api: FennevoApiService,
    private val authTokenProvider: suspend () -> String?,
) {
    /**
     * The referral code is normalized first, so " ab-12 cd " is sent as "AB12CD", and null, blank
     * or dash-only input is sent as null.
     */
    suspend fun requestEmailCode(contactEmail: String, language: String = "ru", referralCode: String? = null): ApiResult<EmailCodeDelivery> {
        return runApi {
            api.requestEmailCode(EmailCodeRequest(contactEmail, language, referralCode.toOptionalCode())).toDomain()
        }
    }

    /**
     * Needs no token; the returned session carries the access token and the account mapped from
     * the response's user.
     */
    suspend fun verifyEmailCode(contactEmail: String, code: String, referralCode: String? = null): ApiResult<EmailAuthSession> {
        return runApi {
            api.verifyEmailCode(EmailVerifyRequest(contactEmail, code, referralCode.toOptionalCode())).toDomain()
        }
    }

    /**
     * The nonce is passed through unchanged; only the referral code is normalized.
     */
    suspend fun verifyGoogleIdToken(idToken: String, nonce: String, referralCode: String? = null): ApiResult<EmailAuthSession> {
        return runApi {
            api.verifyGoogleIdToken(GoogleVerifyRequest(idToken, nonce, referralCode.toOptionalCode())).toDomain()
        }
    }

    /**
     * With no usable token this returns Unauthorized without touching the network, as does every
     * authorized method below.
     */
    suspend fun me(): ApiResult<AccountProfile> {
        return authorized { token -> api.me(token).toDomain() }
    }

    suspend fun updateContactEmail(contactEmail: String): ApiResult<AccountProfile> {
        return authorized { token -> api.updateMe(token, MeUpdateRequest(contactEmail)).toDomain() }
    }

    /**
     * The response value is discarded, so Success here only means the call did not throw.
     */
    suspend fun deleteAccount(): ApiResult<Unit> {
        return authorized { token ->
            api.deleteMe(token)
            Unit
        }
    }

    /**
     * If the request itself fails, the caller gets a Failure rather than the fallback plans,
     * because ifEmpty runs only on a successful response. An empty list or one holding only test
     * plans yields the four built-in plans.
     */
    suspend fun plans(): ApiResult<List<PlanSnapshot>> {
        return runApi {
            api.plans().map { it.toDomain() }.releaseVisiblePlans()
        }
    }

    /**
     * Unlike authorized, a missing token does not fail this call, and the token is not trimmed
     * before the prefix is added.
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

    /**
     * Only the device part of the response is mapped; any other fields are ignored.
     */
    suspend fun registerDevice(deviceFingerprint: String, displayName: String, appVersion: String): ApiResult<DeviceSnapshot> {
        return authorized { token ->
            api.registerDevice(
                authorization = token,
                body = DeviceRegisterRequest(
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

    /**
     * Inactive nodes are dropped, and every remaining node is marked as not recommended; only the
     * node returned by issueVpnCredential is marked recommended.
     */
    suspend fun vpnNodes(): ApiResult<List<VpnNode>> {
        return runApi {
            api.vpnNodes()
                .filter { it.isActive }
                .map { it.toDomain(false) }
        }
    }

    suspend fun paymentMethods(): ApiResult<List<PaymentMethodSnapshot>> {
        return authorized { token ->
            api.paymentMethods(token).methods.map { it.toDomain() }.filter {
                // The filter runs after mapping, so code and title are already trimmed: a title of
                // "  " is dropped, and a method whose enabled field was absent counts as enabled.
                it.enabled && !it.code.isBlank() && !it.title.isBlank()
            }
        }
    }

    /**
     * The idempotency key is sent unchanged in its own argument, apart from the body; the caller
     * creates it, so a retry of the same purchase has to reuse the key.
     */
    suspend fun createPayment(planCode: String, paymentMethod: String, idempotencyKey: String): ApiResult<PaymentSnapshot> {
        return authorized { token ->
            api.createPayment(
                authorization = token,
                idempotencyKey = idempotencyKey,
                body = PaymentCreateRequest(planCode = planCode, paymentMethod = paymentMethod),
            ).payment.toDomain()
        }
    }

    /**
     * nodeCode may be null and is passed through as is; the protocol is sent as its apiValue.
     */
    suspend fun issueVpnCredential(deviceId: String, nodeCode: String?, protocol: VpnProtocol): ApiResult<VpnCredentialIssue> {
        return authorized { token ->
            api.issueVpnCredential(
                authorization = token,
                body = VpnCredentialIssueRequest(
                    deviceId = deviceId,
                    nodeCode = nodeCode,
                    protocol = protocol.apiValue,
                ),
            ).toDomain()
        }
    }

    /**
     * As with deleteAccount, the response is discarded and Success means only that no exception
     * was thrown.
     */
    suspend fun revokeVpnCredential(credentialId: String): ApiResult<Unit> {
        return authorized { token ->
            api.revokeVpnCredential(token, VpnCredentialRevokeRequest(credentialId))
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
     * Subject and message are fixed texts; only the device id and the converted diagnostics report
     * vary between calls.
     */
    suspend fun createSupportTicket(deviceId: String, report: DiagnosticsReport): ApiResult<SupportTicketSnapshot> {
        return authorized { token ->
            api.createSupportTicket(
                authorization = token,
                body = SupportTicketCreateRequest(
                    deviceId = deviceId,
                    subject = "Android diagnostics",
                    message = "Privacy-safe diagnostics report from Android app.",
                    diagnostics = FennevoApiServiceKt.toRequest(report),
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
        // Two requests run in sequence. If fetching the thread fails, the ticket already exists
        // but the result is a Failure, so a blind retry would create a second ticket.
        return authorized { token ->
            val ticket = api.createSupportTicket(
                authorization = token,
                body = SupportTicketCreateRequest(
                    deviceId = deviceId,
                    subject = subject,
                    message = message,
                    diagnostics = FennevoApiServiceKt.toRequest(report),
                ),
            ).ticket
            // The thread is requested with the id from the creation response, so the caller
            // receives the full thread rather than just the ticket.
            api.supportTicketThread(token, ticket.id).toDomain()
        }
    }

    suspend fun createSupportTicketMessage(ticketId: String, message: String): ApiResult<SupportThreadSnapshot> {
        return authorized { token ->
            api.createSupportTicketMessage(
                authorization = token,
                ticketId = ticketId,
                body = SupportTicketMessageCreateRequest(message),
            ).toDomain()
        }
    }

    suspend fun markSupportTicketRead(ticketId: String, messageIds: List<String>): ApiResult<SupportThreadSnapshot> {
        return authorized { token ->
            api.markSupportTicketRead(
                authorization = token,
                ticketId = ticketId,
                body = SupportTicketReadRequest(messageIds),
            ).toDomain()
        }
    }

    suspend fun uploadSupportTicketAttachment(
        ticketId: String,
        messageId: String?,
        upload: SupportAttachmentUpload,
    ): ApiResult<SupportThreadSnapshot> {
        // A blank content type becomes "application/octet-stream". A string that OkHttp cannot
        // parse yields a null media type, and the file part is then built without one.
        return authorized { token ->
            val mediaType = upload.contentType.ifBlank { "application/octet-stream" }.toMediaTypeOrNull()
            val filePart = MultipartBody.Part.createFormData(
                name = "file",
                filename = upload.fileName,
                body = upload.bytes.toRequestBody(mediaType),
            )
            // A null messageId leaves this body null; otherwise the id is sent as a plain-text
            // part.
            val messageIdBody = messageId?.toRequestBody("text/plain".toMediaTypeOrNull())
            api.uploadSupportTicketAttachment(
                authorization = token,
                ticketId = ticketId,
                messageId = messageIdBody,
                file = filePart,
            ).toDomain()
        }
    }

    /**
     * The whole response body is read into memory, so memory use grows with the attachment size.
     */
    suspend fun downloadSupportTicketAttachment(ticketId: String, attachmentId: String): ApiResult<ByteArray> {
        return authorized { token ->
            api.downloadSupportTicketAttachment(token, ticketId, attachmentId).bytes()
        }
    }

    suspend fun closeSupportTicket(ticketId: String): ApiResult<SupportThreadSnapshot> {
        return authorized { token -> api.closeSupportTicket(token, ticketId).toDomain() }
    }

    /**
     * The token is trimmed before the check, so "  abc\n" is sent as "Bearer abc", while null or
     * whitespace-only yields Unauthorized without running the block.
     */
    private suspend fun <T> authorized(block: suspend (String) -> T): ApiResult<T> {
        val token = authTokenProvider()?.trim().orEmpty()
        if (token.isBlank()) return ApiResult.Failure(ApiError.Unauthorized)
        return runApi { block("Bearer $token") }
    }

    /**
     * Any Throwable thrown by the block, not only I/O errors, is caught and turned into a Failure
     * through NetworkErrorMapper. Callers therefore get errors only as ApiResult values; a
     * cancellation of the caller is rethrown, so the cancelled coroutine stops.
     */
    private suspend fun <T> runApi(block: suspend () -> T): ApiResult<T> {
        // CancellationException is a Throwable, so its catch must come before the general one;
        // otherwise a cancelled caller would get a Failure and keep running.
        return try {
            ApiResult.Success(block())
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            ApiResult.Failure(NetworkErrorMapper.INSTANCE.map(t))
        }
    }
}

/**
 * The length of a "yyyy-MM-dd" prefix, which the date-label helpers below rely on.
 */
private const val ISO_DATE_LENGTH = 10

/**
 * Absent version codes become 0, latestVersion falls back to minVersion and updateMode to "none",
 * the update message falls back to currentMessage and the update URL to downloadUrl.
 */
private fun AndroidRemoteConfigResponse.toDomain(): RemoteConfig =
    RemoteConfig(
        minVersion = minVersion,
        minVersionCode = minVersionCode ?: 0,
        latestVersion = latestVersion ?: minVersion,
        latestVersionCode = latestVersionCode ?: 0,
        updateMode = updateMode ?: "none",
        updateMessage = updateMessage ?: currentMessage,
        updateUrl = updateUrl ?: downloadUrl,
        releaseNotesUrl = releaseNotesUrl,
        currentMessage = currentMessage,
        announcementMessage = announcementMessage,
        announcementId = announcementId,
        announcementPublishedAt = announcementPublishedAt,
        downloadUrl = downloadUrl,
        apiEndpoints = apiEndpoints,
        supportEmail = supportEmail,
    )

private fun AndroidDownloadManifestResponse.toDomain(): AndroidDownloadManifest =
    AndroidDownloadManifest(
        versionName = versionName,
        versionCode = versionCode,
        available = available,
        apkUrl = apkUrl,
        sha256 = sha256,
        releaseNotesUrl = releaseNotesUrl,
        supportEmail = supportEmail,
    )

private fun EmailCodeResponse.toDomain(): EmailCodeDelivery =
    EmailCodeDelivery(
        expiresInSeconds = expiresInSeconds,
    )

/**
 * The account comes from mapping the response's user, so the session and a later me() call produce
 * the same AccountProfile type.
 */
private fun AuthSessionResponse.toDomain(): EmailAuthSession =
    EmailAuthSession(
        accessToken = accessToken,
        account = user.toDomain(),
    )

private fun MeResponse.toDomain(): AccountProfile =
    AccountProfile(
        id = id,
        telegramUserId = telegramUserId,
        telegramUsername = telegramUsername,
        contactEmail = contactEmail,
        status = status,
    )

private fun DeviceResponse.toDomain(): DeviceSnapshot =
    DeviceSnapshot(
        id = id,
        displayName = displayName,
        platform = platform,
        appVersion = appVersion,
        status = status,
    )

private fun PlanResponse.toDomain(): PlanSnapshot =
    PlanSnapshot(
        code = code,
        publicName = publicName,
        priceAmount = priceAmount,
        currency = currency,
        durationDays = durationDays,
        maxDevices = maxDevices,
        trafficPolicy = trafficPolicy,
    )

/**
 * The plan name defaults to "Fennevo". Used and remaining traffic prefer the per-period fields and
 * fall back to the per-day ones, and absent dates give empty labels while the raw expiry is kept
 * as is.
 */
private fun SubscriptionStatusResponse.toDomain(): SubscriptionSnapshot =
    SubscriptionSnapshot(
        planName = plan?.publicName ?: "Fennevo",
        status = status.toSubscriptionStatus(),
        expiresAtLabel = expiresAt?.toDayMonthYearLabel().orEmpty(),
        expiresAtRaw = expiresAt,
        maxDevices = maxDevices,
        activeDevices = activeDevices,
        deviceLimitReached = deviceLimitReached,
        trafficLimitBytes = trafficLimitBytes,
        trafficPeriod = trafficPeriod,
        trafficUsedPeriodBytes = trafficUsedPeriodBytes ?: trafficUsedTodayBytes,
        trafficRemainingPeriodBytes = trafficRemainingPeriodBytes ?: trafficRemainingTodayBytes,
        trafficResetAtLabel = trafficResetAt?.toDayMonthYearLabel().orEmpty(),
        unlimitedTraffic = unlimitedTraffic,
    )

private fun ReferralSummaryResponse.toDomain(): ReferralSummary =
    ReferralSummary(
        referralCode = referralCode,
        invitedCount = invitedCount,
        rewardedCount = rewardedCount,
        pendingCount = pendingCount,
        rewardDays = rewardDays,
        qualifyingPaidDays = qualifyingPaidDays,
    )

/**
 * subscriptionExpiresAt is read without a null check here, unlike the optional dates in the other
 * mappers.
 */
private fun PromoRedeemResponse.toDomain(): PromoRedemptionSnapshot =
    PromoRedemptionSnapshot(
        promoCode = promoCode,
        extensionDays = extensionDays,
        subscriptionExpiresAtLabel = subscriptionExpiresAt.toDayMonthYearLabel(),
    )

/**
 * recommended is set only from the selected argument and is not derived from the node's own
 * fields.
 */
internal fun VpnNodeResponse.toDomain(selected: Boolean): VpnNode =
    VpnNode(
        id = id,
        code = code,
        countryCode = countryCode,
        region = region,
        hostname = hostname,
        latencyMs = latencyMs,
        loadPercent = loadPercent,
        healthState = healthState.toHealthState(),
        recommended = selected,
    )

private fun PaymentResponse.toDomain(): PaymentSnapshot =
    PaymentSnapshot(
        id = id,
        amount = amount,
        currency = currency,
        status = status,
        confirmationUrl = confirmationUrl,
    )

/**
 * Currency is trimmed, and a blank value becomes null. Group is trimmed and lowercased, so " Cards
 * " becomes "cards", and a blank or absent group becomes "other". An absent enabled flag counts as
 * true.
 */
private fun PaymentMethodResponse.toDomain(): PaymentMethodSnapshot =
    PaymentMethodSnapshot(
        code = code.trim(),
        title = title.trim(),
        currency = currency?.trim()?.takeIf(String::isNotBlank),
        paymentSystemId = paymentSystemId,
        group = group?.trim()?.lowercase()?.takeIf(String::isNotBlank) ?: "other",
        enabled = enabled ?: true,
    )

/**
 * The issued node is the one marked recommended. An absent protocol is passed to toVpnProtocol as
 * an empty string, and an absent expiry gives an empty label.
 */
private fun VpnCredentialIssueResponse.toDomain(): VpnCredentialIssue =
    VpnCredentialIssue(
        credentialId = credential.id,
        deviceId = credential.deviceId,
        node = node.toDomain(selected = true),
        expiresAtLabel = credential.expiresAt?.toDayMonthYearLabel().orEmpty(),
        subscriptionUrl = subscriptionUrl,
        protocol = `protocol`.orEmpty().toVpnProtocol(),
    )

/**
 * Only closedAt keeps the time of day; created and retention dates are shown as dates alone, and
 * each label is empty when its date is absent.
 */
private fun SupportTicketResponse.toDomain(): SupportTicketSnapshot =
    SupportTicketSnapshot(
        id = id,
        status = status,
        subject = subject.orEmpty(),
        createdAtLabel = createdAt?.toDayMonthYearLabel().orEmpty(),
        closedAtLabel = closedAt?.toDayMonthYearTimeLabel().orEmpty(),
        retentionUntilLabel = retentionUntil?.toDayMonthYearLabel().orEmpty(),
    )

private fun SupportTicketThreadResponse.toDomain(): SupportThreadSnapshot =
    SupportThreadSnapshot(
        ticket = ticket.toDomain(),
        messages = messages.map { it.toDomain() },
    )

private fun SupportTicketMessageResponse.toDomain(): SupportMessageSnapshot =
    run {
        // The author is computed once because both author and readByUser depend on it.
        val author = authorType.toSupportMessageAuthor()
        // A message counts as read by the user if it did not come from Admin, or if readByUserAt
        // is set; only admin messages without that timestamp count as unread.
        SupportMessageSnapshot(
            id = id,
            ticketId = ticketId,
            author = author,
            body = body,
            createdAtLabel = createdAt.toDayMonthYearLabel(),
            readByUser = readByUserAt != null || author != SupportMessageAuthor.Admin,
            attachments = attachments.orEmpty().map { it.toDomain() },
        )
    }

private fun SupportAttachmentResponse.toDomain(): SupportAttachmentSnapshot =
    SupportAttachmentSnapshot(
        id = id,
        ticketId = ticketId,
        messageId = messageId,
        fileName = fileName,
        contentType = contentType,
        fileSizeBytes = fileSizeBytes,
    )

// Drops test plans, sorts by duration and falls back to the built-in paid plans when nothing is left.
internal fun List<PlanSnapshot>.releaseVisiblePlans(): List<PlanSnapshot> =
    filterNot { plan ->
        plan.code == "fennevo_test_30d" ||
            plan.publicName.contains("test", ignoreCase = true)
    }.sortedBy { plan -> plan.durationDays }
        .ifEmpty { fallbackPaidPlans }

/**
 * Used only when the filtered server list is empty. The plans are already in ascending order of
 * duration, matching the sort applied to server plans.
 */
private val fallbackPaidPlans = listOf(
    PlanSnapshot("fennevo_30d", "Fennevo 30 дней", "199.00", "RUB", 30, 5, "Безлимитный трафик"),
    PlanSnapshot("fennevo_90d", "Fennevo 90 дней", "499.00", "RUB", 90, 5, "Безлимитный трафик"),
    PlanSnapshot("fennevo_180d", "Fennevo 180 дней", "899.00", "RUB", 180, 5, "Безлимитный трафик"),
    PlanSnapshot("fennevo_360d", "Fennevo 360 дней", "1599.00", "RUB", 360, 5, "Безлимитный трафик"),
)

/**
 * Keeps only the first ten characters, so a "yyyy-MM-ddTHH:mm:ss" timestamp becomes "dd-MM-yyyy".
 * Input without dashes at positions 4 and 7, or shorter than ten characters, comes back as its
 * first ten characters unchanged.
 */
private fun String.toDayMonthYearLabel(): String {
    val datePart = take(ISO_DATE_LENGTH)
    return if (datePart.length == ISO_DATE_LENGTH && datePart[4] == '-' && datePart[7] == '-') {
        val year = datePart.substring(0, 4)
        val month = datePart.substring(5, 7)
        val day = datePart.substring(8, 10)
        "$day-$month-$year"
    } else {
        datePart
    }
}

private fun String.toDayMonthYearTimeLabel(): String {
    val datePart = toDayMonthYearLabel()
    // drop(11) skips the date and the separator after it, so take(5) yields "HH:mm".
    val timePart = drop(11).take(5)
    // If the date label is blank or the string has fewer than five characters after position 11,
    // only the date label is returned.
    return if (datePart.isBlank() || timePart.length != 5) datePart else "$datePart $timePart"
}

/**
 * Spaces and dashes are removed only after trimming and uppercasing, so " ab-12 cd " becomes
 * "AB12CD", and "--" or null becomes null; other whitespace inside the code, such as tabs, is
 * kept.
 */
internal fun String?.toOptionalCode(): String? =
    this?.trim()
        ?.uppercase()
        ?.replace("-", "")
        ?.replace(" ", "")
        .orEmpty()
        .takeIf(String::isNotBlank)
