/*
 * Builds a lookup table, indexed by SplitTunnelMode ordinal, that gives each of the three modes a
 * case number from 1 to 3 for a switch.
 */
package app.net;

import ru.fennevo.vpn.core.model.SplitTunnelMode;

// Maps SplitTunnelMode ordinals to switch case indices.
public abstract class SplitTunnelModeMap {
    public static final int[] $SwitchMap$ru$fennevo$vpn$core$model$SplitTunnelMode;

    static {
        // Slots start at 0, so a constant that raises NoSuchFieldError at run time keeps 0, a
        // value none of the three cases use.
        int[] map = new int[SplitTunnelMode.values().length];
        try {
            map[SplitTunnelMode.Off.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[SplitTunnelMode.Include.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[SplitTunnelMode.Exclude.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ru$fennevo$vpn$core$model$SplitTunnelMode = map;
    }
}
