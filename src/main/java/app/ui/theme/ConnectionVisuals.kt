/*
 * Holds one connection state's look as plain fields, read from Java through JvmField. The
 * highlight colour is computed once, when the object is built.
 */
package app.ui.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp

/**
 * How the connection orb looks in one connection state (VpnComposables.ConnectionStatusCard): its
 * glow, orbit and halo colours (as Color's long), the glow's alpha range and the orbit arc's
 * sweep, the periods of its three animations, and how far the highlight (the status line) is
 * lifted from the glow colour towards white.
 */
class ConnectionVisuals(
    @JvmField val glowColor: Long,
    @JvmField val orbitColor: Long,
    @JvmField val haloColor: Long,
    @JvmField val glowAlphaMin: Float,
    @JvmField val glowAlphaMax: Float,
    @JvmField val orbitSweepDegrees: Float,
    @JvmField val waveDurationMs: Int,
    @JvmField val orbitDurationMs: Int,
    @JvmField val breathDurationMs: Int,
    highlightMix: Float,
) {
    @JvmField
    val highlightColor: Long = lerp(Color(glowColor.toULong()), Color.White, highlightMix).value.toLong()
}
