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

class HandleAuthResult(
    private val activity: MainActivity,
    private val token: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Failures from authenticate or verifyGoogleSignIn end in one of the catches below.
        try {
            val authProvider = activity.supportTicketViewModel
            val result = authProvider.authenticate()
            val scope = activity.getMainViewModel()
            scope.verifyGoogleSignIn(result.idToken, result.nonce, token)
        } catch (e: NetworkException) {
            val scope = activity.getMainViewModel()
            scope.recordError(UiNotice.GoogleAuthUnavailable)
            scope.stateFlow.update { it.copy(notice = UiNotice.GoogleAuthUnavailable) }
        } catch (e: AuthException) {
            activity.getMainViewModel().reportGoogleAuthFailure()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            activity.getMainViewModel().reportGoogleAuthFailure()
        }
    }
}
