/*
 * Runs the signed-in main screen against a local backend server and checks its effects through
 * Robolectric shadows and the view model's state. The class shares one server, and each test signs
 * in a different account, so server-side state does not carry over. A connect shows up as a
 * start-service intent, which the test runs on a service it builds itself, with ShadowVpnBuilder
 * replacing the platform builder. Checkout is driven through the WebView found in the window:
 * navigations go through the app's WebViewClient, and the checkout URL and notices in state show
 * the outcome.
 */
package ru.fennevo.vpn

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import backend.BackendServer
import app.vpn.UiNotice
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowVpnService
import ru.fennevo.vpn.core.model.ConnectionState
import ru.fennevo.vpn.core.model.SubscriptionStatus
import ru.fennevo.vpn.core.vpn.FennevoVpnService
import ru.fennevo.vpn.core.vpn.ShadowVpnBuilder

/**
 * The main screen's home, servers and plans tabs in the running app against the backend
 * stand-in: connect and disconnect from the orb (through the VPN service with the libbox
 * stand-in), the free-traffic gate, choosing a server, and starting a purchase; then the
 * checkout a purchase opens (issue 13), whose provider page the stand-in's checkout URL stands for.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowVpnBuilder::class], qualifiers = "w480dp-h2400dp")
class MainTabsTest {
    companion object {
        private lateinit var server: BackendServer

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
    private lateinit var activity: MainActivity
    private lateinit var screen: AppScreen

    /**
     * Reads the state at call time, so polling waits see every update.
     */
    private fun state() = activity.mainViewModel.stateFlow.value

    @Before
    fun grantPermissions() {
        // The VPN permission is already given, and so is the notification permission (API 33+).
        ShadowVpnService.setPrepareResult(null)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun finishApp() = AppScreen.finish()

    /** Onboarding, the disclosure and the e-mail code sign-in, up to the home tab with its data. */
    private fun signIn(email: String) {
        screen = AppScreen.signIn(server, email)
        activity = screen.activity as MainActivity
        // Waiting until the subscription and nodes are loaded and no refresh is running lets later
        // steps read settled state instead of racing the first load.
        screen.waitUntil { "Tap to connect" in screen.texts() && state().subscription != null && state().nodes.isNotEmpty() && !state().refreshing }
    }

    // One signed-in run for the home, servers and plans tabs.
    @Test
    fun homeAndServersTabs() {
        signIn("tabs@example.org")

        // Home: the node a connect takes (none chosen yet: the recommended one); the orb connects
        // through the VPN service and disconnects again.
        screen.waitForText("Amsterdam")
        screen.click("Tap to connect")
        // Peeks until the app has started a service, then takes that intent off the queue, so the
        // next wait sees only the stop request.
        val start = shadowOf(app).let { shadow -> screen.waitUntil { shadow.peekNextStartedService() != null }; shadow.nextStartedService }
        assertEquals("ru.fennevo.vpn.core.vpn.action.START", start.action)
        // Robolectric does not run a started service by itself, so the test builds one from the
        // intent and delivers it with start id 1.
        val service = Robolectric.buildService(FennevoVpnService::class.java, start).create().startCommand(0, 1).get()
        screen.waitForText("Connected")
        screen.click("Tap to disconnect")
        val stop = shadowOf(app).let { shadow -> screen.waitUntil { shadow.peekNextStartedService() != null }; shadow.nextStartedService }
        // The stop intent goes to the same service instance with the next start id, so the
        // instance that connected is the one asked to stop.
        service.onStartCommand(stop, 0, 2)
        screen.waitForText("Tap to connect")
        assertEquals(ConnectionState.Disconnected, state().vpnConnectionState)
        // The kill-switch card leads to Android's VPN settings, where Always-on and lockdown are set.
        screen.click("Kill switch")
        assertEquals("android.settings.VPN_SETTINGS", shadowOf(activity).nextStartedActivity.action)

        // Servers: the smart choice (healthy, fast, lightly loaded: Amsterdam) is marked; a tap selects a node.
        screen.click("Servers")
        screen.waitForText("Helsinki")
        // Texts come in screen order, so index comparisons check the layout: the single
        // Recommended label comes before Amsterdam, which comes before Frankfurt.
        val before = screen.texts()
        assertEquals(1, before.count { it == "Recommended" })
        assertTrue(before.indexOf("Recommended") < before.indexOf("Amsterdam") && before.indexOf("Amsterdam") < before.indexOf("Frankfurt"))
        screen.click("Helsinki")
        screen.waitUntil { state().selectedNodeCode == "fi-hel-1" }
        // Selected must come after Helsinki in text order, which puts the mark on that row rather
        // than on the recommended one.
        screen.waitUntil { screen.texts().let { it.indexOf("Selected") > it.indexOf("Helsinki") } }

        // The free traffic used up (loaded by the servers tab's refresh): the orb shows the limit dialog and does not connect.
        server.addTraffic("tabs@example.org", 6L * 1024 * 1024 * 1024)
        screen.click("Refresh")
        // Used bytes above zero show that state now holds the refreshed subscription, not the one
        // loaded at sign-in.
        screen.waitUntil { state().subscription!!.trafficUsedPeriodBytes > 0 && !state().refreshing }
        screen.click("Home")
        screen.waitForText("Tap to connect")
        screen.click("Tap to connect")
        screen.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // No START intent was queued, so the gate stopped the connect before the service was
        // asked.
        assertNull(shadowOf(app).nextStartedService)

        // The dialog is dismissed so that the next clicks reach the tabs beneath it.
        screen.click("OK")
        screen.waitUntil { ShadowDialog.getLatestDialog()?.isShowing != true }

        // Plans: with a payment type chosen, a plan's button starts its purchase.
        screen.click("Plans")
        screen.waitForText("SBP (QR code)")
        screen.click("SBP (QR code)")
        screen.click("Pay for 90 days")
        screen.waitUntil { state().paymentCheckoutUrl != null }
        // The checkout address is served by the test server, so the later checkout steps stay
        // local.
        assertTrue(state().paymentCheckoutUrl!!.startsWith(server.baseUrl))
    }

    /**
     * Searches the view tree depth-first from the window's decor view and returns the first
     * WebView, or null once the checkout has closed.
     */
    private fun webView(view: View = activity.window.decorView): WebView? =
        view as? WebView ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }

    /** The checkout page goes to [url], as its WebView asks the app's client first. */
    private fun navigate(url: String) {
        val web = webView()!!
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // The request looks like a main-frame redirect; the page loads the URL itself only when
        // the app's client returns false, as a real WebView would.
        if (!shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, request)) web.loadUrl(url)
    }

    private fun buy(): String {
        screen.click("Pay for 30 days")
        screen.waitUntil { state().paymentCheckoutUrl != null && webView() != null }
        // The WebView must have loaded exactly the checkout URL held in state.
        assertEquals(state().paymentCheckoutUrl, shadowOf(webView()).lastLoadedUrl)
        // The payment id is the URL's last path segment, the text after its final slash.
        return state().paymentCheckoutUrl!!.substringAfterLast('/')
    }

    @Test
    fun checkoutOutcomes() {
        signIn("checkout@example.org")
        screen.click("Plans")
        screen.waitForText("SBP (QR code)")
        screen.click("SBP (QR code)")

        // A link to a bank's app leaves the page for Android; then the provider reports failure:
        // the checkout closes with the cancelled notice.
        buy()
        // A non-web scheme leaves the page: the activity starts an intent carrying that exact URI.
        navigate("bankapp://pay?order=1")
        assertEquals(Uri.parse("bankapp://pay?order=1"), shadowOf(activity).nextStartedActivity.data)
        // An intent link goes out as a browser sends it: to the bank's package, not to a component it names.
        navigate("intent://pay?order=2#Intent;scheme=bankapp;package=ru.bank.app;component=ru.bank.app/.PayActivity;end")
        shadowOf(activity).nextStartedActivity.let { bank ->
            assertEquals(Uri.parse("bankapp://pay?order=2") to "ru.bank.app", bank.data to bank.`package`)
            assertNull(bank.component)
            assertTrue(bank.hasCategory(Intent.CATEGORY_BROWSABLE))
        }
        // The provider's failure address ends the checkout and sets the cancelled notice.
        navigate("https://payments.example/payment/failure")
        screen.waitUntil { state().paymentCheckoutUrl == null && state().notice == UiNotice.PaymentCanceled }

        // Closed without paying: back to the plans (the payment type still chosen), still free.
        buy()
        screen.click("Close")
        screen.waitUntil { state().paymentCheckoutUrl == null && webView() == null }
        assertEquals(SubscriptionStatus.Free, state().subscription!!.status)

        // Success, once the server has the payment paid: the subscription is active.
        val paymentId = buy()
        // The payment is marked paid on the server before the success address is opened, so the
        // subscription the app then fetches is active.
        server.markPaid(paymentId)
        navigate("https://payments.example/payment/success?payment_id=$paymentId")
        screen.waitUntil { state().paymentCheckoutUrl == null && state().paymentSuccessNotification != null }
        assertEquals(SubscriptionStatus.Active, state().subscription!!.status)
    }
}
