/*
 * Static helpers over raw long durations, using the encoding described in the class comment.
 * INFINITE and NEG_INFINITE are fixed raw values that mark saturated durations. addMillisAndNanos
 * builds a raw value from a millisecond part and a nanosecond part, and valueIn reads a raw value
 * out in any unit. MonotonicClock relies on these helpers for its elapsed-time arithmetic.
 */
package time;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.RangesKt;

import kotlin.time.DurationUnit;
import kotlin.time.DurationUnitKt;

import kotlin.time.DurationKt;

/**
 * Helpers for raw duration values: the amount is kept shifted left by one bit,
 * the low bit is 0 for nanoseconds and 1 for milliseconds.
 */
public abstract class Duration implements Comparable {
    public static final int ZERO;
    public static final long INFINITE;
    public static final long NEG_INFINITE;

    static {
        ZERO = 0;
        // INFINITE is the largest millisecond amount that still fits after the one-bit shift, and
        // NEG_INFINITE is its negative. isInfinite and valueIn test for exactly these two raw
        // values.
        INFINITE = DurationKt.toDuration(4611686018427387903L, DurationUnit.MILLISECONDS);
        NEG_INFINITE = DurationKt.toDuration(-4611686018427387903L, DurationUnit.MILLISECONDS);
    }

    // Combines a millisecond part and a nanosecond part into one raw duration
    public static final long addMillisAndNanos(long millis, long nanos) {
        long nanosPerMilli = 1000000;
        long nanosAsMillis = nanos / nanosPerMilli;
        long totalMillis = millis + nanosAsMillis;
        long raw;
        // Inside this bound, totalMillis times a million still fits the nanosecond form. Example:
        // 5 ms and 2,500,000 ns give nanosAsMillis 2 and totalMillis 7, so raw is (7,000,000 +
        // 500,000) << 1 = 15,000,000, low bit 0. The shift applies to the whole sum because +
        // binds tighter than <<. Outside the bound the value is clamped and stored in
        // milliseconds, dropping the leftover nanoseconds.
        if (-4611686018426L <= totalMillis && totalMillis < 4611686018427L) {
            raw = totalMillis * nanosPerMilli + (nanos - nanosAsMillis * nanosPerMilli) << 1;
        } else {
            raw = DurationKt.toDuration(RangesKt.coerceIn(totalMillis, -4611686018427387903L, 4611686018427387903L), DurationUnit.MILLISECONDS);
        }
        return raw;
    }

    public static final boolean isInfinite(long raw) {
        return raw == INFINITE || raw == NEG_INFINITE;
    }

    public static final long valueIn(long raw, DurationUnit timeUnit) {
        Intrinsics.checkNotNullParameter(timeUnit, "unit");
        // Example: raw 15,000,000 is 7,500,000 ns, and asking for MILLISECONDS gives 7 because
        // TimeUnit.convert truncates. It also saturates at the Long limits.
        return raw == INFINITE ? Long.MAX_VALUE
                : raw == NEG_INFINITE ? Long.MIN_VALUE
                : DurationUnitKt.toTimeUnit(timeUnit).convert(raw >> 1, DurationUnitKt.toTimeUnit(((int) raw & 1) == 0 ? DurationUnit.NANOSECONDS : DurationUnit.MILLISECONDS));
    }
}
