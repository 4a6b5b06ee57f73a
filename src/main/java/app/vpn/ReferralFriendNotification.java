package app.vpn;

import kotlin.jvm.internal.Intrinsics;

/**
 * Two instances are equal only when both id and newFriendsCount match.
 */
public final class ReferralFriendNotification {
    public final String id;
    public final int newFriendsCount;

    public ReferralFriendNotification(String id, int newFriendsCount) {
        // Only id is null-checked; newFriendsCount is a primitive and cannot be null.
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.newFriendsCount = newFriendsCount;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReferralFriendNotification)) {
            return false;
        }
        ReferralFriendNotification referralFriendNotification = (ReferralFriendNotification) obj;
        return Intrinsics.areEqual(this.id, referralFriendNotification.id) && this.newFriendsCount == referralFriendNotification.newFriendsCount;
    }

    public final int hashCode() {
        // Combines with multiplier 31. For example, an id hash of 10 and a count of 3 give 10 * 31
        // + 3 = 313.
        return Integer.hashCode(this.newFriendsCount) + (this.id.hashCode() * 31);
    }

    public final String toString() {
        return "ReferralFriendNotification(id=" + this.id + ", newFriendsCount=" + this.newFriendsCount + ")";
    }
}
