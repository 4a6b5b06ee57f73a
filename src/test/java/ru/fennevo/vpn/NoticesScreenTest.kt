/*
 * Checks that a backend announcement reaches the signed-in screen, that the runtime notification
 * permission is requested, and that opening the inbox dismisses the banner. The preferences store
 * is cleared both before and after the test, so the session and dismissed notices never reach
 * other test classes.
 */
package ru.fennevo.vpn

import androidx.datastore.preferences.core.edit
import app.preferences.UserPreferencesStoreKt
import backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Issue 12 through the running app: after sign-in the app asks for the notification permission
 * (API 33+), the backend's announcement shows over the tabs, and a tap opens the notifications inbox
 * with it and dismisses it.
 */
@RunWith(RobolectricTestRunner::class)
class NoticesScreenTest {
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

    /** The store (session, notices) is shared by the tests of this JVM. */
    @Before
    @After
    fun forgetStoredSession() = runBlocking<Unit> { UserPreferencesStoreKt.getDataStore(RuntimeEnvironment.getApplication()).edit { it.clear() } }

    @Test
    fun theAnnouncementShowsOverTheTabsAndOpeningTheInboxDismissesIt() {
        // The announcement is created before sign-in, so the app's first fetch after signing in
        // already includes it.
        server.announce("news-tokyo", "New servers in Tokyo")
        val screen = AppScreen.signIn(server, "notices@example.org")

        screen.waitForText("New servers in Tokyo")
        // Exactly one permission was requested, the notification one.
        assertEquals(listOf("android.permission.POST_NOTIFICATIONS"), shadowOf(screen.activity).lastRequestedPermission.requestedPermissions.toList())
        screen.click("New servers in Tokyo")
        screen.waitForText("Account and service news")
        assertTrue("New servers in Tokyo" in screen.texts())
        screen.click("Close")
        screen.waitUntil { "Account and service news" !in screen.texts() }
        // Once the inbox closes, the banner is gone as well: opening the inbox dismissed it.
        assertTrue("New servers in Tokyo" !in screen.texts())
    }
}
