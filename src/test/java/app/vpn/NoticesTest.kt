/*
 * Runs MainViewModel against a BackendServer to check service announcements, the free-traffic
 * warning, and the cutoff when the free traffic runs out. Posted notifications are read through
 * Robolectric's shadow of the NotificationManager, and the inbox through notificationHistory
 * filtered by account. VPN events are injected by writing FennevoVpnService's static state flows.
 * Those flows and the DataStore outlive a test, so each test starts from a cleared store and
 * @After resets the flows and the store.
 */
package app.vpn

import android.app.NotificationManager
import android.os.Looper
import app.device.NetworkEnvironmentProbe
import app.device.DeviceIdentityProvider
import app.device.InstalledAppsProvider
import app.diagnostics.DiagnosticLogBuffer
import app.net.ConnectedEvent
import app.net.Disconnected
import app.net.VpnController
import app.net.VpnStats
import app.nodes.NodeLatencyProbe
import app.notifications.AnnouncementNotifier
import app.notifications.SubscriptionExpiryNotifier
import app.notifications.PaymentSuccessNotifier
import app.notifications.ReferralFriendNotifier
import app.notifications.SupportNotifier
import app.notifications.TrafficNotifier
import app.preferences.NotificationTemplate
import app.preferences.NotificationHistoryItem
import app.preferences.UserPreferencesStoreKt
import app.preferences.UserPreferences
import androidx.datastore.preferences.core.edit
import backend.BackendServer
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.fennevo.vpn.core.model.ApiResult
import ru.fennevo.vpn.core.model.ConnectionState
import ru.fennevo.vpn.core.model.EmailValidator
import ru.fennevo.vpn.core.model.ForceUpdatePolicy
import ru.fennevo.vpn.core.model.SmartConnectScorer
import ru.fennevo.vpn.core.model.TrafficQuotaMilestone
import ru.fennevo.vpn.core.network.FennevoApiClientFactory
import ru.fennevo.vpn.core.network.FennevoClientRepository
import ru.fennevo.vpn.core.vpn.FennevoVpnService

/** Announcements, the traffic notices and the free-traffic limit (issue 12) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class NoticesTest {
    private val server = BackendServer.start(0)
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Robolectric's shadow of this manager records what is posted, which the tests count and
     * inspect.
     */
    private val notifications = context.getSystemService(NotificationManager::class.java)
    private val preferences = UserPreferences(context)
    private val repository = FennevoClientRepository(FennevoApiClientFactory(server.baseUrl, OkHttpClient()).create()) {
        preferences.getAuthToken()
    }
    private lateinit var viewModel: MainViewModel

    /** The store is shared by the tests of this JVM, and every backend's first account is usr_1. */
    @Before
    fun forgetStoredNotices() = runBlocking<Unit> { UserPreferencesStoreKt.getDataStore(context).edit { it.clear() } }

    @After
    fun stop() {
        // The view model is stopped first so it does not react to the flow resets that follow.
        viewModel.scope.cancel()
        // These flows belong to the service class, not to a test instance, so a connected state
        // would otherwise carry into the next test.
        FennevoVpnService.vpnStateFlow.value = Disconnected
        FennevoVpnService.trafficStateFlow.value = VpnStats()
        server.stop()
        // The store is cleared again so later test classes do not inherit this class's notices.
        forgetStoredNotices()
    }

    private fun startViewModel() = MainViewModel(
        preferences, repository, VpnController(context), DeviceIdentityProvider(context), InstalledAppsProvider(context),
        NetworkEnvironmentProbe(context), DiagnosticLogBuffer(), AnnouncementNotifier(context), PaymentSuccessNotifier(context),
        ReferralFriendNotifier(context), SupportNotifier(context), SubscriptionExpiryNotifier(context), TrafficNotifier(context),
        EmailValidator(), ForceUpdatePolicy(), SmartConnectScorer(), NodeLatencyProbe(),
    ).also { viewModel = it }

    /**
     * Runs the main looper, tests the condition, sleeps 10 ms and gives up after 10 seconds.
     */
    private fun awaitState(condition: (VpnUiState) -> Boolean): VpnUiState {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition(viewModel.stateFlow.value)) return viewModel.stateFlow.value
            check(System.currentTimeMillis() < deadline) { "The state never matched: ${viewModel.stateFlow.value}" }
            Thread.sleep(10)
        }
    }

    private fun refreshed(): VpnUiState {
        // reconnectVpn = false keeps this refresh from touching the VPN. Waiting on the job's
        // completion rather than on a state field means the returned state reflects the whole
        // refresh.
        val job = viewModel.scope.launch { viewModel.refreshAll(reconnectVpn = false) }
        return awaitState { job.isCompleted }
    }

    /** An account made on the backend, its session stored as the app stores it after sign-in. */
    private fun signedIn(email: String) = runBlocking {
        repository.requestEmailCode(email)
        val session = (repository.verifyEmailCode(email, server.lastEmailCode(email)) as ApiResult.Success).value
        preferences.saveSession(session.accessToken, email)
        // Returns the account id so the inbox can be filtered to this account.
        session.account.id
    }

    /**
     * Filtering by account keeps other accounts' entries out of the single() and size checks.
     */
    private fun inbox(state: VpnUiState, accountId: String) =
        state.notificationHistory.map { it as NotificationHistoryItem }.filter { it.accountId == accountId }

    @Test
    fun anAnnouncementIsNotifiedOnceKeptInTheInboxAndStaysDismissed() {
        // Announced before sign-in, so the first refresh after start already sees it.
        server.announce("maintenance-12", "Maintenance tonight")
        val accountId = signedIn("announce@example.org")
        startViewModel()
        val state = awaitState { it.announcementId == "maintenance-12" && inbox(it, accountId).isNotEmpty() }
        assertEquals("Maintenance tonight", state.announcementMessage)
        assertEquals(NotificationTemplate.ServiceAnnouncement, inbox(state, accountId).single().template)
        assertEquals(1, shadowOf(notifications).allNotifications.size)

        // Swiped away, it is not posted again by the next refresh; the card stays until dismissed.
        notifications.cancelAll()
        assertEquals("maintenance-12", refreshed().announcementId)
        assertEquals(0, shadowOf(notifications).allNotifications.size)
        viewModel.dismissAnnouncement()
        awaitState { it.announcementId == null }

        // A new view model over the same store. The dismissal, the single inbox entry and the
        // already-posted state all come from storage, so nothing is shown, duplicated or posted
        // again.
        viewModel.scope.cancel()
        startViewModel()
        val restarted = awaitState { !it.loading && it.account != null }
        assertNull(restarted.announcementId)
        assertEquals(1, inbox(restarted, accountId).size)
        assertEquals(0, shadowOf(notifications).allNotifications.size)
    }

    @Test
    fun theTwoGigabyteWarningIsNotifiedOnce() {
        val accountId = signedIn("quota@example.org")
        // 3 GiB counted before start puts the account past the 2 GiB milestone on the first
        // refresh.
        server.addTraffic("quota@example.org", 3L shl 30)
        startViewModel()
        val state = awaitState { it.trafficQuotaNotification != null && inbox(it, accountId).isNotEmpty() }
        assertEquals(TrafficQuotaMilestone.TwoGigabytes, state.trafficQuotaNotification?.milestone)
        assertEquals(NotificationTemplate.TrafficTwoGigabytes, inbox(state, accountId).single().template)
        assertEquals("2 GB of free traffic used", shadowOf(shadowOf(notifications).allNotifications.single()).contentTitle)

        notifications.cancelAll()
        // One more MiB (1L shl 20) changes the usage, yet the refresh neither posts again nor
        // drops the card.
        server.addTraffic("quota@example.org", 1L shl 20)
        assertEquals(TrafficQuotaMilestone.TwoGigabytes, refreshed().trafficQuotaNotification?.milestone)
        assertEquals(0, shadowOf(notifications).allNotifications.size)
        viewModel.dismissTrafficQuotaNotification()
        awaitState { it.trafficQuotaNotification == null }
        // Once dismissed, the milestone does not come back with a further refresh.
        assertNull(refreshed().trafficQuotaNotification)
    }

    @Test
    fun usingUpTheFreeTrafficWhileConnectedStopsTheVpn() {
        signedIn("exhaust@example.org")
        startViewModel()
        awaitState { !it.loading && it.subscription != null }
        // Sets the service's state flow as the service would on connecting; the view model follows
        // it into Connected.
        FennevoVpnService.vpnStateFlow.value = ConnectedEvent("credential-1", "nl-ams-1", "Amsterdam", 0L)
        awaitState { it.vpnConnectionState == ConnectionState.Connected }

        // The service's monitor reports the connection's bytes; the backend has not counted them yet.
        FennevoVpnService.trafficStateFlow.value = VpnStats(3L shl 30, 2L shl 30, 600L, 0L, 0L)
        // The bytes reported through the flow push usage past the free limit on their own, with no
        // server refresh before the dialog.
        val state = awaitState { it.trafficLimitDialogVisible }
        assertEquals(UiNotice.TrafficLimitExceeded, state.notice)
        assertEquals(TrafficQuotaMilestone.Exhausted, state.trafficQuotaNotification?.milestone)
        // nextStartedService removes and returns the oldest intent recorded by startService. That
        // intent must be the stop request aimed at the VPN service class.
        val stop = shadowOf(context).nextStartedService
        assertEquals("ru.fennevo.vpn.core.vpn.action.STOP", stop.action)
        assertEquals(FennevoVpnService::class.java.name, stop.component?.className)
    }
}
