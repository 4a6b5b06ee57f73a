/*
 * Compose bodies of the support tab, reached through static entry points in TabComposables and
 * AppScreens. The outer page holds the close-confirmation flag and lays out, in one lazy column,
 * the optional confirm card, the chat content and the version line. The chat body switches between
 * the request history and an open thread with its compose form. It keeps the subject and body
 * fields in remembered state that two effects and the send action share. Smaller pieces draw
 * messages, attachments and the history header. Every action arrives as a plain Function callback,
 * and all colors come from the theme's ColorScheme local.
 */
@file:JvmName("SupportChat")

package app.support.ticket

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.support.RoutedAction
import app.support.StateSetter
import app.ui.compose.Button
import app.ui.theme.ButtonStyle
import app.ui.theme.ColorScheme
import app.ui.theme.ThemedScreen
import kotlinx.coroutines.CoroutineScope
import ru.fennevo.vpn.R
import ru.fennevo.vpn.core.model.SupportAttachmentSnapshot
import ru.fennevo.vpn.core.model.SupportMessageAuthor
import ru.fennevo.vpn.core.model.SupportMessageSnapshot
import ru.fennevo.vpn.core.model.SupportPendingAttachment
import ru.fennevo.vpn.core.model.SupportTicketSnapshot
import support.ui.ButtonLabel
import support.ui.MessageBodyResetCoroutine
import support.ui.MessageListItem
import support.ui.SupportSectionContent
import support.ui.SupportTicketContentItem
import support.ui.TextButtonLabel
import support.ui.TicketIdSyncCoroutine

// The support tab's bodies. TabComposables's lowered entry points call them; they draw with the tree's
// support pieces (SupportTicketContentItem, MessageListItem, SupportSectionContent, RoutedAction...),
// which are plain Function objects here.

private val palette: ColorScheme
    /**
     * Reads the current value of the theme's LocalColors; the cast throws if the provided value is
     * not a ColorScheme.
     */
    @Composable get() = ThemedScreen.LocalColors.current as ColorScheme

/**
 * Takes the Long's bits as Compose's packed color value through Color(ULong), not as an ARGB
 * number, so theme colors must be stored already packed.
 */
private fun Long.asColor() = Color(toULong())

/**
 * Unchecked: at run time only the function shape is checked, so wrong parameter types would fail
 * later, when the block is invoked.
 */
@Suppress("UNCHECKED_CAST")
private fun Any.asSuspendBlock() = this as suspend CoroutineScope.() -> Unit

/**
 * The support tab (TabComposables.SupportTicketScreen): the chat or the request history in one lazy
 * item, above it (while asked for) the card that confirms closing the request. The tickets and the open chat are
 * refreshed each time the tab is shown.
 */
@Composable
fun SupportPage(
    modifier: Modifier,
    chatOpen: Boolean,
    chatBusy: Boolean,
    ticketsBusy: Boolean,
    ticket: SupportTicketSnapshot?,
    tickets: List<*>,
    messages: List<*>,
    appVersion: String,
    pendingAttachment: SupportPendingAttachment?,
    onChatOpenChange: Function1<*, *>,
    onSend: Function2<*, *, *>,
    onCloseTicket: Function0<*>,
    onNewChat: Function0<*>,
    onRefreshTickets: Function0<*>,
    onOpenTicket: Function1<*, *>,
    onOpenAttachment: Function1<*, *>,
    onPickAttachment: Function0<*>,
    onClearAttachment: Function0<*>,
) {
    // Read once here and passed down, so the card and the content item draw with the same scheme.
    val colors = palette
    // Remembered for as long as SupportPage stays in composition; the card, its second button and
    // the content item all get this same state object.
    val closeConfirm = remember { mutableStateOf(false) }
    // Keyed on Unit, so recompositions do not repeat the refresh; it runs again only when
    // SupportPage leaves and re-enters composition.
    LaunchedEffect(Unit) { onRefreshTickets.invoke() }
    LazyColumn(modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // While the flag is true the card is an extra first item, so the content item moves from
        // first to second place.
        if (closeConfirm.value) {
            item {
                Surface(color = colors.surfaceElevated.asColor(), shape = MaterialTheme.shapes.medium) {
                    Column(Modifier.fillMaxWidth().padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        Text(stringResource(R.string.support_close_confirm), color = colors.textPrimary.asColor())
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            SupportSectionContent(closeConfirm, onCloseTicket, chatBusy, colors).invoke(currentComposer, 0)
                            // The second button acts on closeConfirm through StateSetter, the same
                            // object whose value decides whether this card is shown.
                            TextButton(onClick = { StateSetter(closeConfirm, 3).invoke() }) { TextButtonLabel(colors, 2).invoke(this, currentComposer, 0) }
                        }
                    }
                }
            }
        }
        item {
            // Receives closeConfirm along with every callback, which is how the chat below can
            // bring up the card above it.
            SupportTicketContentItem(
                chatBusy, ticketsBusy, ticket, messages, tickets, chatOpen, pendingAttachment, onChatOpenChange, onSend, onPickAttachment,
                onClearAttachment, onCloseTicket, onOpenAttachment, onOpenTicket, onNewChat, onRefreshTickets, closeConfirm,
            ).invoke(this, currentComposer, 0)
        }
        // Last item, so the version line stays at the bottom in every state.
        item {
            Text(stringResource(R.string.support_version, appVersion), color = colors.textSecondary.asColor(),
                style = MaterialTheme.typography.bodySmall)
        }
    }
}

/**
 * The chat (TabComposables.showTicketDetails): with the chat closed, the button that opens it and the
 * request history; with it open, the thread, and the form that writes to the ticket (a subject
 * too when there is none yet) or, for a closed ticket, the button that starts a new chat.
 */
@Composable
fun TicketDetails(
    sending: Boolean,
    loading: Boolean,
    ticket: SupportTicketSnapshot?,
    messages: List<*>,
    tickets: List<*>,
    chatOpen: Boolean,
    pendingAttachment: SupportPendingAttachment?,
    onChatOpenChange: Function1<Any?, Any?>,
    onSend: Function2<*, *, *>,
    onAttach: Function0<*>,
    onRemoveAttachment: Function0<*>,
    onOpenAttachment: Function1<*, *>,
    onOpenTicket: Function1<*, *>,
    onNewChat: Function0<*>,
    onRefresh: Function0<*>,
    onAskClose: Function1<Any?, Any?>,
) {
    val colors = palette
    // The three fields are remembered here and handed to both effects and to the send action, so
    // they all work on the same state objects.
    val ticketId = remember { mutableStateOf<String?>(null) }
    val subject = remember { mutableStateOf("") }
    val body = remember { mutableStateOf("") }
    // Restarts whenever ticket changes by equality, cancelling the previous run, and receives the
    // id, subject and body states.
    LaunchedEffect(ticket) { TicketIdSyncCoroutine(ticket, ticketId, subject, body, null).asSuspendBlock().invoke(this) }
    // Null when messages is empty; a last element that is not a SupportMessageSnapshot makes the
    // cast throw. The effect below restarts each time this last message changes, including from or
    // to null, and gets the body state.
    val lastMessage = messages.lastOrNull() as SupportMessageSnapshot?
    LaunchedEffect(lastMessage) { MessageBodyResetCoroutine(lastMessage, body, null).asSuspendBlock().invoke(this) }
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        // With the chat closed only the open button and the history are drawn; the early return
        // skips everything below.
        if (!chatOpen) {
            Button(stringResource(R.string.support_open_chat), { onChatOpenChange.invoke(true) }, Modifier.fillMaxWidth())
            ui.AppScreens.TicketList(tickets, onRefresh, currentComposer, 0)
            // The history gets a new ArrayList copied from tickets, not the caller's list itself.
            SupportSectionContent(colors, loading, ArrayList(tickets), onOpenTicket).invoke(currentComposer, 0)
            return@Column
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { onChatOpenChange.invoke(false) }) {
                TextButtonLabel(colors, 1).invoke(this, currentComposer, 0)
            }
            // A null ticket or a blank subject falls back to the new-chat label; a subject of only
            // spaces turns into null through ifBlank and then into the label.
            Text(
                ticket?.subject?.ifBlank { null } ?: stringResource(R.string.support_new_chat),
                Modifier.weight(1f),
                color = colors.textPrimary.asColor(),
                style = MaterialTheme.typography.titleMedium,
            )
            // Disabled while sending, like the attach, send and close buttons below.
            TextButton(onClick = { onRefresh.invoke() }, enabled = !sending) { Text(stringResource(R.string.support_refresh)) }
        }
        TabComposables.MessageList(sending, messages, onOpenAttachment, currentComposer, 0)
        // Exact, case-sensitive match on "closed"; any other status, or a null ticket, keeps the
        // form. A closed ticket returns early, so no fields or send buttons appear.
        if (ticket?.status == "closed") {
            Text(stringResource(R.string.support_ticket_closed), color = colors.textSecondary.asColor())
            Button(stringResource(R.string.support_new_chat), { onNewChat.invoke() }, Modifier.fillMaxWidth())
            return@Column
        }
        // Only while there is no ticket yet is a subject field shown.
        if (ticket == null) {
            OutlinedTextField(subject.value, { subject.value = it }, Modifier.fillMaxWidth(), singleLine = true,
                label = { Text(stringResource(R.string.support_subject)) })
        }
        OutlinedTextField(body.value, { body.value = it }, Modifier.fillMaxWidth().heightIn(min = 96.dp),
            label = { Text(stringResource(R.string.support_message)) })
        if (pendingAttachment != null) {
            // A group of its own (key), so the fields and buttons after it keep their state.
            key(pendingAttachment) { TabComposables.PendingAttachmentItem(pendingAttachment, onRemoveAttachment, currentComposer, 0) }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            Button(stringResource(R.string.support_attach), { onAttach.invoke() }, Modifier, !sending, ButtonStyle.Secondary)
            // Rebuilt on each composition from onSend, the ticket and the subject and body state
            // objects; the states themselves are passed, not their current text.
            val send = RoutedAction(onSend, ticket, subject, body)
            androidx.compose.material3.Button(onClick = { send.invoke() }, enabled = !sending) {
                ButtonLabel(sending).invoke(this, currentComposer, 0)
            }
        }
        // Offered only for an existing ticket, and it passes true to onAskClose rather than
        // closing anything here.
        if (ticket != null) {
            TextButton(onClick = { onAskClose.invoke(true) }, enabled = !sending) {
                Text(stringResource(R.string.support_close_ticket), color = colors.danger.asColor())
            }
        }
    }
}

/** The thread (TabComposables.MessageList), kept scrolled to the latest message. */
@Composable
fun MessageThread(busy: Boolean, messages: List<*>, onOpenAttachment: Function1<*, *>) {
    // Returns before the list state is remembered, so with no messages there is no list and the
    // scroll index below can never be -1.
    if (messages.isEmpty()) {
        if (busy) CircularProgressIndicator() else Text(stringResource(R.string.support_chat_empty), color = palette.textSecondary.asColor())
        return
    }
    val listState = rememberLazyListState()
    // Restarts when the count changes: five messages scroll to index 4, and a sixth moves it to 5.
    // A change that keeps the size does not scroll.
    LaunchedEffect(messages.size) { listState.scrollToItem(messages.size - 1) }
    // Built once per composition and called for each index.
    val item = MessageListItem(messages, onOpenAttachment)
    // The max height bounds this vertical list, which sits inside SupportPage's LazyColumn;
    // Compose rejects a nested list in the same direction with unbounded height.
    LazyColumn(Modifier.fillMaxWidth().heightIn(max = 360.dp), listState, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        items(messages.size) { index -> item.invoke(this, index, currentComposer, 0) }
    }
}

/** One message (TabComposables.MessageBubble): who wrote it and when, its text and its attachments. */
@Composable
fun MessageCard(message: SupportMessageSnapshot, onOpenAttachment: Function1<Any?, Any?>) {
    val colors = palette
    // Only User counts as mine; every other author is drawn on the left on the plain surface.
    val mine = message.author == SupportMessageAuthor.User
    Row(Modifier.fillMaxWidth(), horizontalArrangement = if (mine) Arrangement.End else Arrangement.Start) {
        Surface(color = (if (mine) colors.surfaceElevated else colors.surface).asColor(), shape = MaterialTheme.shapes.medium) {
            Column(Modifier.padding(10.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                // The header is the author label, a middle dot, then createdAtLabel exactly as
                // given.
                Text(
                    stringResource(if (mine) R.string.support_author_user else R.string.support_author_agent) + " · " + message.createdAtLabel,
                    color = colors.textSecondary.asColor(),
                    style = MaterialTheme.typography.labelSmall,
                )
                Text(message.body, color = colors.textPrimary.asColor())
                // Each attachment gets its own lambda capturing it, so a tap passes on the
                // attachment that was drawn.
                for (attachment in message.attachments) {
                    TabComposables.showAttachment(attachment, { onOpenAttachment.invoke(attachment) }, currentComposer, 0)
                }
            }
        }
    }
}

/** A received attachment (TabComposables.showAttachment); a tap opens it. */
@Composable
fun AttachmentLink(attachment: SupportAttachmentSnapshot, onOpen: Function0<*>) {
    // The label is a fixed prefix followed by fileName; onOpen takes no arguments because the
    // caller has already bound the attachment.
    TextButton(onClick = { onOpen.invoke() }) { Text("\uD83D\uDCCE " + attachment.fileName, color = palette.champagne.asColor()) }
}

/** The attachment to be sent (TabComposables.PendingAttachmentItem), with the button that removes it. */
@Composable
fun PendingAttachment(attachment: SupportPendingAttachment, onRemove: Function0<*>) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the name the remaining width, so the remove button stays at the row's
        // end.
        Text("\uD83D\uDCCE " + attachment.fileName, Modifier.weight(1f), color = palette.textPrimary.asColor())
        TextButton(onClick = { onRemove.invoke() }) { Text(stringResource(R.string.support_remove_attachment)) }
    }
}

/** The history's header row (AppScreens.TicketList): how many requests, and the button that reloads them. */
@Composable
fun TicketListHeader(tickets: List<*>, onRefresh: Function0<*>) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The count string is formatted with tickets.size, e.g. 3 for a list of three; this
        // refresh button is never disabled.
        Text(stringResource(R.string.support_tickets_count, tickets.size), Modifier.weight(1f), color = palette.textSecondary.asColor())
        TextButton(onClick = { onRefresh.invoke() }) { Text(stringResource(R.string.support_refresh)) }
    }
}
