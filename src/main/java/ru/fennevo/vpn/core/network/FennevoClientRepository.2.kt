package ru.fennevo.vpn.core.network

import ru.fennevo.vpn.core.model.AccountProfile
import ru.fennevo.vpn.core.model.AndroidDownloadManifest
import ru.fennevo.vpn.core.model.DeviceSnapshot
import ru.fennevo.vpn.core.model.EmailAuthSession
import ru.fennevo.vpn.core.model.EmailCodeDelivery
import ru.fennevo.vpn.core.model.PaymentMethodSnapshot
import ru.fennevo.vpn.core.model.PaymentSnapshot
import ru.fennevo.vpn.core.model.PlanSnapshot
import ru.fennevo.vpn.core.model.PromoRedemptionSnapshot
import ru.fennevo.vpn.core.model.ReferralSummary
import ru.fennevo.vpn.core.model.RemoteConfig
import ru.fennevo.vpn.core.model.SubscriptionSnapshot
import ru.fennevo.vpn.core.model.SupportAttachmentSnapshot
import ru.fennevo.vpn.core.model.SupportMessageAuthor
import ru.fennevo.vpn.core.model.SupportMessageSnapshot
import ru.fennevo.vpn.core.model.SupportThreadSnapshot
import ru.fennevo.vpn.core.model.SupportTicketSnapshot
import ru.fennevo.vpn.core.model.VpnCredentialIssue
import ru.fennevo.vpn.core.model.VpnNode
import ru.fennevo.vpn.core.model.toHealthState
import ru.fennevo.vpn.core.model.toSubscriptionStatus
import ru.fennevo.vpn.core.model.toSupportMessageAuthor
import ru.fennevo.vpn.core.model.toVpnProtocol

private const val ISO_DATE_LENGTH = 10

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

private fun AuthSessionResponse.toDomain(): EmailAuthSession =
    EmailAuthSession(
        accessToken = accessToken,
        user = user.toDomain(),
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

private fun SubscriptionStatusResponse.toDomain(): SubscriptionSnapshot =
    SubscriptionSnapshot(
        planName = plan?.publicName ?: "Fennevo",
        status = status.toSubscriptionStatus(),
        expiresAtLabel = expiresAt?.toDayMonthYearLabel().orEmpty(),
        expiresAtIso = expiresAt,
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

private fun PromoRedeemResponse.toDomain(): PromoRedemptionSnapshot =
    PromoRedemptionSnapshot(
        promoCode = promoCode,
        extensionDays = extensionDays,
        subscriptionExpiresAtLabel = subscriptionExpiresAt.toDayMonthYearLabel(),
    )

internal fun VpnNodeResponse.toDomain(selected: Boolean): VpnNode =
    VpnNode(
        nodeId = id,
        code = code,
        countryCode = countryCode,
        region = region,
        hostname = hostname,
        latencyMs = latencyMs,
        loadPercent = loadPercent,
        healthState = healthState.toHealthState(),
        selected = selected,
    )

private fun PaymentResponse.toDomain(): PaymentSnapshot =
    PaymentSnapshot(
        id = id,
        amount = amount,
        currency = currency,
        status = status,
        confirmationUrl = confirmationUrl,
    )

private fun PaymentMethodResponse.toDomain(): PaymentMethodSnapshot =
    PaymentMethodSnapshot(
        code = code.trim(),
        title = title.trim(),
        currency = currency?.trim()?.takeIf(String::isNotBlank),
        paymentSystemId = paymentSystemId,
        group = group?.trim()?.lowercase()?.takeIf(String::isNotBlank) ?: "other",
        enabled = enabled ?: true,
    )

private fun VpnCredentialIssueResponse.toDomain(): VpnCredentialIssue =
    VpnCredentialIssue(
        credentialId = credential.id,
        deviceId = credential.deviceId,
        node = node.toDomain(selected = true),
        expiresAtLabel = credential.expiresAt?.toDayMonthYearLabel().orEmpty(),
        subscriptionUrl = subscriptionUrl,
        protocol = `protocol`.orEmpty().toVpnProtocol(),
    )

private fun SupportTicketResponse.toDomain(): SupportTicketSnapshot =
    SupportTicketSnapshot(
        ticketId = id,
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
        val author = authorType.toSupportMessageAuthor()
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
 * Shown only when the server list is empty after test plans are removed. Argument order follows
 * the PlanSnapshot constructor: code, name, price, currency, days, max devices, traffic policy.
 */
private val fallbackPaidPlans = listOf(
    PlanSnapshot("fennevo_30d", "Fennevo 30 дней", "199.00", "RUB", 30, 5, "Безлимитный трафик"),
    PlanSnapshot("fennevo_90d", "Fennevo 90 дней", "499.00", "RUB", 90, 5, "Безлимитный трафик"),
    PlanSnapshot("fennevo_180d", "Fennevo 180 дней", "899.00", "RUB", 180, 5, "Безлимитный трафик"),
    PlanSnapshot("fennevo_360d", "Fennevo 360 дней", "1599.00", "RUB", 360, 5, "Безлимитный трафик"),
)

/**
 * Reorders an ISO "YYYY-MM-DD..." prefix into "DD-MM-YYYY" and drops anything after the date.
 * Input that is shorter than 10 chars or lacks dashes at index 4 and 7 comes back as its first 10
 * chars, unchanged. An empty string stays empty.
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
    // Chars 11..15 are "HH:mm" when the input is "YYYY-MM-DDTHH:mm...". The time is appended only
    // when all 5 chars exist and the date part is not blank, so a bare date yields just the date
    // label.
    val timePart = drop(11).take(5)
    return if (datePart.isBlank() || timePart.length != 5) datePart else "$datePart $timePart"
}

/**
 * Trims, uppercases and strips dashes and spaces, so " ab-12 " becomes "AB12". Null, blank, or
 * input made only of dashes and spaces all yield null.
 */
internal fun String?.toOptionalCode(): String? =
    this?.trim()
        ?.uppercase()
        ?.replace("-", "")
        ?.replace(" ", "")
        .orEmpty()
        .takeIf(String::isNotBlank)
