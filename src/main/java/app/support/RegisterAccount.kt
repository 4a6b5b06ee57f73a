package app.support

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import ru.fennevo.vpn.MainActivity

class RegisterAccount(
    private val activity: MainActivity,
    private val name: String,
    private val email: String,
    private val password: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Hands name, email and password through in that order, with no validation here.
        activity.getMainViewModel().verifyEmail(name, email, password)
    }
}
