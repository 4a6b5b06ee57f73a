package app.vpn

/**
 * Runs per emission until cancelled, and nodeRemoteId is always null.
 */
suspend fun AccountSyncer.dispatchSecondNode() = preferences.secondNode.stateFlow.collect { serverConfig ->
    updatePreferenceSelection(
        selectedMeaning = PreferenceSelectedMeaning(
            nodeId = serverConfig?.remoteId,
            nodeRemoteId = null,
        ),
        key = SelectionKey.SECOND_NODE,
    )
}
