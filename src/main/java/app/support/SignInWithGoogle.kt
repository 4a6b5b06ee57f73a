/*
 * Runs Google sign-in as a suspend block. The activity's supportTicketViewModel authenticates, and
 * the idToken and nonce it returns go with referralCode to the main view model for checking.
 * Failures are sorted by type into a notice for an unavailable service or a general failure
 * report, while cancellation is passed on.
 */
package app.support

import app.auth.AuthException
import app.auth.NetworkException
import app.vpn.UiNotice
import app.vpn.copy
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import ru.fennevo.vpn.MainActivity

class SignInWithGoogle(
    private val activity: MainActivity,
    private val referralCode: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Failures from authenticate or verifyGoogleSignIn end in one of the catches below.
        try {
            val authProvider = activity.supportTicketViewModel
            val result = authProvider.authenticate()
            val viewModel = activity.getMainViewModel()
            viewModel.verifyGoogleSignIn(result.idToken, result.nonce, referralCode)
        } catch (e: NetworkException) {
            // A network failure both records the notice and puts it on the UI state, unlike the
            // other failures.
            val viewModel = activity.getMainViewModel()
            viewModel.recordError(UiNotice.GoogleAuthUnavailable)
            viewModel.stateFlow.update { it.copy(notice = UiNotice.GoogleAuthUnavailable) }
        } catch (e: AuthException) {
            activity.getMainViewModel().reportGoogleAuthFailure()
        } catch (e: CancellationException) {
            // Rethrown so cancellation still reaches the coroutine; without it the final Exception
            // catch would swallow it, since CancellationException is an Exception.
            throw e
        } catch (e: Exception) {
            activity.getMainViewModel().reportGoogleAuthFailure()
        }
    }
}
