package app.support;

import java.util.Comparator;

/**
 * Orders InboxNotificationItem values newest first. Any other element type fails the cast.
 */
public final class ScoreComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Descending by creation time
        return a.a_2.C(((InboxNotificationItem) second).createdAtEpochMillis, ((InboxNotificationItem) first).createdAtEpochMillis);
    }
}
