package app.support;

import ru.fennevo.vpn.core.model.SplitTunnelMode;

/**
 * Modes 0 to 3 send a Language and mode 4 onward a SplitTunnelMode, so onSelect must accept the
 * type its mode sends. Modes 0 and 2 both send English, and 1 and 3 both send Russian.
 */
public final class SettingsChoiceAction implements b3.a_2 {
    public final int mode;
    public final b3.l_2 onSelect;

    public SettingsChoiceAction(int mode, b3.l_2 onSelect) {
        this.mode = mode;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        return switch (mode) {
            case 0 -> {
                onSelect.invoke(app.ui.splittunnel.Language.English);
                yield O2.o_2.a;
            }
            case 1 -> {
                onSelect.invoke(app.ui.splittunnel.Language.Russian);
                yield O2.o_2.a;
            }
            case 2 -> {
                onSelect.invoke(app.ui.splittunnel.Language.English);
                yield O2.o_2.a;
            }
            case 3 -> {
                onSelect.invoke(app.ui.splittunnel.Language.Russian);
                yield O2.o_2.a;
            }
            case 4 -> {
                onSelect.invoke(SplitTunnelMode.Off);
                yield O2.o_2.a;
            }
            case 5 -> {
                onSelect.invoke(SplitTunnelMode.Include);
                yield O2.o_2.a;
            }
            // Mode 6, and any larger or negative mode, sends Exclude.
            default -> {
                onSelect.invoke(SplitTunnelMode.Exclude);
                yield O2.o_2.a;
            }
        };
    }
}
