/*
 * Chooses one node from a list by an additive penalty score and marks it in copied nodes.
 * markRecommended calls recommend, which skips Down nodes and keeps the lowest score, ties broken
 * by code.
 */
package ru.fennevo.vpn.core.model

class SmartConnectScorer {
    data class ScoredNode(
        val node: VpnNode,
        val score: Int,
    )

    fun recommend(
        nodes: List<VpnNode>,
        status: SubscriptionStatus?,
        lastFailedNodeCodes: Set<String> = emptySet(),
    ): VpnNode? {
        /**
         * Any status other than Active or Free, including null, yields no recommendation.
         */
        if (status != SubscriptionStatus.Active && status != SubscriptionStatus.Free) return null
        return nodes
            .asSequence()
            .filterNot { it.healthState == HealthState.Down }
            .map { ScoredNode(it, score(it, lastFailedNodeCodes)) }
            .minWithOrNull(compareBy<ScoredNode> { it.score }.thenBy { it.node.code })
            ?.node
    }

    fun markRecommended(
        nodes: List<VpnNode>,
        status: SubscriptionStatus?,
        lastFailedNodeCodes: Set<String> = emptySet(),
    ): List<VpnNode> {
        val recommendedCode = recommend(nodes, status, lastFailedNodeCodes)?.code
        return nodes.map { it.copy(recommended = it.code == recommendedCode) }
    }

    // Lower score means a better node.
    fun score(node: VpnNode, lastFailedNodeCodes: Set<String> = emptySet()): Int {
        val health = when (node.healthState) {
            HealthState.Healthy -> 0
            HealthState.Degraded -> 250
            HealthState.Unknown -> 500
            HealthState.Down -> 10_000
        }
        // Example: a Healthy node with 120 ms and 35% load scores 120 + 350 + 0 = 470; missing
        // latency counts as 1000 and missing load as 700.
        val latency = node.latencyMs?.coerceIn(0, 5000) ?: 1000
        val load = node.loadPercent?.coerceIn(0, 100)?.times(10) ?: 700
        val failure = if (node.code in lastFailedNodeCodes) 2_000 else 0
        return latency + load + health + failure
    }
}
