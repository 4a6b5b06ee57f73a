/*
 * Computes how long ago a monotonic time mark was taken, as a raw duration in Duration's encoding.
 * It reads the current mark and handles saturated marks first. It then subtracts, and only if the
 * long subtraction overflows does it split the difference into milliseconds plus a nanosecond
 * remainder and add the two with Duration's rules. A negative-infinite mark yields positive
 * infinity, and a positive-infinite mark yields negative infinity.
 */
package time;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.RangesKt;

import kotlin.time.DurationUnit;
import kotlin.time.DurationUnitKt;

import kotlin.time.DurationKt;
import kotlin.time.TimeSource;

import app.interop.KotlinMangledCalls;

public abstract class MonotonicClock implements Comparable {

    // Raw duration elapsed between the given monotonic reading and now
    public static long elapsedSince(long mark) {
        // The current reading, compared with mark as nanosecond counts from the same monotonic
        // source.
        long now = (Long) KotlinMangledCalls.call(TimeSource.Monotonic.class, "markNow-z9LOYto", TimeSource.Monotonic.INSTANCE);
        DurationUnit unit = DurationUnit.NANOSECONDS;
        Intrinsics.checkNotNullParameter(unit, "unit");
        long result;
        // True only when mark is Long.MAX_VALUE or Long.MIN_VALUE, since MIN_VALUE minus 1 wraps
        // to MAX_VALUE. Such a mark stands for infinity, and the elapsed time is the negated
        // infinite duration.
        if ((mark - 1L | 1L) == Long.MAX_VALUE) {
            long infinite;
            if (mark < 0L) {
                infinite = Duration.NEG_INFINITE;
            } else {
                infinite = Duration.INFINITE;
            }
            // Negates the amount and keeps the unit bit: -(raw >> 1) shifted back, plus the low
            // bit.
            result = (-(infinite >> 1) << 1) + ((int) infinite & 1);
        } else {
            long difference = now - mark;
            // Overflow test for subtraction. It is true when the difference has mark's sign but
            // not now's, which happens only when now and mark have opposite signs and the true
            // difference leaves the long range.
            if (((difference ^ now) & ~(difference ^ mark)) < 0L) {
                // The subtraction overflowed: split into whole milliseconds and a remainder
                DurationUnit millis = DurationUnit.MILLISECONDS;
                // The unit is fixed at nanoseconds, so this comparison holds and unitsPerMilli is
                // 1,000,000.
                if (unit.compareTo(millis) < 0) {
                    long unitsPerMilli = DurationUnitKt.toTimeUnit(unit).convert(1L, DurationUnitKt.toTimeUnit(millis));
                    // Dividing each side before subtracting keeps both parts in range. For
                    // example, now 3,500,000 and mark 1,200,000 give 2 ms and a 300,000 ns
                    // remainder.
                    long millisPart = now / unitsPerMilli - mark / unitsPerMilli;
                    long remainderPart = now % unitsPerMilli - mark % unitsPerMilli;
                    result = DurationKt.toDuration(millisPart, millis);
                    long remainder = DurationKt.toDuration(remainderPart, unit);
                    if (Duration.isInfinite(result)) {
                        // Two infinite parts with different sign bits have no defined sum, so this
                        // throws. Any other sum with an infinite millisecond part keeps that part
                        // as the result.
                        if (Duration.isInfinite(remainder) && (remainder ^ result) < 0L) {
                            throw new IllegalArgumentException("Summing infinite durations of different signs yields an undefined result.");
                        }
                    } else {
                        if (!Duration.isInfinite(remainder)) {
                            int resultUnit = (int) result & 1;
                            // With the same unit, the amounts are added directly. Two nanosecond
                            // parts stay in nanoseconds when in range and become milliseconds
                            // otherwise. Two millisecond parts are turned into nanosecond form
                            // when they fit. Mixed units go through addMillisAndNanos with the
                            // millisecond amount first.
                            if (resultUnit == ((int) remainder & 1)) {
                                long sum = (result >> 1) + (remainder >> 1);
                                if (resultUnit == 0) {
                                    if (-4611686018426999999L <= sum && sum < 4611686018427000000L) {
                                        remainder = sum << 1;
                                    } else {
                                        remainder = DurationKt.toDuration(sum / 1000000, DurationUnit.MILLISECONDS);
                                    }
                                } else if (-4611686018426L <= sum && sum < 4611686018427L) {
                                    remainder = sum * 1000000 << 1;
                                } else {
                                    remainder = DurationKt.toDuration(RangesKt.coerceIn(sum, -4611686018427387903L, 4611686018427387903L), DurationUnit.MILLISECONDS);
                                }
                            } else if (resultUnit == 1) {
                                remainder = Duration.addMillisAndNanos(result >> 1, remainder >> 1);
                            } else {
                                remainder = Duration.addMillisAndNanos(remainder >> 1, result >> 1);
                            }
                        }
                        // An infinite remainder passes through unchanged as the result.
                        result = remainder;
                    }
                } else {
                    long infinite;
                    if (difference < 0L) {
                        infinite = Duration.NEG_INFINITE;
                    } else {
                        infinite = Duration.INFINITE;
                    }
                    result = (-(infinite >> 1) << 1) + ((int) infinite & 1);
                }
            } else {
                // Without overflow the nanosecond difference is encoded directly.
                result = DurationKt.toDuration(difference, unit);
            }
        }
        return result;
    }
}
