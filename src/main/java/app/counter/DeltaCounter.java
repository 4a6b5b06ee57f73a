/*
 * Mutable holder of one int whose equality, hash and text form all derive from count alone.
 */
package app.counter;

/**
 * Holds a mutable count.
 */
public final class DeltaCounter {
    public int count;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DeltaCounter)) return false;

        return count == ((DeltaCounter) other).count;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(count);
    }

    @Override
    public final String toString() {
        // For a count of 5 this produces the text DeltaCounter(count=5).
        return new StringBuilder("DeltaCounter(count=").append(count).append(')').toString();
    }
}
