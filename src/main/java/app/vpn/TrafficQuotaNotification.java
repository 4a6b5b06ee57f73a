/*
 * Immutable value pairing a notification id with the TrafficQuotaMilestone it reports. Equality
 * and hash come from both fields.
 */
package app.vpn;

import ru.fennevo.vpn.core.model.TrafficQuotaMilestone;
import kotlin.jvm.internal.Intrinsics;

public final class TrafficQuotaNotification {
    public final String id;
    public final TrafficQuotaMilestone milestone;

    public TrafficQuotaNotification(String id, TrafficQuotaMilestone milestone) {
        // Only id is null-checked; milestone is stored as given.
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.milestone = milestone;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrafficQuotaNotification)) {
            return false;
        }
        TrafficQuotaNotification trafficQuotaNotification = (TrafficQuotaNotification) obj;
        // The milestone enum is compared by identity.
        return Intrinsics.areEqual(this.id, trafficQuotaNotification.id) && this.milestone == trafficQuotaNotification.milestone;
    }

    public final int hashCode() {
        // Enum hashCode is identity-based, so this value can differ between process runs even for
        // equal notifications; the id part contributes id.hashCode()·31, for example 97·31 = 3007
        // for id "a".
        return this.milestone.hashCode() + (this.id.hashCode() * 31);
    }

    public final String toString() {
        return "TrafficQuotaNotification(id=" + this.id + ", milestone=" + this.milestone + ")";
    }
}
