package time;

import checks.NullChecks;

import mathutil.MathUtils;

import app.support.ticket.ReferralUi;

import widgets.ButtonRow;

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
        int mode = TimeConstants.mode;
        INFINITE = ButtonRow.millisToDuration(4611686018427387903L);
        NEG_INFINITE = ButtonRow.millisToDuration(-4611686018427387903L);
    }

    // Combines a millisecond part and a nanosecond part into one raw duration
    public static final long addMillisAndNanos(long millis, long nanos) {
        long nanosPerMilli = 1000000;
        long nanosAsMillis = nanos / nanosPerMilli;
        long totalMillis = millis + nanosAsMillis;
        long raw;
        if (-4611686018426L <= totalMillis && totalMillis < 4611686018427L) {
            raw = totalMillis * nanosPerMilli + (nanos - nanosAsMillis * nanosPerMilli) << 1;
            int mode = TimeConstants.mode;
        } else {
            raw = ButtonRow.millisToDuration(MathUtils.clamp(totalMillis, -4611686018427387903L, 4611686018427387903L));
        }
        return raw;
    }

    public static final boolean isInfinite(long raw) {
        return raw == INFINITE || raw == NEG_INFINITE;
    }

    public static final long valueIn(long raw, TimeUnit timeUnit) {
        NullChecks.checkParameter("unit", timeUnit);
        return raw == INFINITE ? Long.MAX_VALUE
                : raw == NEG_INFINITE ? Long.MIN_VALUE
                : ReferralUi.convertDuration(raw >> 1, ((int) raw & 1) == 0 ? TimeUnit.NANOSECONDS : TimeUnit.MILLISECONDS, timeUnit);
    }
}
