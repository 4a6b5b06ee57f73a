/*
 * Swaps the arguments into compareValues so later times sort first: 2000 comes before 1000, and
 * equal times compare as 0, which leaves their relative order to the sort.
 */
package app.support;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders InboxNotificationItem values newest first. Any other element type fails the cast.
 */
public final class NewestFirstComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Descending by creation time
        return ComparisonsKt.compareValues(((InboxNotificationItem) second).createdAtEpochMillis, ((InboxNotificationItem) first).createdAtEpochMillis);
    }
}
