/*
 * Pairs a label with a string value; accent defaults to MetricAccent.Neutral.
 */
package ru.fennevo.vpn.core.model

data class SessionMetric(
    val label: String,
    val value: String,
    val accent: MetricAccent = MetricAccent.Neutral,
)
