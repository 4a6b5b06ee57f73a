package app.vpn

import app.preferences.SelectNodeBlock
import app.preferences.getDataStore

suspend fun AccountSyncer.selectNode(nodeId: String) {
    getDataStore(authApi.appContext).operation(SelectNodeBlock(nodeId))
    // The log entry is written only after the data store operation returns.
    logEvent("node_selected:$nodeId")
}
