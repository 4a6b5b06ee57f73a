/*
 * Fills a lazy list with one enabled TextButton per ticket; a tap passes that ticket's id to
 * onOpen.
 */
package support.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.ui.theme.ColorScheme
import ru.fennevo.vpn.core.model.SupportTicketSnapshot
import ui.AppScreens

/** The support request history (SupportSectionContent kind 1): a row per request; a tap opens it by id. */
class TicketHistoryList(
    private val tickets: List<*>,
    private val colors: ColorScheme,
    private val onOpen: Function1<Any?, Any?>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(tickets) { ticket ->
            ticket as SupportTicketSnapshot
            // A blank subject falls back to the id, so a subject of " " shows the id instead.
            AppScreens.TextButton(ticket.subject.ifBlank { ticket.id }, true, { onOpen.invoke(ticket.id) }, Modifier, colors.textPrimary,
                currentComposer, 0)
        }
    }
}
