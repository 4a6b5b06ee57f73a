/*
 * Runs FennevoVpnService under Robolectric with ShadowVpnBuilder in place of the Builder methods
 * that need the device; its establish returns a temporary file as the TUN and keeps the built
 * VpnConfig in a static field. Each test gives the service a fake VpnConnector whose subscription
 * URL points at a local HttpServer serving a sing-box config. It starts the service through the
 * tile or a blank Intent, then polls the static vpnStateFlow while idling the main looper. Tests
 * end with the STOP action and wait for Disconnected and a released TUN; setUp and tearDown reset
 * the static connector and state.
 */
package ru.fennevo.vpn.core.vpn

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.net.LinkAddress
import android.net.VpnService
import android.os.Looper
import android.os.ParcelFileDescriptor
import app.net.ConnectedEvent
import app.net.Disconnected
import app.net.ErrorState
import app.net.MissingConfig
import app.net.VpnConnector
import app.net.VpnState
import app.net.VpnTunnelConfig
import com.android.internal.net.VpnConfig
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import org.junit.After
import kotlinx.coroutines.awaitCancellation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowVpnService
import org.robolectric.util.ReflectionHelpers
import ru.fennevo.vpn.core.model.SplitTunnelSettings
import ru.fennevo.vpn.core.model.VpnProtocol
import ru.fennevo.vpn.quicksettings.FennevoVpnTileService

/**
 * Robolectric has no VpnService.Builder: its text addresses and establish reach Android-only code.
 * This one establishes a file as the TUN and keeps the config the app built.
 */
@Implements(VpnService.Builder::class)
class ShadowVpnBuilder {
    @RealObject
    lateinit var builder: VpnService.Builder

    /**
     * Parses the text and hands it to the InetAddress overload, which this shadow leaves to the
     * real Builder.
     */
    @Implementation
    fun addAddress(address: String, prefixLength: Int): VpnService.Builder = builder.addAddress(InetAddress.getByName(address), prefixLength)

    @Implementation
    fun addDnsServer(address: String): VpnService.Builder = builder.addDnsServer(InetAddress.getByName(address))

    // The real one asks the system's package service, which Robolectric does not have.
    @Implementation
    fun addAllowedApplication(packageName: String): VpnService.Builder = builder.also {
        // Appends to the list in the builder's private config, starting from an empty list when
        // none was added yet.
        ReflectionHelpers.getField<VpnConfig>(builder, "mConfig").run { allowedApplications = allowedApplications.orEmpty() + packageName }
    }

    @Implementation
    fun establish(): ParcelFileDescriptor {
        // The Builder keeps addresses in its own list; copying them into the config lets the test
        // read them from established.
        established = ReflectionHelpers.getField<VpnConfig>(builder, "mConfig").apply {
            addresses = ReflectionHelpers.getField<List<LinkAddress>>(builder, "mAddresses")
        }
        // A fresh temporary file, opened read-write, is what the service receives as its TUN
        // descriptor.
        return ParcelFileDescriptor.open(File.createTempFile("tun", null), ParcelFileDescriptor.MODE_READ_WRITE)
    }

    companion object {
        /**
         * Static because the Builder is created inside the service, out of the test's reach; it
         * holds the config of the most recent establish.
         */
        var established: VpnConfig? = null
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowVpnBuilder::class])
class VpnServiceTest {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @Before
    fun setUp() {
        // A sing-box config as a subscription panel serves it, from this machine.
        server.createContext("/sub/token") { exchange ->
            val body = """{"inbounds":[{"type":"tun","tag":"tun-in","address":["172.19.0.1/30"],"auto_route":true}],
                "outbounds":[{"type":"vless","tag":"proxy","server":"127.0.0.1","server_port":443},{"type":"direct","tag":"direct"}],
                "route":{"auto_detect_interface":true}}""".toByteArray()
            // The exact length is sent up front; the body is then written and the stream closed,
            // which ends the exchange.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // With a null prepare result, VpnService.prepare reports the VPN permission as already
        // granted, so no consent activity is involved.
        ShadowVpnService.setPrepareResult(null)
        // The state flow is static and outlives each test, so every test starts from Disconnected.
        FennevoVpnService.vpnStateFlow.value = Disconnected
        // The launcher activity the notification opens.
        val app = RuntimeEnvironment.getApplication()
        val launcher = ComponentName(app, "ru.fennevo.vpn.MainActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(launcher)
        shadowOf(app.packageManager).addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    @After
    fun tearDown() {
        server.stop(0)
        // The connector is static too; clearing it keeps one test's fake from reaching the next.
        FennevoVpnService.connector = null
    }

    /**
     * Polls for up to 10 s. Each round checks the current state, runs what is queued on the paused
     * main looper, and sleeps 10 ms so background work can advance. On timeout the check names the
     * state it was stuck in.
     */
    private fun awaitState(done: (VpnState) -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done(FennevoVpnService.vpnStateFlow.value)) {
            check(System.currentTimeMillis() < deadline) { "state stayed ${FennevoVpnService.vpnStateFlow.value}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun tileStartsTheAlwaysOnPathThroughTheConnectorAndStopsIt() {
        val app = RuntimeEnvironment.getApplication()
        // The subscription URL points at this test's /sub/token context, so the service fetches
        // the config served in setUp.
        FennevoVpnService.connector = object : VpnConnector {
            override suspend fun connect() = VpnTunnelConfig(
                "cred-1", "nl-1", "Amsterdam", "http://127.0.0.1:${server.address.port}/sub/token", VpnProtocol.Vless, SplitTunnelSettings(),
            )

            override suspend fun disconnect() = Unit
        }
        val tile = Robolectric.buildService(FennevoVpnTileService::class.java).create().get()
        tile.onClick()
        val start = shadowOf(app).nextStartedService
        assertEquals(FennevoVpnService::class.java.name, start.component?.className)
        // A tile start carries no action, the same as the blank Intent the always-on tests use.
        assertNull(start.action)

        val controller = Robolectric.buildService(FennevoVpnService::class.java, start).create().startCommand(0, 1)
        awaitState { it is ConnectedEvent }
        val service = controller.get()
        assertEquals("cred-1", (FennevoVpnService.vpnStateFlow.value as ConnectedEvent).credentialId)
        assertNotNull(service.tunnelDescriptor)
        // The TUN libbox opened through the app: the engine pins the MTU, the address is the panel's.
        val tun = ShadowVpnBuilder.established!!
        assertEquals("Fennevo nl-1", tun.session)
        assertEquals(1280, tun.mtu)
        assertEquals("172.19.0.1/30", tun.addresses.single().toString())

        tile.onClick()
        val stop = shadowOf(app).nextStartedService
        assertEquals("ru.fennevo.vpn.core.vpn.action.STOP", stop.action)
        // Robolectric only records the started Intent, so it is handed to the running service
        // directly, with the next startId.
        service.onStartCommand(stop, 0, 2)
        // The state turns Disconnected before the cleanup has shut libbox down and let the TUN go.
        awaitState { it == Disconnected && service.getHelper().tunDescriptor == null }
    }

    /** Always-on starts the service with [config] as its connector; the test ends with the tunnel stopped. */
    private fun alwaysOnStarts(config: suspend (Int) -> VpnTunnelConfig, starts: Int) {
        // Counts connect calls and passes the count to config, so config sees 1 on the first start
        // and 2 on the second.
        var calls = 0
        FennevoVpnService.connector = object : VpnConnector {
            override suspend fun connect() = config(++calls)

            override suspend fun disconnect() = Unit
        }
        val controller = Robolectric.buildService(FennevoVpnService::class.java, Intent()).create()
        // Each start but the last waits until its restore asks the connector.
        repeat(starts) { n ->
            controller.startCommand(0, n + 1)
            // Waiting until connect has been called n + 1 times makes each later start arrive
            // while the earlier one is still inside connect; the last start is not awaited here.
            if (n + 1 < starts) awaitState { calls > n }
        }
        awaitState { it is ConnectedEvent }
        val service = controller.get()
        // Neither start has called stopSelf, including the one that was cancelled.
        assertFalse(shadowOf(service).isStoppedBySelf)
        service.onStartCommand(Intent("ru.fennevo.vpn.core.vpn.action.STOP"), 0, starts + 1)
        awaitState { it == Disconnected && service.getHelper().tunDescriptor == null }
    }

    @Test
    fun aNewerAlwaysOnStartTakesOverFromOneStillLoadingItsConfig() {
        val url = "http://127.0.0.1:${server.address.port}/sub/token"
        // The first restore still waits for its config when the second cancels it.
        alwaysOnStarts({ call ->
            if (call == 1) awaitCancellation()
            VpnTunnelConfig("cred-2", "nl-1", "Amsterdam", url, VpnProtocol.Vless, SplitTunnelSettings())
        }, starts = 2)
    }

    @Test
    fun theSingBoxVariantOfASubscriptionLinkKeepsItsEscapes() {
        // This panel answers only the link with format=sing-box added, its encoded token intact.
        server.createContext("/enc/sub") { exchange ->
            val known = exchange.requestURI.rawQuery == "token=a%2Bb%3D&format=sing-box"
            if (known) exchange.responseHeaders.add("Location", "/sub/token")
            // A length of -1 sends the headers with no body; the 302 points at /sub/token, so the
            // config comes from the setUp context.
            exchange.sendResponseHeaders(if (known) 302 else 404, -1)
            exchange.close()
        }
        val url = "http://127.0.0.1:${server.address.port}/enc/sub?token=a%2Bb%3D"
        alwaysOnStarts({ VpnTunnelConfig("cred-3", "nl-1", "Amsterdam", url, VpnProtocol.Vless, SplitTunnelSettings()) }, starts = 1)
    }

    @Test
    fun alwaysOnStartWithoutConnectorGoesForegroundBeforeItStops() {
        // The application hands the service its connector at start; this start has none.
        FennevoVpnService.connector = null
        val controller = Robolectric.buildService(FennevoVpnService::class.java, Intent()).create().startCommand(0, 1)
        val service = controller.get()
        // The assertion follows startCommand without any looper idling, so the service has reached
        // ErrorState(MissingConfig) within the start itself.
        assertEquals(ErrorState(MissingConfig), FennevoVpnService.vpnStateFlow.value)
        // startForegroundService demands startForeground even from a start that ends at once.
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_SYSTEM_EXEMPTED, service.foregroundServiceType)
        // The service went foreground, left it again, and stopped itself.
        assertTrue(shadowOf(service).isForegroundStopped)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }
}
