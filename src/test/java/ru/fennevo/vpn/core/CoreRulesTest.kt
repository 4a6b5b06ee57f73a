/*
 * Unit tests of the client's pure rules, run without Android: node scoring and recommendation, the
 * free-traffic limit and its milestones, update enforcement from remote configuration, e-mail
 * validation, mapping of HTTP and I/O failures to API errors, and filtering of plans for release
 * builds. Each test builds plain model values and checks the rule's output for normal and edge
 * inputs.
 */
package ru.fennevo.vpn.core

import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response
import ru.fennevo.vpn.core.model.ApiError
import ru.fennevo.vpn.core.model.EmailValidator
import ru.fennevo.vpn.core.model.FREE_TRAFFIC_WARNING_THRESHOLD_BYTES
import ru.fennevo.vpn.core.model.ForceUpdatePolicy
import ru.fennevo.vpn.core.model.HealthState
import ru.fennevo.vpn.core.model.PlanSnapshot
import ru.fennevo.vpn.core.model.RemoteConfig
import ru.fennevo.vpn.core.model.SmartConnectScorer
import ru.fennevo.vpn.core.model.SubscriptionSnapshot
import ru.fennevo.vpn.core.model.SubscriptionStatus
import ru.fennevo.vpn.core.model.TrafficQuotaMilestone
import ru.fennevo.vpn.core.model.VpnNode
import ru.fennevo.vpn.core.model.isTrafficLimitExhausted
import ru.fennevo.vpn.core.model.trafficQuotaMilestone
import ru.fennevo.vpn.core.network.NetworkErrorMapper
import ru.fennevo.vpn.core.network.releaseVisiblePlans

class CoreRulesTest {
    /**
     * Builds a node from the fields under test; country and region are fixed and recommended
     * starts false.
     */
    private fun node(code: String, health: HealthState, latency: Int?, load: Int?) =
        VpnNode(code = code, countryCode = "NL", region = "", latencyMs = latency, loadPercent = load, healthState = health, recommended = false)

    @Test
    fun smartConnectRecommendsTheLowestScoreForEntitledUsersOnly() {
        val scorer = SmartConnectScorer()
        val fast = node("nl-1", HealthState.Healthy, 80, 30)
        val busy = node("de-1", HealthState.Healthy, 40, 90)
        // A down node is not chosen, even with the best latency and load.
        val down = node("fi-1", HealthState.Down, 1, 0)
        val nodes = listOf(fast, busy, down)
        assertEquals(380, scorer.score(fast))
        assertEquals(fast, scorer.recommend(nodes, SubscriptionStatus.Active))
        // A recent failure costs 2000 points, so the other healthy node wins.
        assertEquals(busy, scorer.recommend(nodes, SubscriptionStatus.Free, setOf("nl-1")))
        // Expired users get no recommendation at all.
        assertNull(scorer.recommend(nodes, SubscriptionStatus.Expired))
        // Only the first node, the one recommend picks, is flagged.
        assertEquals(listOf(true, false, false), scorer.markRecommended(nodes, SubscriptionStatus.Active).map { it.recommended })
    }

    @Test
    fun freeTrafficLimitIsExhaustedAndWarnsAtTwoGigabytes() {
        val gib = 1024L * 1024 * 1024
        val free = SubscriptionSnapshot(planName = "Free", status = SubscriptionStatus.Free, expiresAtLabel = "", maxDevices = 1, activeDevices = 0, trafficLimitBytes = 5 * gib, trafficUsedPeriodBytes = gib)
        // 1 GiB used of a 5 GiB limit is not exhausted.
        assertFalse(isTrafficLimitExhausted(free))
        // Local usage counts when it is larger than the server's figure.
        assertTrue(isTrafficLimitExhausted(free, extraBytes = 5 * gib))
        // A remaining figure of zero is enough on its own, with used still at 1 GiB.
        assertTrue(isTrafficLimitExhausted(free.copy(trafficRemainingPeriodBytes = 0)))
        // Active status or unlimited traffic lifts the limit, even at 9 GiB used.
        assertFalse(isTrafficLimitExhausted(free.copy(status = SubscriptionStatus.Active, trafficUsedPeriodBytes = 9 * gib)))
        assertFalse(isTrafficLimitExhausted(free.copy(unlimitedTraffic = true, trafficUsedPeriodBytes = 9 * gib)))
        assertNull(trafficQuotaMilestone(free, 0))
        assertEquals(TrafficQuotaMilestone.TwoGigabytes, trafficQuotaMilestone(free, FREE_TRAFFIC_WARNING_THRESHOLD_BYTES))
        // 6 GiB is past the 5 GiB limit, so the milestone is Exhausted rather than the warning.
        assertEquals(TrafficQuotaMilestone.Exhausted, trafficQuotaMilestone(free, 6 * gib))
    }

    private fun config(mode: String, min: String = "0.1.0", minCode: Int = 0, latest: String = "0.2.0", latestCode: Int = 0) =
        RemoteConfig(min, minCode, latest, latestCode, mode, "", "", null, "current", null, null, null, "https://download", emptyList(), "")

    @Test
    fun updateIsForcedBelowTheMinimumOrInForceModeAndOfferedInSoftMode() {
        val policy = ForceUpdatePolicy()
        // The mode is none, yet 0.1.62 is below the minimum 0.2, so the update is required and
        // uses the config's download URL.
        val below = policy.evaluate("0.1.62", 0, config("none", min = "0.2"))
        assertTrue(below.required)
        assertEquals("https://download", below.downloadUrl)
        // Upper-case FORCE is accepted as force mode.
        assertTrue(policy.evaluate("0.1.62", 0, config("FORCE")).required)
        val soft = policy.evaluate("0.1.62", 0, config("soft"))
        assertFalse(soft.required)
        assertTrue(soft.available)
        // With mode none nothing is offered, although 0.2.0 is newer.
        assertFalse(policy.evaluate("0.1.62", 0, config("none")).available)
        // Version codes decide when both are positive: "1.2-beta" names do not matter then.
        assertFalse(policy.evaluate("0.1.62", 162, config("soft", latest = "9.9", latestCode = 162)).available)
        // Force mode requires the update only for an older build, and 0.2.0-beta does not count as
        // older than 0.2.
        assertFalse(policy.evaluate("0.2.0-beta", 0, config("force", latest = "0.2")).required)
    }

    @Test
    fun emailValidationNeedsAnAtADotAfterItAndNoSpacesOrSpecials() {
        val validator = EmailValidator()
        // Surrounding spaces are ignored, and a plus sign in the local part is allowed.
        assertTrue(validator.isValid("  user.name+tag@mail.example.org "))
        assertFalse(validator.isValid("user@example"))
        assertFalse(validator.isValid("@example.org"))
        assertFalse(validator.isValid("user@example."))
        assertFalse(validator.isValid("us er@example.org"))
        assertFalse(validator.isValid("user<x>@example.org"))
    }

    private fun httpError(status: Int, body: String) =
        HttpException(Response.error<Any>(status, body.toResponseBody()))

    @Test
    fun httpErrorsMapToApiErrorsWithTheDetailCode() {
        val mapper = NetworkErrorMapper.INSTANCE
        // An empty 401 body still maps to Unauthorized, because the status alone decides.
        assertEquals(ApiError.Unauthorized, mapper.map(httpError(401, "")))
        assertEquals(ApiError.Forbidden, mapper.map(httpError(403, """{"detail":{"code":"other"}}""")))
        // A 403 becomes Conflict only for this detail code; any other code stays Forbidden.
        assertEquals(ApiError.Conflict("traffic_limit_exceeded"), mapper.map(httpError(403, """{"detail":{"code":"traffic_limit_exceeded"}}""")))
        assertEquals(ApiError.InvalidInput("referral_code_invalid"), mapper.map(httpError(422, """{"detail":{"code":"referral_code_invalid"}}""")))
        // A string detail carries no code, so the code is null; an unparsable body at 503 gives
        // null in the same way.
        assertEquals(ApiError.RateLimited(null), mapper.map(httpError(429, """{"detail":"slow down"}""")))
        assertEquals(ApiError.Unavailable(null), mapper.map(httpError(503, "not json")))
        assertEquals(ApiError.Server(null), mapper.map(httpError(501, "")))
        // SocketTimeoutException is itself an IOException, so it must map to Timeout before the
        // general Offline case.
        assertEquals(ApiError.Timeout, mapper.map(java.net.SocketTimeoutException()))
        assertEquals(ApiError.Offline, mapper.map(java.io.IOException()))
    }

    @Test
    fun releasePlansDropTestPlansSortByDaysAndFallBackWhenNoneAreLeft() {
        fun plan(code: String, name: String, days: Int) = PlanSnapshot(code, name, "1", "RUB", days, 1, "")
        val plans = listOf(plan("year", "Year", 360), plan("fennevo_test_30d", "Month", 30), plan("m", "Test month", 30), plan("q", "Quarter", 90))
        // Plans marked as test by code or by name, in either letter case, are dropped, and the
        // rest are sorted by days, 90 before 360.
        assertEquals(listOf("q", "year"), plans.releaseVisiblePlans().map { it.code })
        // When filtering leaves nothing, a fallback list of 30, 90, 180 and 360 day plans is
        // returned.
        assertEquals(listOf(30, 90, 180, 360), listOf(plan("t", "TEST", 30)).releaseVisiblePlans().map { it.durationDays })
    }
}
