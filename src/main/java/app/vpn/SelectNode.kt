package app.vpn

suspend fun AccountSyncer.selectNode(nodeId: String) {
    preferences.setSelectedNodeCode(nodeId)
    // The log entry is written only after the data store operation returns.
    logEvent("node_selected:$nodeId")
}
