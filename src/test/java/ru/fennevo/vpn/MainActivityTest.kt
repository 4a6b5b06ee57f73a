package ru.fennevo.vpn

import backend.BackendServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app as Android starts it (FennevoApplication, then MainActivity) against the backend
 * stand-in: it opens on onboarding, and after onboarding and the VPN disclosure a sign-in by
 * e-mail code through the screen's own fields and buttons reaches the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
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

    @After
    fun finishApp() = AppScreen.finish()

    @Test
    fun onboardingThenSignInByEmailCodeReachesTheMainScreen() {
        val screen = AppScreen.launch()
        screen.waitForText("Welcome to Fennevo VPN")
        screen.click("Get started")
        screen.waitForText("About the VPN connection")
        screen.click("I agree")
        screen.waitForText("Send code")
        screen.type("E-mail", "anna@example.org")
        screen.click("Send code")
        screen.waitForText("Code from the e-mail")
        screen.type("Code from the e-mail", server.lastEmailCode("anna@example.org"))
        screen.click("Sign in")
        screen.waitUntil { "Servers" in screen.texts() }
        assertTrue(screen.texts().containsAll(listOf("Home", "Plans", "Support")))
    }
}
