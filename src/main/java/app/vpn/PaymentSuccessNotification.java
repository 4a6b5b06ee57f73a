/*
 * Immutable value holding one notification id, with equality, hash and text form all taken from
 * that id alone.
 */
package app.vpn;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentSuccessNotification {
    public final String id;

    public PaymentSuccessNotification(String id) {
        // A null id throws here, which is what lets hashCode call id.hashCode() without a null
        // check.
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaymentSuccessNotification)) {
            return false;
        }
        return Intrinsics.areEqual(this.id, ((PaymentSuccessNotification) obj).id);
    }

    public final int hashCode() {
        return this.id.hashCode();
    }

    public final String toString() {
        return new StringBuilder("PaymentSuccessNotification(id=").append(this.id).append(")").toString();
    }
}
