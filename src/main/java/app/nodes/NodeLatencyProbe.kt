package app.nodes

/**
 * Built by Koin and handed to the view model, which calls nothing on it yet: node latency comes
 * from the server's node list (VpnNode.latencyMs).
 */
class NodeLatencyProbe
