@file:JvmName("MonotonicReading")

package time

import kotlin.time.TimeSource

// TimeSource.Monotonic.markNow() under a name Java can spell; Java sees the mark as its raw reading, the
// nanoseconds since the monotonic source's origin.
fun markNow(): TimeSource.Monotonic.ValueTimeMark = TimeSource.Monotonic.markNow()
