package app.support;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Passes the current value of the holder to the callback at call time, not at construction time.
 */
public final class StateSyncAction implements Function0 {
    public final Function1 f$0;
    public final MutableState f$1;
    public final int switching_field;

    public StateSyncAction(Function1 clickCallback, MutableState mutableStateHolder, int i) {
        this.switching_field = i;
        this.f$0 = clickCallback;
        this.f$1 = mutableStateHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                // Selector 0 casts to String, so a non-String value throws ClassCastException.
                // Other selectors pass the value through uncast.
                String str = (String) this.f$1.getValue();
                this.f$0.invoke(str);
                return Unit.INSTANCE;
            default:
                Object value = this.f$1.getValue();
                this.f$0.invoke(value);
                return Unit.INSTANCE;
        }
    }
}
