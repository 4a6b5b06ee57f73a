/*
 * Tests the support chat end to end: a signed-in MainViewModel sends, closes and reopens tickets,
 * and the results are read back from the server through the same repository. The send helper only
 * launches a coroutine on the view model's scope, so nothing happens until awaitState runs the
 * main looper. Each awaitState predicate names the state that a step must reach before the test
 * goes on. The cases cover a new ticket with an attachment and its reply notification, the refusal
 * of too-short input, and a closed ticket that can still be reopened from the history.
 */
package app.vpn

import android.app.NotificationManager
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.fennevo.vpn.core.model.ApiResult
import ru.fennevo.vpn.core.model.SupportAttachmentUpload
import ru.fennevo.vpn.core.model.SupportMessageSnapshot
import ru.fennevo.vpn.core.model.SupportTicketSnapshot

/** Issue 11: the support chat through the view model, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SupportChatTest : ViewModelBackendTest() {
    /** What SendSupportMessage launches for the send button. */
    private fun send(subject: String, body: String, attachment: SupportAttachmentUpload? = null) =
        viewModel.scope.launch(block = SupportChatSubmitCoroutine(subject, body, viewModel, attachment))

    /**
     * Every element is cast to SupportMessageSnapshot, so any element of another type fails the
     * test with a ClassCastException.
     */
    private fun messages(state: VpnUiState) = state.supportChatMessages.map { it as SupportMessageSnapshot }

    @Test
    fun aNewTicketWithAnAttachmentReachesTheServerAndItsReplyComesBack() {
        signedInViewModel("chat@example.org")
        send("No connection", "It stops after a minute", SupportAttachmentUpload("shot.png", "image/png", byteArrayOf(1, 2, 3)))
        // Waiting only for !loading could stop before the message has arrived, so the predicate
        // also waits for a message that carries an attachment.
        val sent = awaitState { s -> !s.loading && messages(s).any { it.attachments.isNotEmpty() } }
        val ticketId = sent.supportChatTicket!!.id
        // The thread is read straight from the server with the same session, so these checks cover
        // what was stored and not the view model's copy; a non-Success result fails at the cast.
        val onServer = runBlocking { (repository.supportTicketThread(ticketId) as ApiResult.Success).value }
        assertEquals("No connection", onServer.ticket.subject)
        assertEquals("It stops after a minute", onServer.messages.single().body)
        assertEquals(listOf("shot.png"), onServer.messages.single().attachments.map { it.fileName })

        // With the chat closed, the background refresh notifies the reply.
        viewModel.setSupportChatOpen(false)
        // The reply is posted on the server side while the chat is closed, so only the background
        // refresh can bring it to the device.
        server.replyToTicket(ticketId, "Try the other protocol")
        viewModel.refreshSupportTicketsInBackground()
        // Robolectric's shadow NotificationManager records every notification that is posted. The
        // awaitState condition below ignores the state and only loops the main looper until a
        // notification appears.
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        awaitState { notifications.size() > 0 }
        // "android.text" is the key of Notification.EXTRA_TEXT, and single() also asserts that
        // exactly one notification was posted.
        assertEquals("Try the other protocol", notifications.allNotifications.single().extras.getString("android.text"))
        // In the open chat it shows, and is marked read on the server.
        viewModel.setSupportChatOpen(true)
        // Reopening the chat must both load the reply and report it read, so the wait is for
        // readByUser on the last message.
        val read = awaitState { s -> messages(s).lastOrNull()?.readByUser == true }
        assertEquals("Try the other protocol", messages(read).last().body)
    }

    @Test
    fun aTooShortMessageOrSubjectIsRefused() {
        signedInViewModel("short@example.org")
        // The first call has a short body and the second has a short subject, so each rule is
        // checked on its own.
        send("Help", "Hi")
        send("No", "Long enough")
        // One wait covers both launches. The empty ticket list on the server then shows that
        // neither send created a ticket.
        awaitState { !it.loading }
        assertEquals(emptyList<Any>(), runBlocking { (repository.supportTickets() as ApiResult.Success).value })
    }

    @Test
    fun closesTheTicketWhichStaysReadableFromTheHistory() {
        signedInViewModel("close@example.org")
        send("Billing", "Charged twice")
        val ticketId = awaitState { it.supportChatTicket != null && !it.loading }.supportChatTicket!!.id
        viewModel.closeCurrentSupportTicket()
        // The wait also requires !supportTicketsBusy, so the ticket list has been reloaded before
        // the status of its single entry is checked.
        val closed = awaitState { it.notice == UiNotice.SupportTicketClosed && !it.supportTicketsBusy }
        assertNull(closed.supportChatTicket)
        assertEquals("closed", (closed.supportTickets.single() as SupportTicketSnapshot).status)

        // The id was kept from before the close, so this reopens the closed ticket as the history
        // would.
        viewModel.openSupportTicket(ticketId)
        val reopened = awaitState { it.supportChatTicket?.id == ticketId && !it.supportChatBusy }
        assertEquals("Charged twice", messages(reopened).single().body)
        viewModel.startNewSupportChat()
        // The state is read without awaitState, so startNewSupportChat must update it
        // synchronously.
        assertTrue(viewModel.stateFlow.value.let { it.supportChatOpen && it.supportChatTicket == null })
    }
}
