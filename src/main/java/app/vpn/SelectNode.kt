/*
 * Saves the chosen node id as the selected node code in preferences, then logs an event naming
 * that id.
 */
package app.vpn

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

@Suppress("UNUSED_PARAMETER")
class SelectNode(private val viewModel: MainViewModel, private val nodeId: String, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) { viewModel.run {
    preferences.setSelectedNodeCode(nodeId)
    logEvent("node_selected:$nodeId")
    } }
}
