/*
 * Sends a support chat message as a suspend lambda. It prepares an attachment upload from the
 * activity and checks the pending attachment. It then launches the submit coroutine on the view
 * model's own scope and clears the pending attachment.
 */
package app.support

import app.vpn.SupportChatSubmitCoroutine
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.fennevo.vpn.MainActivity

class SendSupportMessage(
    private val activity: MainActivity,
    private val subject: String,
    private val message: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val upload = MainActivity.buildAttachmentUpload(activity)
        val pending = activity.pendingAttachment.value
        // A pending attachment that could not be prepared stops the send.
        if (pending != null && upload == null) return

        val viewModel = activity.getMainViewModel()
        // launch does not wait for the coroutine, so the pending attachment is cleared while the
        // submit may still be running.
        viewModel.scope.launch(
            block = SupportChatSubmitCoroutine(subject, message, viewModel, upload),
        )
        activity.clearPendingAttachment()
    }
}
