/*
 * Holds a Compose mutable state whose initial value is an InputMode boxed from an int, compared by
 * structural equality.
 */
package state;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.input.InputMode;

import app.interop.KotlinMangledCalls;

public final class StateHolder {
    public final MutableState inputMode;

    /**
     * The state starts from an InputMode holding initialValue, with structural equality passed
     * alongside.
     */
    public StateHolder(int initialValue) {
        // box-impl wraps the raw int in an InputMode object, so the state holds the boxed form.
        Object value = KotlinMangledCalls.call(InputMode.class, "box-impl", initialValue);
        Object policy = SnapshotStateKt.structuralEqualityPolicy();
        // Under structural equality, setting an equal value is not treated as a change.
        MutableState state = SnapshotStateKt.mutableStateOf(value, (androidx.compose.runtime.SnapshotMutationPolicy) policy);
        this.inputMode = state;
    }
}
