/*
 * Immutable value that pairs a byte count with an account id and a period string, with equality
 * and hashing over all three fields.
 */
package app.preferences;

import kotlin.jvm.internal.Intrinsics;

public final class LocalTrafficUsage {
    public final String accountId;
    public final String period;
    public final long bytes;

    public LocalTrafficUsage(String accountId, String period, long bytes) {
        this.accountId = accountId;
        this.period = period;
        this.bytes = bytes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocalTrafficUsage)) {
            return false;
        }
        LocalTrafficUsage localTrafficUsage = (LocalTrafficUsage) obj;
        // Strings are compared with the null-tolerant Intrinsics.areEqual and bytes is compared by
        // value, so two records match only when account, period and count all agree.
        return Intrinsics.areEqual(this.accountId, localTrafficUsage.accountId) && Intrinsics.areEqual(this.period, localTrafficUsage.period) && this.bytes == localTrafficUsage.bytes;
    }

    @Override
    public final int hashCode() {
        // accountId and period must be non-null here because their hashCode is called. bytes is
        // folded as its high word XOR its low word, so 5 contributes 5 and 1L<<32 contributes 1.
        int iHashCombine = (this.accountId.hashCode() * 31 + this.period.hashCode()) * 31;
        long value = this.bytes;
        return iHashCombine + ((int) (value ^ (value >>> 32)));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LocalTrafficUsage(accountId=");
        sb.append(this.accountId);
        sb.append(", period=");
        sb.append(this.period);
        sb.append(", bytes=");
        sb.append(this.bytes);
        sb.append(")");
        return sb.toString();
    }
}
