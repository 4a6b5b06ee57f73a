/*
 * Suspend block that keeps an activity and an attachment snapshot until a coroutine runs it, then
 * hands both to the activity's static openSupportAttachment.
 */
package app.support

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import ru.fennevo.vpn.MainActivity
import ru.fennevo.vpn.core.model.SupportAttachmentSnapshot

class OpenAttachment(
    private val activity: MainActivity,
    private val snapshot: SupportAttachmentSnapshot,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Delegates entirely to MainActivity.openSupportAttachment with the stored snapshot.
        MainActivity.openSupportAttachment(activity, snapshot)
    }
}
