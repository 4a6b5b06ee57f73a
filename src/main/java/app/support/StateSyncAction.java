/*
 * Reads the current value of a Compose MutableState each time it is called and passes it to a
 * callback, so the callback sees the state at call time rather than at construction.
 */
package app.support;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateSyncAction implements Function0 {
    public final Function1 callback;
    public final MutableState holder;
    public final int kind;

    public StateSyncAction(Function1 callback, MutableState holder, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.holder = holder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Selector 0 casts the value to String first, so a non-String value throws
                // ClassCastException here; a null value passes the cast.
                String text = (String) this.holder.getValue();
                this.callback.invoke(text);
                return Unit.INSTANCE;
            default:
                Object value = this.holder.getValue();
                this.callback.invoke(value);
                return Unit.INSTANCE;
        }
    }
}
