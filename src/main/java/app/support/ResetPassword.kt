package app.support

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import ru.fennevo.vpn.MainActivity

class ResetPassword(
    private val activity: MainActivity,
    private val email: String,
    private val code: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Passes email and code as given; nothing is checked here.
        activity.getMainViewModel().startPayment(email, code)
    }
}
