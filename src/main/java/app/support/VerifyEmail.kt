/*
 * Suspend block that, when run, forwards the email, the code and the referral code to the main
 * view model's verifyEmail and finishes once that call returns.
 */
package app.support

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import ru.fennevo.vpn.MainActivity

class VerifyEmail(
    private val activity: MainActivity,
    private val contactEmail: String,
    private val code: String,
    private val referralCode: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Hands contactEmail, code and referralCode through in that order, with no validation here.
        activity.getMainViewModel().verifyEmail(contactEmail, code, referralCode)
    }
}
