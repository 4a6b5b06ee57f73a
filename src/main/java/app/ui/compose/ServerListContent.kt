/*
 * Fills a lazy list for the server section. A single header item holds the title, a spinner or a
 * refresh button, and the empty-state line. Each node in servers then gets one item. All state
 * comes in through the constructor, and the list is read as given: nothing here filters, sorts or
 * changes selection. Taps only call back through onHeaderClick and onServerClick.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.ColorScheme
import app.ui.theme.ThemedScreen
import ru.fennevo.vpn.R
import ru.fennevo.vpn.core.model.VpnNode

/**
 * ServerListSection's list: the header (a refresh through onHeaderClick, or the progress while
 * loading), then a card for each node (ServerNodeCard), the selected one marked and the one the
 * smart choice recommends (VpnNode.recommended) labelled; a tap passes the node's code to
 * onServerClick.
 */
class ServerListContent(
    private val servers: List<*>,
    private val loading: Boolean,
    private val onHeaderClick: Function0<Any?>,
    private val selectedCode: String?,
    private val onServerClick: Function1<Any?, Any?>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            val colors = ThemedScreen.LocalColors.current as ColorScheme
            // weight(1f) gives the title all the spare width, so the spinner or refresh button
            // sits at the row's end.
            Row(Modifier.fillMaxWidth().padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.servers_title), Modifier.weight(1f), color = Color(colors.textPrimary.toULong()),
                    style = MaterialTheme.typography.titleLarge)
                // While loading, the refresh button is replaced by the spinner, so no second
                // refresh can be started from here.
                if (loading) {
                    CircularProgressIndicator(Modifier.size(24.dp))
                } else {
                    TextButton(onClick = { onHeaderClick.invoke() }) { Text(stringResource(R.string.servers_refresh)) }
                }
            }
            // Example: an empty list while loading shows only the spinner; once loading is false
            // and the list is still empty, the empty-state line appears.
            if (servers.isEmpty() && !loading) {
                Text(stringResource(R.string.servers_empty), color = Color(colors.textSecondary.toULong()))
            }
        }
        // No key is given, so items are tracked by position in servers. Every element must be a
        // VpnNode, or the cast below throws.
        scope.items(servers) { node ->
            node as VpnNode
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                if (node.recommended) {
                    VpnComposables.InfoChip(stringResource(R.string.servers_recommended), true, currentComposer, 0, 0)
                }
                // Selection is an == on the node's code, so a null selectedCode marks no node
                // whose code is set. The composer and a change flag of 0 are passed as plain
                // arguments.
                VpnComposables.ServerNodeCard(node, node.code == selectedCode, { onServerClick.invoke(node.code) }, currentComposer, 0)
            }
        }
    }
}
