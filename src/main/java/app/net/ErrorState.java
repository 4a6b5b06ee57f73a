/*
 * Wraps a VpnError as one VpnState variant with value equality: two instances are equal when their
 * errors are equal, and the hash and text come from the error alone.
 */
package app.net;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorState implements VpnState {
    public final VpnError error;

    public ErrorState(VpnError error) {
        this.error = error;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ErrorState)) {
            return false;
        }
        ErrorState other = (ErrorState) o;
        if (!Intrinsics.areEqual(this.error, other.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Unlike equals, which compares a null error without failing, this dereferences error and
        // so needs it non-null.
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(error=" + this.error + ")";
    }
}
