/*
 * Identifies an app by package name, with a label and system flag.
 */
package ru.fennevo.vpn.core.model

data class SplitTunnelApp(
    val packageName: String,
    val label: String,
    val systemApp: Boolean,
)
