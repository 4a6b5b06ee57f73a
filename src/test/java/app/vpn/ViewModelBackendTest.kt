/*
 * Shared setup for the view-model tests: a BackendServer, the preferences and a repository that
 * reads its auth token from those preferences. signedInViewModel must run before viewModel or
 * token are used, because both are lateinit. It signs in through the e-mail code flow, saves the
 * session, builds MainViewModel with real device, notifier and policy objects, and waits for its
 * first refresh. awaitState is the only way time passes for the view model's coroutines.
 */
package app.vpn

import android.os.Looper
import app.device.NetworkEnvironmentProbe
import app.device.DeviceIdentityProvider
import app.device.InstalledAppsProvider
import app.diagnostics.DiagnosticLogBuffer
import app.net.VpnController
import app.nodes.NodeLatencyProbe
import app.notifications.AnnouncementNotifier
import app.notifications.SubscriptionExpiryNotifier
import app.notifications.PaymentSuccessNotifier
import app.notifications.ReferralFriendNotifier
import app.notifications.SupportNotifier
import app.notifications.TrafficNotifier
import app.preferences.UserPreferences
import backend.BackendServer
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.fennevo.vpn.core.model.ApiResult
import ru.fennevo.vpn.core.model.EmailValidator
import ru.fennevo.vpn.core.model.ForceUpdatePolicy
import ru.fennevo.vpn.core.model.SmartConnectScorer
import ru.fennevo.vpn.core.network.FennevoApiClientFactory
import ru.fennevo.vpn.core.network.FennevoClientRepository

/** A signed-in view model against the backend stand-in, run on the main looper as in the app. */
abstract class ViewModelBackendTest {
    /**
     * JUnit 4 creates a new instance of the test class for each test method, so each test gets its
     * own server and repository, and stop() shuts that server down.
     */
    protected val server: BackendServer = BackendServer.start(0)
    protected val context = RuntimeEnvironment.getApplication()
    protected val preferences = UserPreferences(context)
    protected val api = FennevoApiClientFactory(server.baseUrl, OkHttpClient()).create()
    /**
     * The repository takes its token from this lambda over the preferences instead of a fixed
     * value, so the session saved in signedInViewModel is the one it uses.
     */
    protected val repository = FennevoClientRepository(api) { preferences.getAuthToken() }
    protected lateinit var viewModel: MainViewModel
    protected lateinit var token: String

    @After
    fun stop() {
        // The isInitialized check lets a test that failed before building the view model still
        // reach server.stop().
        if (::viewModel.isInitialized) viewModel.scope.cancel()
        server.stop()
    }

    /** Signs [email] in as the app stores a session, then starts the view model and its first refresh. */
    protected fun signedInViewModel(email: String): VpnUiState {
        runBlocking {
            repository.requestEmailCode(email)
            // The code is taken from the server's own record of the last code sent to this
            // address, so no mailbox is needed; a non-Success result fails at the cast.
            token = (repository.verifyEmailCode(email, server.lastEmailCode(email)) as ApiResult.Success).value.accessToken
            // The session is saved before the view model is constructed, so it starts out signed
            // in.
            preferences.saveSession(token, email)
        }
        viewModel = MainViewModel(
            preferences, repository, VpnController(context), DeviceIdentityProvider(context), InstalledAppsProvider(context),
            NetworkEnvironmentProbe(context), DiagnosticLogBuffer(), AnnouncementNotifier(context), PaymentSuccessNotifier(context),
            ReferralFriendNotifier(context), SupportNotifier(context), SubscriptionExpiryNotifier(context), TrafficNotifier(context),
            EmailValidator(), ForceUpdatePolicy(), SmartConnectScorer(), NodeLatencyProbe(),
        )
        // The first refresh counts as done only when the subscription is present and neither
        // refreshing nor loading is set.
        return awaitState { it.subscription != null && !it.refreshing && !it.loading }
    }

    /** Runs the main looper (and with it the view model's coroutines) until the state matches. */
    protected fun awaitState(condition: (VpnUiState) -> Boolean): VpnUiState {
        // The deadline is ten seconds of wall-clock time, not looper time.
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            // idle() runs only the main-looper tasks that are due now. Network replies arrive on
            // other threads, so the loop sleeps and tries again instead of returning early.
            shadowOf(Looper.getMainLooper()).idle()
            val state = viewModel.stateFlow.value
            if (condition(state)) return state
            // On timeout, check throws IllegalStateException with the last state in its message.
            check(System.currentTimeMillis() < deadline) { "The state never matched: $state" }
            Thread.sleep(10)
        }
    }
}
