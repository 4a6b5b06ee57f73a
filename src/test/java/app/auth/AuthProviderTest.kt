package app.auth

import backend.BackendServer
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import android.content.Context
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowServiceManager
import ru.fennevo.vpn.core.model.ApiError
import ru.fennevo.vpn.core.model.ApiResult
import ru.fennevo.vpn.core.network.FennevoApiClientFactory
import ru.fennevo.vpn.core.network.FennevoClientRepository

/** Google sign-in through Credential Manager (answered by the stand-in the manifest names), then the backend's verify. */
@RunWith(RobolectricTestRunner::class)
class AuthProviderTest {
    private val server = BackendServer.start(0)
    private val repository = FennevoClientRepository(FennevoApiClientFactory(server.baseUrl, OkHttpClient()).create()) { null }

    init {
        // Robolectric's SDK 35 framework credential service never answers; without it Credential Manager takes the
        // provider the manifest names, as on a device without the framework service.
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun googleIdTokenSignsInAtTheBackend() = runBlocking {
        val result = AuthProvider(RuntimeEnvironment.getApplication()).authenticate()
        assertEquals("stub-google:google.user@example.org", result.idToken)
        val session = repository.verifyGoogleIdToken(result.idToken, result.accessToken) as ApiResult.Success
        assertEquals("google.user@example.org", session.value.account.contactEmail)
        assertEquals(ApiResult.Failure(ApiError.Unauthorized), repository.verifyGoogleIdToken("forged-token", result.accessToken))
    }
}
