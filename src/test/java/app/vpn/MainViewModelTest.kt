/*
 * Drives MainViewModel with real dependencies against a BackendServer, pumping the Robolectric
 * main looper so its coroutines run as they would on the UI thread. Each test first prepares the
 * shared DataStore (a stored session, signed out, or acceptance flags removed), then starts the
 * view model. Actions are launched on viewModel.scope, and awaitState polls stateFlow until a
 * condition holds.
 */
package app.vpn

import android.os.Looper
import androidx.datastore.preferences.core.edit
import app.device.NetworkEnvironmentProbe
import app.device.DeviceIdentityProvider
import app.device.InstalledAppsProvider
import app.diagnostics.DiagnosticLogBuffer
import app.net.VpnController
import app.nodes.NodeLatencyProbe
import app.notifications.AnnouncementNotifier
import app.notifications.SubscriptionExpiryNotifier
import app.notifications.PaymentSuccessNotifier
import app.notifications.ReferralFriendNotifier
import app.notifications.SupportNotifier
import app.notifications.TrafficNotifier
import app.preferences.UserPreferencesStoreKt
import app.preferences.UserPreferences
import backend.BackendServer
import java.time.Duration
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.fennevo.vpn.core.model.ApiResult
import ru.fennevo.vpn.core.model.EmailValidator
import ru.fennevo.vpn.core.model.ForceUpdatePolicy
import ru.fennevo.vpn.core.model.SmartConnectScorer
import ru.fennevo.vpn.core.model.SubscriptionStatus
import ru.fennevo.vpn.core.model.TrafficQuotaMilestone
import ru.fennevo.vpn.core.model.VpnNode
import ru.fennevo.vpn.core.network.FennevoApiClientFactory
import ru.fennevo.vpn.core.network.FennevoClientRepository

/** The view model's jobs of issue 6 against the backend stand-in, on the main looper as in the app. */
@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {
    private val server = BackendServer.start(0)
    private val context = RuntimeEnvironment.getApplication()
    private val preferences = UserPreferences(context)
    private val api = FennevoApiClientFactory(server.baseUrl, OkHttpClient()).create()
    /**
     * The token is read on every request, so saveSession and clearSession take effect without
     * rebuilding the repository.
     */
    private val repository = FennevoClientRepository(api) { preferences.getAuthToken() }
    private lateinit var viewModel: MainViewModel

    @After
    fun stop() {
        // Cancelling the scope stops the view model's jobs before the server goes away. The
        // isInitialized check avoids reading an unset lateinit.
        if (::viewModel.isInitialized) viewModel.scope.cancel()
        server.stop()
    }

    private fun startViewModel() = MainViewModel(
        preferences, repository, VpnController(context), DeviceIdentityProvider(context), InstalledAppsProvider(context),
        NetworkEnvironmentProbe(context), DiagnosticLogBuffer(), AnnouncementNotifier(context), PaymentSuccessNotifier(context),
        ReferralFriendNotifier(context), SupportNotifier(context), SubscriptionExpiryNotifier(context), TrafficNotifier(context),
        EmailValidator(), ForceUpdatePolicy(), SmartConnectScorer(), NodeLatencyProbe(),
    ).also { viewModel = it }

    /** Runs the main looper (and with it the view model's coroutines) until the state matches. */
    private fun awaitState(condition: (VpnUiState) -> Boolean): VpnUiState {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            // idle() runs everything queued on the main looper, so coroutines resumed there after
            // network replies move on. The 10 ms sleep gives the HTTP threads time between rounds.
            shadowOf(Looper.getMainLooper()).idle()
            val state = viewModel.stateFlow.value
            if (condition(state)) return state
            // After 10 seconds without a match, check throws with the last state in its message.
            check(System.currentTimeMillis() < deadline) { "The state never matched: $state" }
            Thread.sleep(10)
        }
    }

    /** An account made on the backend, its session stored as the app stores it after sign-in. */
    private fun storedSession(email: String) = runBlocking {
        repository.requestEmailCode(email)
        // lastEmailCode reads the code the server issued for this address, so sign-in needs no
        // mail.
        val session = (repository.verifyEmailCode(email, server.lastEmailCode(email)) as ApiResult.Success).value
        preferences.saveSession(session.accessToken, email)
        session.account
    }

    private fun signedOut() = runBlocking { preferences.clearSession() }

    @Test
    fun startPublishesTheStoredSessionAndRefreshesEverything() {
        val account = storedSession("start@example.org")
        startViewModel()
        // Waiting on all these fields, with refreshing false, keeps the assertions from running on
        // a partly filled state.
        val state = awaitState { it.account != null && it.referralSummary != null && it.forceUpdate != null && !it.refreshing }
        assertEquals("start@example.org", state.session.contactEmail)
        assertEquals(account, state.account)
        assertEquals(SubscriptionStatus.Free, state.subscription?.status)
        assertTrue(state.plans.isNotEmpty() && state.paymentMethods.isNotEmpty())
        // The inactive node is dropped, and the free subscription gets a recommendation.
        assertEquals(listOf("nl-ams-1", "de-fra-1", "fi-hel-1"), state.nodes.map { (it as VpnNode).code })
        assertEquals(1, state.nodes.count { (it as VpnNode).recommended })
        assertEquals("0.1.63", state.forceUpdate?.latestVersion)
        assertFalse(state.loading)
    }

    @Test
    fun onboardingAndVpnDisclosureAreAcceptedIntoTheStoredSession() {
        // Starts signed out and without either acceptance, whatever earlier tests stored.
        signedOut()
        forgetAcceptance()
        startViewModel()
        awaitState { !it.refreshing && !it.loading }
        viewModel.acceptOnboarding()
        awaitState { it.session.onboardingAccepted }
        // Accepting onboarding leaves the VPN disclosure unaccepted; the two flags are set
        // separately.
        assertFalse(viewModel.stateFlow.value.session.vpnDisclosureAccepted)
        viewModel.acceptVpnDisclosure()
        awaitState { it.session.vpnDisclosureAccepted }
        // Reads the store itself, so the acceptance is known to be persisted and not only held in
        // the UI state.
        assertTrue(runBlocking { preferences.vpnDisclosureAcceptedFlow.first() })
        // The store is shared by the tests of this JVM.
        forgetAcceptance()
    }

    private fun forgetAcceptance() = runBlocking {
        // Both keys are removed in one edit. The test then relies on a missing key reading as not
        // accepted.
        UserPreferencesStoreKt.getDataStore(context).edit {
            it.remove(UserPreferences.onboardingAccepted)
            it.remove(UserPreferences.vpnDisclosureAccepted)
        }
    }

    @Test
    fun signsInWithTheEmailedCodeAndAReferralCode() {
        // The friend who invites: an account with its own referral code.
        var friendToken: String? = null
        // This repository reads friendToken on every call, so once the token is assigned, the
        // referral summary is fetched as the friend.
        val friend = FennevoClientRepository(api) { friendToken }
        val referralCode = runBlocking {
            friend.requestEmailCode("friend@example.org")
            friendToken = (friend.verifyEmailCode("friend@example.org", server.lastEmailCode("friend@example.org")) as ApiResult.Success).value.accessToken
            (friend.referralSummary() as ApiResult.Success).value.referralCode
        }
        signedOut()
        startViewModel()
        awaitState { !it.refreshing && !it.loading }

        // The address goes in padded and mixed-case, but the code is then looked up under the
        // lower-case form. So the address reaches the server in that form.
        viewModel.scope.launch { viewModel.sendEmailCode(" New@Example.org ", referralCode) }
        awaitState { it.emailCodeRequested && !it.authBusy }
        viewModel.scope.launch { viewModel.verifyEmail("new@example.org", server.lastEmailCode("new@example.org"), referralCode) }
        val state = awaitState { it.session.hasAuthToken && it.referralSummary != null && !it.refreshing }

        assertEquals("new@example.org", state.account?.contactEmail)
        assertFalse(state.emailCodeRequested)
        // The friend's summary now counts the new account, so the referral code travelled with the
        // sign-in.
        assertEquals(1, runBlocking { (friend.referralSummary() as ApiResult.Success).value.invitedCount })
    }

    @Test
    fun signInProblemsBecomeTheirNotices() {
        signedOut()
        startViewModel()
        awaitState { !it.refreshing && !it.loading }
        // Clears the last notice, runs the action, and waits for either a new notice or an
        // accepted code request. A null result therefore means the request was accepted.
        fun notice(action: suspend () -> Unit): UiNotice? {
            viewModel.clearNotice()
            viewModel.scope.launch { action() }
            return awaitState { it.notice != null || (it.emailCodeRequested && !it.authBusy) }.notice
        }

        // Checked on the device: nothing is sent for an address that cannot be one.
        assertEquals(UiNotice.InvalidEmail, notice { viewModel.sendEmailCode("no-at-sign.example.org", "") })
        // An unknown referral code is refused. The rate-limit count below shows that this refusal
        // does not use up one of the five codes.
        assertEquals(UiNotice.ReferralCodeInvalid, notice { viewModel.sendEmailCode("late@example.org", "NOSUCHCODE") })
        // With an empty referral code the first code is sent. The four below make five, and the
        // sixth is refused.
        assertEquals(null, notice { viewModel.sendEmailCode("late@example.org", "") })
        // A wrong code gives its own notice and stores no token.
        assertEquals(UiNotice.EmailCodeInvalid, notice { viewModel.verifyEmail("late@example.org", "000000", "") })
        assertFalse(viewModel.stateFlow.value.session.hasAuthToken)
        // The backend sends at most five codes to one address in ten minutes.
        repeat(4) { assertEquals(null, notice { viewModel.sendEmailCode("late@example.org", "") }) }
        assertEquals(UiNotice.EmailCodeRateLimited, notice { viewModel.sendEmailCode("late@example.org", "") })
        // The busy flag is released after a refused request too.
        assertFalse(viewModel.stateFlow.value.authBusy)
    }

    @Test
    fun refreshesOnResumeAndPeriodically() {
        storedSession("usage@example.org")
        startViewModel()
        awaitState { it.subscription != null && !it.refreshing }

        // 3 GiB (3L shl 30 = 3,221,225,472 bytes) is counted on the server before the manual
        // refresh.
        server.addTraffic("usage@example.org", 3L shl 30)
        viewModel.refreshInBackground()
        // Past 2 GiB of the free traffic, the warning milestone is shown.
        val state = awaitState { it.trafficQuotaNotification != null }
        assertEquals(TrafficQuotaMilestone.TwoGigabytes, state.trafficQuotaNotification?.milestone)
        assertEquals(3L shl 30, state.subscription?.trafficUsedPeriodBytes)

        server.addTraffic("usage@example.org", 1L shl 30)
        // Fourteen minutes of looper time bring no periodic refresh, so the extra GiB is not seen
        // yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(14))
        assertEquals(3L shl 30, viewModel.stateFlow.value.subscription?.trafficUsedPeriodBytes)
        // Two more minutes, 16 in all, bring the timed refresh. shl binds tighter than ==, so the
        // wait compares with 4 GiB.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2))
        awaitState { it.subscription?.trafficUsedPeriodBytes == 4L shl 30 && !it.refreshing }
    }

    @Test
    fun selectsOnlyRussianOrEnglish() {
        signedOut()
        startViewModel()
        awaitState { !it.loading }
        viewModel.scope.launch { viewModel.selectLanguage("ru") }
        awaitState { it.selectedLanguage == "ru" }
        // A padded, upper-case tag with a region is stored as the bare lower-case language.
        viewModel.scope.launch { viewModel.selectLanguage(" EN-gb ") }
        awaitState { it.selectedLanguage == "en" }
        assertEquals("en", runBlocking { preferences.selectedLanguageFlow.first() })
    }
}
