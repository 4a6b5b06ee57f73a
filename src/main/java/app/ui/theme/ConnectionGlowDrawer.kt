/*
 * Paints the connection orb from one frame's animation values. orbit, breath and wave are supplied
 * by the caller, while the colours, alpha range and sweep come from ConnectionVisuals and
 * ColorScheme. The shapes are drawn in painting order, so later ones cover earlier ones.
 */
package app.ui.theme

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * Draws the connection orb (VpnComposables.ConnectionStatusCard's Canvas): a halo ring, the glow
 * disc whose size breathes and whose alpha follows the wave, the surface disc on it, and the
 * orbit arc turning once per orbit period.
 */
class ConnectionGlowDrawer(
    private val orbit: Float,
    private val visuals: ConnectionVisuals,
    private val breath: Float,
    private val colors: ColorScheme,
    private val wave: Float,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = with(scope) {
        // Half the smaller side, so the orb fits a non-square canvas. Circles use the draw scope's
        // centre.
        val radius = size.minDimension / 2f
        // Example: min 0.2, max 0.8 and wave 0.5 give alpha 0.5; wave 0 gives the minimum and wave
        // 1 the maximum.
        val alpha = visuals.glowAlphaMin + (visuals.glowAlphaMax - visuals.glowAlphaMin) * wave
        // The halo ring is drawn at half the glow's alpha. Its radius moves from 0.9 to 1.0 of the
        // orb as wave goes from 0 to 1.
        drawCircle(Color(visuals.haloColor.toULong()).copy(alpha = alpha * 0.5f), radius * (0.9f + 0.1f * wave), style = Stroke(2f))
        drawCircle(Color(visuals.glowColor.toULong()).copy(alpha = alpha), radius * 0.82f * breath)
        // Drawn after the glow, this disc hides the glow's inner part and leaves only its rim
        // visible.
        drawCircle(Color(colors.surface.toULong()), radius * 0.62f)
        val stroke = radius * 0.06f
        val arcRadius = radius * 0.72f
        drawArc(
            Color(visuals.orbitColor.toULong()),
            startAngle = orbit * 360f - 90f,
            sweepAngle = visuals.orbitSweepDegrees,
            useCenter = false,
            topLeft = Offset(center.x - arcRadius, center.y - arcRadius),
            size = Size(arcRadius * 2f, arcRadius * 2f),
            style = Stroke(stroke, cap = StrokeCap.Round),
        )
    }
}
