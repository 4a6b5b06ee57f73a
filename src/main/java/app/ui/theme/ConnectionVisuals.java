package app.ui.theme;

/**
 * How the connection orb looks in one connection state (VpnComposables.ConnectionStatusCard): its
 * colours, the glow's alpha range and arc sweep, and the periods of its three animations.
 */
public final class ConnectionVisuals {
    public final long glowColor;
    public final long orbitColor;
    public final long haloColor;
    public final float glowAlphaMin;
    public final float glowAlphaMax;
    public final float orbitSweepDegrees;
    public final int waveDurationMs;
    public final int orbitDurationMs;
    public final int breathDurationMs;
    public final float highlightColor;

    public ConnectionVisuals(long glowColor, long orbitColor, long haloColor, float glowAlphaMin, float glowAlphaMax, float orbitSweepDegrees,
            int waveDurationMs, int orbitDurationMs, int breathDurationMs, float highlightColor) {
        this.glowColor = glowColor;
        this.orbitColor = orbitColor;
        this.haloColor = haloColor;
        this.glowAlphaMin = glowAlphaMin;
        this.glowAlphaMax = glowAlphaMax;
        this.orbitSweepDegrees = orbitSweepDegrees;
        this.waveDurationMs = waveDurationMs;
        this.orbitDurationMs = orbitDurationMs;
        this.breathDurationMs = breathDurationMs;
        this.highlightColor = highlightColor;
    }
}
