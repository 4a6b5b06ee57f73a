/*
 * Tests VPN connect and disconnect from MainViewModel down to the service: VpnController's
 * startService intents are captured by Robolectric, then handed by hand to a FennevoVpnService
 * built with Robolectric. ShadowVpnBuilder records the tunnel that the service establishes. Each
 * test signs in, picks the node and protocol, and then checks the START and STOP intents, the
 * stored active credential id, and the subscription panel's reply for the credential's URL.
 * Process-wide state is reset around every test: the service's static vpnStateFlow in setUp, and
 * the shared DataStore in stop.
 */
package app.vpn

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.datastore.preferences.core.edit
import app.device.NetworkEnvironmentProbe
import app.device.DeviceIdentityProvider
import app.device.InstalledAppsProvider
import app.diagnostics.DiagnosticLogBuffer
import app.net.Disconnected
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
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowTrafficStats
import org.robolectric.shadows.ShadowVpnService
import ru.fennevo.vpn.core.model.ApiResult
import ru.fennevo.vpn.core.model.ConnectionState
import ru.fennevo.vpn.core.model.EmailValidator
import ru.fennevo.vpn.core.model.ForceUpdatePolicy
import ru.fennevo.vpn.core.model.SmartConnectScorer
import ru.fennevo.vpn.core.model.SubscriptionStatus
import ru.fennevo.vpn.core.model.VpnProtocol
import ru.fennevo.vpn.core.network.FennevoApiClientFactory
import ru.fennevo.vpn.core.network.FennevoClientRepository
import ru.fennevo.vpn.core.vpn.FennevoVpnService
import ru.fennevo.vpn.core.vpn.ShadowVpnBuilder

/** Connect and disconnect from the view model, through the VPN service and engine, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowVpnBuilder::class])
class VpnConnectTest {
    /**
     * These fields are built again for each test instance, so every test has its own server and
     * repository.
     */
    private val server = BackendServer.start(0)
    private val app = RuntimeEnvironment.getApplication()
    private val preferences = UserPreferences(app)
    /**
     * The auth token is read from the preferences through this lambda, so it is the session saved
     * in startSignedIn.
     */
    private val repository = FennevoClientRepository(FennevoApiClientFactory(server.baseUrl, OkHttpClient()).create()) { preferences.getAuthToken() }
    private lateinit var viewModel: MainViewModel

    @Before
    fun setUp() {
        // A null prepare result means VpnService.prepare reports that consent is already given, so
        // connecting does not stop at the system consent activity.
        ShadowVpnService.setPrepareResult(null)
        // vpnStateFlow is static on the service class and outlives a test, so each test starts
        // from Disconnected.
        FennevoVpnService.vpnStateFlow.value = Disconnected
        // The launcher activity the service's notification opens.
        val launcher = ComponentName(app, "ru.fennevo.vpn.MainActivity")
        // Robolectric's package manager knows no activities until they are added. This registers
        // the launcher activity so that a lookup of the launch intent resolves.
        shadowOf(app.packageManager).addActivityIfNotPresent(launcher)
        shadowOf(app.packageManager).addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    @After
    fun stop() {
        // Every test calls startSignedIn before anything else, which sets viewModel before this
        // reads it.
        viewModel.scope.cancel()
        server.stop()
        // The store is shared by the tests of this JVM.
        runBlocking { UserPreferencesStoreKt.getDataStore(app).edit { it.clear() } }
    }

    /** Runs the main looper (the view model's and the service's coroutines) until [value] gives one. */
    private fun <T : Any> await(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            // Returns the first non-null value. When value reads nextStartedService, each call
            // consumes one queued intent, so a second await sees the next intent.
            value()?.let { return it }
            check(System.currentTimeMillis() < deadline) { "Never came; the state is ${viewModel.stateFlow.value}" }
            Thread.sleep(10)
        }
    }

    /**
     * takeIf turns "condition not yet met" into null, which keeps await polling.
     */
    private fun awaitState(condition: (VpnUiState) -> Boolean) = await { viewModel.stateFlow.value.takeIf(condition) }

    /**
     * first() reads the current stored credential id; it is null when no credential is active.
     */
    private fun storedCredential() = runBlocking { preferences.activeVpnCredentialIdFlow.first() }

    /** A signed-in account that accepted the VPN disclosure; the view model starts on it, node and protocol chosen. */
    private fun startSignedIn(email: String, protocol: VpnProtocol) {
        runBlocking {
            repository.requestEmailCode(email)
            preferences.saveSession((repository.verifyEmailCode(email, server.lastEmailCode(email)) as ApiResult.Success).value.accessToken, email)
            // The disclosure is accepted ahead of time, so the view model starts with it already
            // accepted.
            preferences.acceptVpnDisclosure()
        }
        viewModel = MainViewModel(
            preferences, repository, VpnController(app), DeviceIdentityProvider(app), InstalledAppsProvider(app),
            NetworkEnvironmentProbe(app), DiagnosticLogBuffer(), AnnouncementNotifier(app), PaymentSuccessNotifier(app),
            ReferralFriendNotifier(app), SupportNotifier(app), SubscriptionExpiryNotifier(app), TrafficNotifier(app),
            EmailValidator(), ForceUpdatePolicy(), SmartConnectScorer(), NodeLatencyProbe(),
        )
        // A node is selected only after the node list and the account have loaded and the refresh
        // has ended.
        awaitState { it.nodes.isNotEmpty() && it.account != null && !it.refreshing }
        viewModel.selectNode("fi-hel-1")
        viewModel.selectVpnProtocol(protocol)
        // The selections are applied asynchronously, so the wait confirms that both reached the
        // state.
        awaitState { it.selectedNodeCode == "fi-hel-1" && it.selectedVpnProtocol == protocol }
    }

    /** The connect button (MainActivity's ToggleVpnConnection), and the START it sends run by the VPN service. */
    private fun connect(): Pair<FennevoVpnService, Intent> {
        // The second argument of ToggleVpnConnection is passed as null, as the connect button
        // passes it here.
        viewModel.scope.launch(block = ToggleVpnConnection(viewModel, null))
        val start = await { shadowOf(app).nextStartedService }
        // create() and startCommand(0, 1) run onCreate and onStartCommand with the captured START
        // intent as startId 1. Later intents go to the same instance with higher startIds.
        val service = Robolectric.buildService(FennevoVpnService::class.java, start).create().startCommand(0, 1).get()
        awaitState { it.vpnConnectionState == ConnectionState.Connected }
        return service to start
    }

    /** The subscription panel's answer for a credential's URL: its sing-box config, or 404 once revoked. */
    private fun panel(url: String): String = (URL("$url?format=sing-box").openConnection() as HttpURLConnection)
        .run { if (responseCode == 200) inputStream.reader().readText() else "$responseCode" }

    @Test
    fun connectsWithACredentialForTheChosenNodeAndProtocolAndDisconnectRevokesIt() {
        startSignedIn("connect@example.org", VpnProtocol.Vless)
        // This receive counter is the baseline before the tunnel starts, so the later 5000 gives a
        // traffic delta of 4000.
        ShadowTrafficStats.setTotalRxBytes(1000)
        val (service, start) = connect()
        assertEquals("ru.fennevo.vpn.core.vpn.action.START", start.action)
        assertEquals(storedCredential(), viewModel.connectedCredentialId)
        // The session name recorded by ShadowVpnBuilder comes from the selected node code.
        assertEquals("Fennevo fi-hel-1", ShadowVpnBuilder.established?.session)
        val url = start.getStringExtra("subscription_url")!!
        // The panel config must match the chosen protocol (vless) and the chosen node's host.
        assertTrue(panel(url).let { "\"type\":\"vless\"" in it && "fi-hel-1.fennevo.example" in it })

        // The tunnel's traffic reaches the state and the free-traffic count.
        ShadowTrafficStats.setTotalRxBytes(5000)
        // idleFor moves the main looper's clock forward two seconds, so work that is delayed by up
        // to that much runs now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // 5000 minus the 1000 baseline is 4000, which must show both in the tunnel stats and in
        // the free-traffic count.
        awaitState { it.vpnStats.rxBytes == 4000L && it.localTrafficUsedPeriodBytes == 4000L }

        viewModel.scope.launch(block = ToggleVpnConnection(viewModel, null))
        // The second toggle queues a STOP intent. It is handed to the same service instance as
        // startId 2 without checking its action.
        service.onStartCommand(await { shadowOf(app).nextStartedService }, 0, 2)
        awaitState { it.vpnConnectionState == ConnectionState.Disconnected }
        // The credential is cleared asynchronously after the disconnect. Unit.takeIf gives a
        // non-null value only once the stored id is null.
        await { Unit.takeIf { storedCredential() == null } }
        // After revocation the panel answers 404 for the old credential's URL.
        assertEquals("404", panel(url))
    }

    @Test
    fun protocolSwitchWaitsForTheTunnelToStopBeforeItReconnects() {
        startSignedIn("switch@example.org", VpnProtocol.Vless)
        val (service, start) = connect()
        // Changing the protocol while connected must first stop the tunnel, so the first intent
        // queued is a STOP.
        viewModel.selectVpnProtocol(VpnProtocol.Hysteria2)
        val stop = await { shadowOf(app).nextStartedService }
        assertEquals("ru.fennevo.vpn.core.vpn.action.STOP", stop.action)
        // Nothing more is sent while the tunnel is still up.
        repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertNull(shadowOf(app).nextStartedService)

        // Only when the service handles the STOP does the tunnel go down, which lets the switch
        // continue to a new START.
        service.onStartCommand(stop, 0, 2)
        val restart = await { shadowOf(app).nextStartedService }
        assertEquals("hysteria2", restart.getStringExtra("protocol"))
        // The reconnect uses a new credential, and the old one is revoked on the server, so its
        // URL now answers 404.
        assertNotEquals(start.getStringExtra("credential_id"), restart.getStringExtra("credential_id"))
        assertEquals("404", panel(start.getStringExtra("subscription_url")!!))
    }

    @Test
    fun anExpiredSubscriptionGetsNoTunnel() {
        startSignedIn("expired@example.org", VpnProtocol.Vless)
        // The subscription expires on the server only after the view model has loaded the account,
        // so the expiry has to be found during the toggle.
        server.expireSubscription("expired@example.org")
        viewModel.scope.launch(block = ToggleVpnConnection(viewModel, null))
        // vpnBusy must be false, so the toggle has finished before the absence of a START and of a
        // credential is checked.
        val state = awaitState { it.subscription?.status == SubscriptionStatus.Expired && !it.vpnBusy }
        assertEquals(ConnectionState.Disconnected, state.vpnConnectionState)
        assertNull(shadowOf(app).nextStartedService)
        assertNull(storedCredential())
    }

    @Test
    fun autoConnectOnWifiWaitsOutACaptivePortalAndConnectsOnResume() {
        startSignedIn("wifi@example.org", VpnProtocol.Vless)
        val manager = app.getSystemService(ConnectivityManager::class.java)
        // Replaces the capabilities of the active network with a Wi-Fi transport plus exactly the
        // given capabilities.
        fun wifi(vararg capabilities: Int) = shadowOf(manager).setNetworkCapabilities(manager.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { caps -> shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI); capabilities.forEach { shadowOf(caps).addCapability(it) } })
        // The captive-portal flag is set while auto-connect on Wi-Fi is turned on, so no START may
        // be sent yet.
        wifi(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_CAPTIVE_PORTAL)
        viewModel.setAutoConnectWifiEnabled(true)
        // The wait confirms that the view model has both the setting and the portal in its state
        // before the queue is checked.
        awaitState { it.autoConnectWifiEnabled && it.networkEnvironment.captivePortal }
        assertNull(shadowOf(app).nextStartedService)

        // With only the internet capability left, the portal is gone, and the background refresh
        // must now send the START on its own.
        wifi(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        viewModel.refreshInBackground()
        assertEquals("ru.fennevo.vpn.core.vpn.action.START", await { shadowOf(app).nextStartedService }.action)
    }
}
