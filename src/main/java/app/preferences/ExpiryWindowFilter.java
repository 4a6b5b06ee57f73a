/*
 * Predicate over NotificationHistoryItem that keeps items with a non-blank id and accountId whose
 * creation time lies in a window from minTime to just past maxTime.
 */
package app.preferences;

import android.text.format.DateUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ExpiryWindowFilter implements Function1 {
    public final long minTime;
    public final long maxTime;

    public ExpiryWindowFilter(long minTime, long maxTime) {
        this.minTime = minTime;
        this.maxTime = maxTime;
    }

    @Override
    public final Object invoke(Object obj) {
        NotificationHistoryItem notificationHistoryItem = (NotificationHistoryItem) obj;
        Intrinsics.checkNotNullParameter(notificationHistoryItem, "item");
        // accepts items created up to one minute after maxTime
        if (!kotlin.text.StringsKt.isBlank(notificationHistoryItem.id) && !kotlin.text.StringsKt.isBlank(notificationHistoryItem.accountId) && notificationHistoryItem.createdAtEpochMillis >= this.minTime && notificationHistoryItem.createdAtEpochMillis <= this.maxTime + DateUtils.MINUTE_IN_MILLIS) {
            return true;
        }
        return false;
    }
}
