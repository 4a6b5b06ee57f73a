/*
 * Decides, for free subscriptions with a traffic cap, whether the cap is spent and whether a
 * warning threshold has been crossed. trafficQuotaMilestone calls isTrafficLimitExhausted, which
 * calls isLimitedFreeTraffic; both treat a null snapshot as having no limit.
 */
package ru.fennevo.vpn.core.model

/** Порог предупреждения о трафике для бесплатного тарифа с лимитом (2 × 1024³ байт). */
const val FREE_TRAFFIC_WARNING_THRESHOLD_BYTES: Long = 2L * 1024 * 1024 * 1024

/**
 * Usage is the larger of the two counts, not their sum, with negatives floored at zero; a base of
 * 1 GiB and extraBytes of 3 GiB yields 3 GiB.
 */
fun effectiveTrafficUsedPeriodBytes(snapshot: SubscriptionSnapshot?, extraBytes: Long): Long {
    if (snapshot == null) return extraBytes.coerceAtLeast(0L)
    val base = snapshot.trafficUsedPeriodBytes.coerceAtLeast(0L)
    return maxOf(base, extraBytes.coerceAtLeast(0L))
}

fun isLimitedFreeTraffic(snapshot: SubscriptionSnapshot?): Boolean {
    return snapshot?.status == SubscriptionStatus.Free && !snapshot.unlimitedTraffic
}

fun isTrafficLimitExhausted(snapshot: SubscriptionSnapshot?, extraBytes: Long = 0L): Boolean {
    if (snapshot == null || !isLimitedFreeTraffic(snapshot)) return false
    val remaining = snapshot.trafficRemainingPeriodBytes
    if (remaining != null && remaining <= 0L) return true
    val limit = snapshot.trafficLimitBytes ?: return false
    if (limit <= 0L) return true
    return effectiveTrafficUsedPeriodBytes(snapshot, extraBytes) >= limit
}

fun trafficQuotaMilestone(
    snapshot: SubscriptionSnapshot?,
    extraBytes: Long,
    milestoneBytes: Long = FREE_TRAFFIC_WARNING_THRESHOLD_BYTES,
): TrafficQuotaMilestone? {
    if (snapshot == null || !isLimitedFreeTraffic(snapshot)) return null
    if (isTrafficLimitExhausted(snapshot, extraBytes)) return TrafficQuotaMilestone.Exhausted
    val limit = snapshot.trafficLimitBytes ?: return null
    // A threshold at or above the limit is skipped, so with the default 2 GiB threshold and a 2
    // GiB limit only Exhausted can be returned.
    if (milestoneBytes <= 0L || milestoneBytes >= limit) return null
    return if (effectiveTrafficUsedPeriodBytes(snapshot, extraBytes) >= milestoneBytes) {
        TrafficQuotaMilestone.TwoGigabytes
    } else {
        null
    }
}
