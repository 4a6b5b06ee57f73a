package app.update;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;

import ru.fennevo.vpn.core.model.HealthState;
import ru.fennevo.vpn.core.model.VpnNode;

/**
 * Behaviour depends on kind. 0 formats a Byte as two hex digits, and any other value tells whether a
 * VpnNode is Down (the node filter of SmartConnectScorer.recommend).
 */
public final class DispatchFunction implements Function1 {
    public final int kind;

    public DispatchFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Object[] objArr = new Object[1];
                objArr[0] = Byte.valueOf(((Byte) obj).byteValue());
                // "%x" treats a negative Byte as unsigned, so -1 gives "ff" and not a signed
                // value.
                return String.format("%02x", Arrays.copyOf(objArr, 1));
            default:
                return ((VpnNode) obj).getHealthState() == HealthState.Down;
        }
    }
}
