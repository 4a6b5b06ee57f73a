/*
 * Suspend block that, when run, asks the activity's main view model to send an email code for
 * contactEmail with referralCode, and finishes once that call returns.
 */
package app.support

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import ru.fennevo.vpn.MainActivity

class RequestEmailCode(
    private val activity: MainActivity,
    private val contactEmail: String,
    private val referralCode: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Passes contactEmail and referralCode as given; nothing is checked or trimmed here.
        activity.getMainViewModel().sendEmailCode(contactEmail, referralCode)
    }
}
