/*
 * An immutable snapshot of traffic totals, elapsed seconds and current rates, compared and hashed
 * field by field. The no-argument constructor gives the all-zero snapshot that
 * VpnStatsCounter.reset returns.
 */
package app.net;

public final class VpnStats {
    public final long rxBytes;
    public final long txBytes;
    public final long durationSeconds;
    public final long rxBytesPerSecond;
    public final long txBytesPerSecond;

    public VpnStats() {
        this(0L, 0L, 0L, 0L, 0L);
    }

    public VpnStats(long rxBytes, long txBytes, long durationSeconds, long rxBytesPerSecond, long txBytesPerSecond) {
        this.rxBytes = rxBytes;
        this.txBytes = txBytes;
        this.durationSeconds = durationSeconds;
        this.rxBytesPerSecond = rxBytesPerSecond;
        this.txBytesPerSecond = txBytesPerSecond;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VpnStats)) {
            return false;
        }
        VpnStats other = (VpnStats) o;
        if (this.rxBytes != other.rxBytes) {
            return false;
        }
        if (this.txBytes != other.txBytes) {
            return false;
        }
        if (this.durationSeconds != other.durationSeconds) {
            return false;
        }
        if (this.rxBytesPerSecond != other.rxBytesPerSecond) {
            return false;
        }
        // All five fields must match, so two snapshots with equal totals but different rates are
        // unequal.
        return this.txBytesPerSecond == other.txBytesPerSecond;
    }

    @Override
    public final int hashCode() {
        // Each field's Long hash is added to the running sum, which is multiplied by 31 before the
        // next field; for the all-zero snapshot every term is 0, so the result is 0.
        int hash = (((Long.hashCode(this.rxBytes) * 31 + Long.hashCode(this.txBytes)) * 31 + Long.hashCode(this.durationSeconds)) * 31 + Long.hashCode(this.rxBytesPerSecond)) * 31;
        return Long.hashCode(this.txBytesPerSecond) + hash;
    }

    @Override
    public final String toString() {
        return "VpnStats(rxBytes=" + this.rxBytes + ", txBytes=" + this.txBytes + ", durationSeconds=" + this.durationSeconds + ", rxBytesPerSecond=" + this.rxBytesPerSecond + ", txBytesPerSecond=" + this.txBytesPerSecond + ")";
    }
}
