package app.vpn

/**
 * The remote id goes into nodeId, not nodeRemoteId, as for the other nodes.
 */
suspend fun AccountSyncer.dispatchThirdNode() = preferences.thirdNode.stateFlow.collect { serverConfig ->
    updatePreferenceSelection(
        selectedMeaning = PreferenceSelectedMeaning(
            nodeId = serverConfig?.remoteId,
            nodeRemoteId = null,
        ),
        key = SelectionKey.THIRD_NODE,
    )
}
