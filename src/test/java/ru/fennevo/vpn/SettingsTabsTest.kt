/*
 * Exercises the apps, settings and support tabs of a signed-in activity against a local backend,
 * checking results both on screen and on the server. Each test signs in a different account.
 * Server-side effects are read back through a separate API client that carries the token the app
 * stored, so they do not depend on the UI. The VPN state flow lives on the service's companion and
 * outlives each test, so it is reset afterwards.
 */
package ru.fennevo.vpn

import android.Manifest
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import app.net.Disconnected
import app.preferences.UserPreferences
import backend.BackendServer
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowVpnService
import ru.fennevo.vpn.core.model.ApiError
import ru.fennevo.vpn.core.model.ApiResult
import ru.fennevo.vpn.core.model.SubscriptionStatus
import ru.fennevo.vpn.core.network.FennevoApiClientFactory
import ru.fennevo.vpn.core.network.FennevoClientRepository
import ru.fennevo.vpn.core.vpn.FennevoVpnService
import ru.fennevo.vpn.core.vpn.ShadowVpnBuilder

/**
 * Issue 10 through the running activity against the backend stand-in: the split-tunnel tab's
 * include mode reaches the VPN on the next connect; the settings tab's promo code and logout; the
 * account deletion the support tab hosts. A tall screen keeps the whole settings list composed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowVpnBuilder::class], qualifiers = "w400dp-h1800dp")
class SettingsTabsTest {
    companion object {
        private lateinit var server: BackendServer

        // Before the Application starts: its Koin graph reads the base URL.
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            server = BackendServer.start(0)
            System.setProperty("fennevo.api.baseUrl", server.baseUrl)
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = server.stop()
    }

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        FennevoVpnService.vpnStateFlow.value = Disconnected
        AppScreen.finish()
    }

    private fun signIn(email: String): AppScreen {
        val screen = AppScreen.signIn(server, email)
        screen.waitUntil { "Servers" in screen.texts() }
        return screen
    }

    private fun install(packageName: String, label: String) {
        // Registers the package with Robolectric's package manager; the label is the name the apps
        // list shows and the test clicks.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            this.packageName = packageName
            applicationInfo = ApplicationInfo().apply {
                this.packageName = packageName
                nonLocalizedLabel = label
            }
        })
    }

    /** The server's answer to the signed-in account's token (read from the app's store). */
    private fun serverSession(): FennevoClientRepository {
        // The token is read once here and captured by the lambda, so the returned client keeps
        // that session even after the app clears its store.
        val token = runBlocking { UserPreferences(app).getAuthToken() }
        return FennevoClientRepository(FennevoApiClientFactory(server.baseUrl, OkHttpClient()).create()) { token }
    }

    @Test
    fun includeModeWithTwoAppsReachesTheVpnOnTheNextConnect() {
        install("org.example.maps", "Maps")
        install("org.example.notes", "Notes")
        install("org.example.radio", "Radio")
        ShadowVpnService.setPrepareResult(null)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Cleared so that the wait below sees only a tunnel established in this test.
        ShadowVpnBuilder.established = null
        val screen = signIn("split@example.org")
        screen.click("Apps")
        screen.waitForText("Only selected")
        screen.click("Only selected")
        screen.click("Maps")
        screen.click("Notes")
        // Searching narrows the list to Radio; Maps and Notes drop out of view but stay selected.
        screen.type("Search apps", "rad")
        screen.waitUntil { "Maps" !in screen.texts() && "Radio" in screen.texts() }

        screen.click("Home")
        screen.waitUntil { screen.texts().any { it.startsWith("Disconnected") } }
        // The connect control's text starts with its state, so it is found by that prefix.
        screen.click(screen.texts().first { it.startsWith("Disconnected") })
        // The START the app sends, run by the VPN service.
        var start: Intent? = null
        screen.waitUntil { shadowOf(app).nextStartedService?.also { start = it } != null }
        val service = Robolectric.buildService(FennevoVpnService::class.java, start).create().startCommand(0, 1)
        screen.waitUntil { ShadowVpnBuilder.established != null }
        // Destroying the service once the tunnel is established still leaves the recorded builder
        // to inspect.
        service.destroy()
        // Besides the chosen apps, Include keeps the system network stack in the tunnel.
        val allowed = ShadowVpnBuilder.established!!.allowedApplications
        // Only the test packages are compared, so system entries do not matter; Radio, found by
        // the search but never picked, is absent.
        assertEquals(listOf("org.example.maps", "org.example.notes"), allowed.filter { it.startsWith("org.example.") }.sorted())
    }

    @Test
    fun aPromoCodeExtendsTheSubscriptionOnceAndIsRefusedTheSecondTime() {
        val screen = signIn("promo-ui@example.org")
        screen.click("Settings")
        screen.waitForText("Promo code")
        screen.type("Promo code", "WELCOME7")
        // Waiting for the typed code to show ensures the field holds it before Apply is clicked.
        screen.waitForText("WELCOME7")
        screen.click("Apply")
        screen.waitForText("Promo code applied")
        val applied = (runBlocking { serverSession().subscriptionStatus() } as ApiResult.Success).value
        assertEquals(SubscriptionStatus.Active, applied.status)

        screen.type("Promo code", "WELCOME7")
        screen.waitForText("WELCOME7")
        screen.click("Apply")
        screen.waitForText("This promo code has already been used.")
        val after = (runBlocking { serverSession().subscriptionStatus() } as ApiResult.Success).value
        // An unchanged expiry shows that the refused second use did not extend the subscription.
        assertEquals(applied.expiresAtRaw, after.expiresAtRaw)
    }

    @Test
    fun logoutReturnsToSignIn() {
        val screen = signIn("logout-ui@example.org")
        screen.click("Settings")
        screen.waitForText("Log out")
        screen.click("Log out")
        screen.waitForText("Send code")
    }

    @Test
    fun deleteAccountRemovesTheAccountOnTheServer() {
        val screen = signIn("delete-ui@example.org")
        // Taken before deletion, while the app still holds the token.
        val oldSession = serverSession()
        screen.click("Support")
        screen.waitForText("Delete account")
        screen.click("Delete account")
        screen.waitForText("Delete")
        screen.click("Delete")
        screen.waitForText("Send code")
        // The server now refuses the old token, so the account itself is gone and not just the
        // local session.
        assertEquals(ApiError.Unauthorized, (runBlocking { oldSession.me() } as ApiResult.Failure).error)
    }
}
