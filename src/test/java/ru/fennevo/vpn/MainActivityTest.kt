/*
 * Drives the launched activity's sign-in flows end to end against one local backend server per
 * class. The server listens on a free port, and its URL goes into a system property during class
 * setup, so the application built for each later test calls it. Before each test the preferences
 * store is cleared, so the app opens signed out on onboarding. After each test the screen is
 * closed and the Google account property removed, so no test inherits another's session or
 * account.
 */
package ru.fennevo.vpn

import android.content.Context
import androidx.datastore.preferences.core.edit
import app.preferences.UserPreferencesStoreKt
import backend.BackendServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.runBlocking
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowServiceManager

/**
 * The app as Android starts it (FennevoApplication, then MainActivity) against the backend
 * stand-in: it opens on onboarding, and after onboarding and the VPN disclosure a sign-in by
 * e-mail code through the screen's own fields and buttons reaches the main screen. The Google
 * button signs in through Credential Manager (answered by the Google sign-in stand-in) and the
 * backend's verify.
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

    private lateinit var screen: AppScreen

    @After
    fun closeScreen() {
        // Every test must assign screen, directly or through signInScreen, or this lateinit read
        // throws UninitializedPropertyAccessException.
        screen.close()
        AppScreen.finish()
    }

    @Test
    fun onboardingThenSignInByEmailCodeReachesTheMainScreen() {
        screen = AppScreen.launch()
        screen.waitForText("Welcome to Fennevo VPN")
        screen.click("Get started")
        screen.waitForText("About the VPN connection")
        screen.click("I agree")
        screen.waitForText("Send code")
        screen.type("E-mail", "anna@example.org")
        screen.click("Send code")
        screen.waitForText("Code from the e-mail")
        // The code is the one the server issued for this address, so no mail delivery is involved.
        screen.type("Code from the e-mail", server.lastEmailCode("anna@example.org"))
        screen.click("Sign in")
        // The main screen is recognised by its Servers tab, and the other tabs are checked once it
        // shows.
        screen.waitUntil { "Servers" in screen.texts() }
        assertTrue(screen.texts().containsAll(listOf("Home", "Plans", "Support")))
    }

    /** Onboarding and the VPN disclosure accepted: the sign-in screen. */
    private fun signInScreen(): AppScreen {
        screen = AppScreen.launch()
        screen.waitForText("Get started")
        screen.click("Get started")
        screen.waitForText("I agree")
        screen.click("I agree")
        screen.waitForText("Sign in with Google")
        // Robolectric's framework credential service never answers: Credential Manager takes the manifest's provider.
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
        return screen
    }

    @Before
    fun signedOut() = runBlocking<Unit> { UserPreferencesStoreKt.getDataStore(RuntimeEnvironment.getApplication()).edit { it.clear() } }

    @After
    fun resetGoogleAccount() {
        System.clearProperty("fennevo.google.account")
    }

    @Test
    fun googleButtonSignsInAndReachesTheMainScreen() {
        System.setProperty("fennevo.google.account", "greta@example.org")
        val screen = signInScreen()
        screen.click("Sign in with Google")
        screen.waitUntil { "Servers" in screen.texts() }
    }

    @Test
    fun googleTokenTheBackendRefusesShowsTheNotice() {
        // An account value that is not an address makes the backend refuse the sign-in, which the
        // screen reports as this notice.
        System.setProperty("fennevo.google.account", "not-an-email")
        val screen = signInScreen()
        screen.click("Sign in with Google")
        screen.waitForText("Google sign-in failed. Try again or sign in by e-mail.")
        // The Google button is still shown after the failure, so the user can retry.
        assertTrue("Sign in with Google" in screen.texts())
    }
}
