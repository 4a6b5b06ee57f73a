/*
 * Tests the update offer through the real screen against a BackendServer shared by the whole
 * class. The base-URL property is set once, before any test launches the app. Before each test,
 * the DataStore is cleared and the process-wide apkUpdater is dropped. After each test, the
 * server's required version is lowered again. As a result, a test that sets no requirement sees
 * the optional offer, and the forced test raises the requirement itself.
 */
package ru.fennevo.vpn

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.datastore.preferences.core.edit
import app.preferences.UserPreferencesStoreKt
import backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ui.ActivityLazyFactory

/**
 * The app's update against the backend stand-in, whose remote config offers 0.1.63 to this
 * 0.1.62 (code 62): required once the minimum version is above the app's, optional otherwise.
 */
@RunWith(RobolectricTestRunner::class)
class AppUpdateTest {
    companion object {
        private lateinit var server: BackendServer

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            server = BackendServer.start(0)
            // The property is set before any test launches the app, and it stays set for the whole
            // class.
            System.setProperty("fennevo.api.baseUrl", server.baseUrl)
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = server.stop()
    }

    // The DataStore and the process-wide updater outlive a test in this JVM: each test starts as a fresh install.
    @Before
    fun freshInstall() = runBlocking<Unit> {
        UserPreferencesStoreKt.getDataStore(RuntimeEnvironment.getApplication()).edit { it.clear() }
        // The updater is held on a static factory, so it is dropped here to keep a test from
        // starting with one an earlier test left.
        ActivityLazyFactory.apkUpdater = null
    }

    @After
    fun acceptThisVersionAgain() = server.requireVersion("0.1.0", 0)

    @Test
    fun belowTheMinimumVersionOnlyTheForcedUpdateScreenShows() {
        // Requiring version code 63 while the app is code 62 makes the update mandatory.
        server.requireVersion("0.1.63", 63)
        val screen = AppScreen.launch()
        screen.waitForText("Install the latest version to keep using the app.")
        val texts = screen.texts()
        assertTrue(texts.containsAll(listOf("Version 0.1.63", "Download update", "Check again")))
        // Neither the onboarding button nor a way to postpone may be shown: the forced screen is
        // the only one.
        assertFalse("Get started" in texts)
        assertFalse("Later" in texts)
    }

    @Test
    fun optionalUpdateDownloadsAndOpensThePackageInstallerOnTheFile() {
        val screen = AppScreen.launch()
        val activity = shadowOf(screen.activity)
        // "Later" is present only on the optional offer, so waiting for it confirms that this
        // launch is not forced.
        screen.waitForText("Later")
        screen.click("Download update")
        screen.waitForText("Install")
        // Without the install permission the system's setting opens first; granted there, the install goes on.
        screen.click("Install")
        // Robolectric does not grant the unknown-sources install permission by default, so the
        // first activity started is the system settings screen.
        val settings = activity.nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.action)
        shadowOf(screen.activity.packageManager).setCanRequestPackageInstalls(true)
        // The result code is RESULT_CANCELED, yet the install intent still follows, so the flow
        // goes by the permission that was just granted and not by the result code.
        activity.receiveResult(settings, Activity.RESULT_CANCELED, null)
        val install = activity.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        // The APK is offered through a content URI from the app's FileProvider, together with its
        // MIME type.
        assertEquals(Uri.parse("content://ru.fennevo.vpn.fileprovider/updates/update.apk"), install.data)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The read-grant flag lets the installer open the content URI.
        assertTrue(install.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        screen.waitForText("Installing…")
        // Back from the installer with the app not replaced: the install is offered again.
        activity.receiveResult(install, Activity.RESULT_CANCELED, null)
        screen.waitForText("The installation was cancelled.")
        assertTrue("Install" in screen.texts())
    }
}
