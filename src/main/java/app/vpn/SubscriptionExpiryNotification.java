/*
 * Immutable value describing a subscription-expiry notification: an id, a TrialDuration kind and a
 * display label. Equality and hash use all three fields.
 */
package app.vpn;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionExpiryNotification {
    public final String id;
    public final TrialDuration kind;
    public final String expiresAtLabel;

    public SubscriptionExpiryNotification(String id, TrialDuration kind, String expiresAtLabel) {
        // Only id is null-checked; kind and expiresAtLabel are stored as given.
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.kind = kind;
        this.expiresAtLabel = expiresAtLabel;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubscriptionExpiryNotification)) {
            return false;
        }
        SubscriptionExpiryNotification subscriptionExpiryNotification = (SubscriptionExpiryNotification) obj;
        // kind is compared with == because it is an enum, while the strings go through the
        // null-safe Intrinsics.areEqual.
        return Intrinsics.areEqual(this.id, subscriptionExpiryNotification.id) && this.kind == subscriptionExpiryNotification.kind && Intrinsics.areEqual(this.expiresAtLabel, subscriptionExpiryNotification.expiresAtLabel);
    }

    public final int hashCode() {
        // Folds as ((31·id + kind)·31 + label); with hashes 1, 2 and 3 this gives (31 + 2)·31 + 3
        // = 1026.
        return this.expiresAtLabel.hashCode() + ((this.kind.hashCode() + (this.id.hashCode() * 31)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SubscriptionExpiryNotification(id=");
        sb.append(this.id);
        sb.append(", kind=");
        sb.append(this.kind);
        sb.append(", expiresAtLabel=");
        return sb.append(this.expiresAtLabel).append(")").toString();
    }
}
