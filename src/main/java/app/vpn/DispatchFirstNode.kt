package app.vpn

/**
 * Suspends until cancelled, and a null config passes a null nodeId.
 */
suspend fun AccountSyncer.dispatchFirstNode() = preferences.firstNode.stateFlow.collect { serverConfig ->
    updatePreferenceSelection(
        selectedMeaning = PreferenceSelectedMeaning(
            nodeId = serverConfig?.remoteId,
            nodeRemoteId = null,
        ),
        key = SelectionKey.FIRST_NODE,
    )
}
