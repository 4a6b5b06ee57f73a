package app.ui.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.currentComposer
import ru.fennevo.vpn.core.model.VpnNode

/**
 * ServerListSection's list: a card for each node (ServerNodeCard), the selected one marked; a tap
 * passes the node's code to onServerClick. (The loading header with onHeaderClick is not drawn yet.)
 */
class RetryAction(
    private val servers: List<*>,
    private val loading: Boolean,
    private val onHeaderClick: Function0<Any?>,
    private val selectedCode: String?,
    private val onServerClick: Function1<Any?, Any?>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(servers) { node ->
            node as VpnNode
            VpnComposables.ServerNodeCard(node, node.code == selectedCode, { onServerClick.invoke(node.code) }, currentComposer, 0)
        }
    }
}
