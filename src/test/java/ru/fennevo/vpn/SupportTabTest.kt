/*
 * Walks the support chat of the running app through one signed-in session: a new ticket with an
 * image, opening that attachment, an agent reply, closing the ticket, and a too-short message
 * being refused. The session goes straight into preferences with a code verified over the API.
 * Support is then opened through the same action a notification sends. Server state is checked
 * through the app's own repository, and the activity's shadow answers the photo picker with a URI
 * served by the in-test content provider.
 */
package ru.fennevo.vpn

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import app.preferences.UserPreferences
import backend.BackendServer
import java.io.File
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.fennevo.vpn.core.model.ApiResult
import ru.fennevo.vpn.core.network.FennevoApiClientFactory
import ru.fennevo.vpn.core.network.FennevoClientRepository

/**
 * Issue 11: the support tab in the running app, against the backend stand-in. One test: a second
 * activity in the same Robolectric sandbox gets no Compose frames after its first composition, so
 * the class has its own sandbox (native graphics) and one activity.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SupportTabTest {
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

    /** A gallery app's picked image, as the photo picker hands it over. */
    class Gallery : ContentProvider() {
        override fun onCreate() = true
        override fun getType(uri: Uri) = "image/png"
        /**
         * One row, whose size of 3 matches the three bytes openFile writes.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor =
            MatrixCursor(arrayOf("_display_name", "_size")).apply { addRow(arrayOf<Any>("shot.png", 3L)) }
        /**
         * Each call writes a fresh temporary file and opens it read-only.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File.createTempFile("shot", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }, ParcelFileDescriptor.MODE_READ_ONLY)
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    private lateinit var activity: MainActivity
    private lateinit var screen: AppScreen

    /**
     * Starts the app signed in as [email] (the session stored as sign-in stores it; the preferences
     * outlive one test) and opens support as the reply notification does (OPEN_SUPPORT).
     */
    private fun openSupport(email: String) {
        val preferences = UserPreferences(RuntimeEnvironment.getApplication())
        // No token: the code request and its verification need no session.
        val repository = FennevoClientRepository(FennevoApiClientFactory(server.baseUrl, OkHttpClient()).create()) { null }
        runBlocking {
            preferences.acceptOnboarding()
            preferences.acceptVpnDisclosure()
            repository.requestEmailCode(email)
            // The cast throws ClassCastException if verification is refused, which stops the test
            // during setup.
            preferences.saveSession((repository.verifyEmailCode(email, server.lastEmailCode(email)) as ApiResult.Success).value.accessToken, email)
        }
        screen = AppScreen.launch()
        activity = screen.activity as MainActivity
        screen.waitForText("Servers")
        // The action goes to the running activity as a new intent instead of launching a second
        // activity.
        screen.controller.newIntent(Intent("ru.fennevo.vpn.action.OPEN_SUPPORT"))
        screen.waitForText("Subject")
    }

    private fun send(subject: String, body: String) {
        screen.type("Subject", subject)
        screen.type("Message", body)
        screen.click("Send")
    }

    /**
     * Uses the app's own repository, so it queries with the session the app holds.
     */
    private fun serverTickets() = runBlocking { (activity.mainViewModel.clientRepository.supportTickets() as ApiResult.Success).value }

    @Test
    fun supportChatThroughTheScreen() {
        openSupport("chat@example.org")
        // A new ticket with a message and a picked image reaches the server and shows in the thread.
        Robolectric.setupContentProvider(Gallery::class.java, "gallery")
        screen.click("Attach photo or video")
        val picker = shadowOf(activity).nextStartedActivityForResult
        // Answers the picker as the photo picker would, with the gallery's content URI.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://gallery/1")))
        // Cleared so that the later wait for a started activity sees only the viewer intent.
        shadowOf(activity).clearNextStartedActivities()
        screen.waitForText("\uD83D\uDCCE shot.png")
        send("No connection", "It stops after a minute")
        screen.waitUntil { "It stops after a minute" in screen.texts() && "Close request" in screen.texts() }
        assertEquals("No connection", serverTickets().single().subject)

        // The attachment came back from the server with the thread; it opens in a viewer app.
        screen.click("\uD83D\uDCCE shot.png")
        screen.waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val view = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        // The attachment opens through the app's file provider authority, not through the gallery
        // URI.
        assertEquals("ru.fennevo.vpn.fileprovider", view.data!!.authority)

        // The support agent's reply shows after a refresh.
        server.replyToTicket(serverTickets().single().id, "Try the other protocol")
        screen.click("Refresh")
        screen.waitForText("Try the other protocol")

        // Closing asks first; the closed ticket stays readable from the history.
        screen.click("Close request")
        screen.waitForText("OK")
        screen.click("OK")
        // Waits for the server to record the ticket as closed and for the close button to
        // disappear.
        screen.waitUntil { serverTickets().single().status == "closed" && "Close request" !in screen.texts() }
        screen.click("Back")
        screen.waitForText("No connection")
        screen.click("No connection")
        screen.waitForText("This request is closed.")

        // In a new chat a too-short message is refused: no ticket is made and the draft stays.
        screen.click("New request")
        screen.waitForText("Subject")
        send("Help", "Hi")
        // When loading ends the send attempt is over, so the ticket count and the draft can be
        // checked.
        screen.waitUntil { !activity.mainViewModel.stateFlow.value.loading }
        assertEquals(1, serverTickets().size)
        assertTrue("Hi" in screen.texts())
    }
}
