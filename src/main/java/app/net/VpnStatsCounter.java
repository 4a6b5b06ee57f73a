/*
 * Keeps the latest traffic totals and timestamp together with a copy marked as the previous
 * sample. reset clears every field and returns a zero VpnStats, and update records one sample into
 * both sets.
 */
package app.net;

import kotlin.ranges.RangesKt;

public final class VpnStatsCounter {
    public long timestampMillis;
    public long rxTotal;
    public long txTotal;
    public long lastTimestampMillis;
    public long lastRxTotal;
    public long lastTxTotal;

    public final VpnStats reset() {
        this.timestampMillis = 0L;
        this.rxTotal = 0L;
        this.txTotal = 0L;
        this.lastTimestampMillis = 0L;
        this.lastRxTotal = 0L;
        this.lastTxTotal = 0L;
        return new VpnStats();
    }

    public final void update(long timestampMillis, long rxBytes, long txBytes) {
        this.timestampMillis = timestampMillis;
        // Negative byte counts are clamped to 0; update(1000, -5, 20) stores rxTotal 0 and txTotal
        // 20.
        this.rxTotal = RangesKt.coerceAtLeast(rxBytes, 0L);
        this.txTotal = RangesKt.coerceAtLeast(txBytes, 0L);
        // The last fields take the values just stored, so right after update the current and
        // previous samples are equal.
        this.lastTimestampMillis = timestampMillis;
        this.lastRxTotal = this.rxTotal;
        this.lastTxTotal = this.txTotal;
    }
}
