/*
 * Runs FennevoClientRepository over real HTTP against a BackendServer started on a free loopback
 * port for each test instance and stopped after it. The token lambda reads the mutable token field
 * whenever it is called. That is how signIn authenticates the calls that follow: it requests a
 * code, reads it back from the server, verifies it and stores the access token. The last test
 * swaps the server for a socket that never answers, to check cancellation.
 */
package ru.fennevo.vpn.core.network

import backend.BackendServer
import java.net.InetAddress
import java.net.ServerSocket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import ru.fennevo.vpn.core.model.ApiError
import ru.fennevo.vpn.core.model.ApiResult
import ru.fennevo.vpn.core.model.DiagnosticsReport
import ru.fennevo.vpn.core.model.SplitTunnelMode
import ru.fennevo.vpn.core.model.SubscriptionStatus
import ru.fennevo.vpn.core.model.SupportAttachmentUpload
import ru.fennevo.vpn.core.model.VpnProtocol

/** The repository against the backend stand-in, through the app's own Retrofit client. */
class FennevoClientRepositoryTest {
    private val server = BackendServer.start(0)
    private var token: String? = null
    private val repository = FennevoClientRepository(FennevoApiClientFactory(server.baseUrl, OkHttpClient()).create()) { token }

    @After
    fun stopServer() = server.stop()

    /**
     * A Failure is not a Success, so the cast throws a ClassCastException and fails the test at
     * that call instead of carrying on without a value.
     */
    private fun <T> ApiResult<T>.value(): T = (this as ApiResult.Success<T>).value

    private suspend fun signIn(email: String) {
        repository.requestEmailCode(email).value()
        // lastEmailCode has a code only after requestEmailCode, so these two calls must stay in
        // this order.
        token = repository.verifyEmailCode(email, server.lastEmailCode(email)).value().accessToken
    }

    @Test
    fun signsInWithTheEmailedCode() = runBlocking {
        // No code has been requested for this address yet, so the server finds none and answers
        // 401, which arrives as Unauthorized.
        assertEquals(ApiResult.Failure(ApiError.Unauthorized), repository.verifyEmailCode("ann@example.org", "000000"))
        // The server trims and lower-cases the address, so the verify call below finds this code
        // under the plain form; 600 is the ten-minute code lifetime in seconds.
        assertEquals(600, repository.requestEmailCode(" Ann@Example.org ").value().expiresInSeconds)
        val session = repository.verifyEmailCode("ann@example.org", server.lastEmailCode("ann@example.org")).value()
        assertEquals("ann@example.org", session.account.contactEmail)
        token = session.accessToken
        assertEquals(session.account, repository.me().value())
    }

    @Test
    fun newAccountReadsItsFreeSubscription() = runBlocking {
        signIn("bob@example.org")
        val subscription = repository.subscriptionStatus().value()
        assertEquals(SubscriptionStatus.Free, subscription.status)
        // 5 GiB: 5 × 1024³ = 5,368,709,120 bytes, the free monthly limit.
        assertEquals(5L * 1024 * 1024 * 1024, subscription.trafficLimitBytes)
        assertEquals(1, subscription.maxDevices)
    }

    @Test
    fun usedUpFreeTrafficRefusesACredentialAsConflict() = runBlocking {
        signIn("eve@example.org")
        val device = repository.registerDevice("fingerprint-1", "Pixel 8", "0.1.62").value()
        // Usage now equals the limit exactly; the server refuses once used bytes are at or above
        // it.
        server.addTraffic("eve@example.org", 5L * 1024 * 1024 * 1024)
        // The server answers 403 with detail.code traffic_limit_exceeded, which the mapper turns into Conflict.
        assertEquals(
            ApiResult.Failure(ApiError.Conflict("traffic_limit_exceeded")),
            repository.issueVpnCredential(device.id, null, VpnProtocol.Hysteria2),
        )
    }

    @Test
    fun uploadsAnAttachmentToTheLastMessage() = runBlocking {
        signIn("dan@example.org")
        val report = DiagnosticsReport("0.1.62", "Pixel 8", "15", "disconnected", null, SplitTunnelMode.Off, 0, false, false, emptyList(), emptyList())
        val thread = repository.createSupportChatTicket("device-1", "No connection", "It does not connect", report).value()
        val bytes = ByteArray(70_000) { (it % 251).toByte() }
        val uploaded = repository.uploadSupportTicketAttachment(thread.ticket.id, thread.messages.last().id, SupportAttachmentUpload("screen.png", "image/png", bytes)).value()
        // The upload names the thread's last message, so the file joins that message and the
        // thread still has one message.
        val attachment = uploaded.messages.single().attachments.single()
        assertEquals("screen.png" to 70_000L, attachment.fileName to attachment.fileSizeBytes)
        assertArrayEquals(bytes, repository.downloadSupportTicketAttachment(thread.ticket.id, attachment.id).value())
    }

    @Test
    fun aCancelledCallerStopsInsteadOfReadingAFailure() = runBlocking {
        // A server that takes the request and never answers.
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { silent ->
            val stalled = FennevoClientRepository(FennevoApiClientFactory("http://127.0.0.1:${silent.localPort}/", OkHttpClient()).create()) { null }
            var result: ApiResult<*>? = null
            val call = launch(Dispatchers.IO) { result = stalled.requestEmailCode("ann@example.org") }
            // accept returns once the client has connected, so the call is already waiting on the
            // socket when it is cancelled; result stays null because requestEmailCode never
            // returned.
            silent.accept().use { call.cancelAndJoin() }
            assertNull(result)
        }
    }
}
