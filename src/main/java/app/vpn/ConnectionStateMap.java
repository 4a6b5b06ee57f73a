/*
 * Builds a lookup table that turns each ConnectionState constant's ordinal into a fixed case
 * number from 1 to 5, so code can switch on the state by plain int.
 */
package app.vpn;

import ru.fennevo.vpn.core.model.ConnectionState;

public abstract class ConnectionStateMap {
    /**
     * Indexed by ordinal(); a slot left at 0 means no case number was assigned for that constant.
     */
    public static final int[] $SwitchMap$ru$fennevo$vpn$core$model$ConnectionState;

    static {
        int[] connectionStates = new int[ConnectionState.values().length];
        // Each assignment has its own try, so a NoSuchFieldError for one absent constant leaves
        // only that slot at 0 and the others are still filled.
        try {
            connectionStates[ConnectionState.Connected.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            connectionStates[ConnectionState.Connecting.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            connectionStates[ConnectionState.Disconnecting.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            connectionStates[ConnectionState.Disconnected.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            connectionStates[ConnectionState.Error.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$ru$fennevo$vpn$core$model$ConnectionState = connectionStates;
    }
}
