/*
 * A no-argument action that passes one fixed choice to onSelect. Modes 0 and 2 pass
 * Language.English, modes 1 and 3 pass Language.Russian, mode 4 passes SplitTunnelMode.Off and
 * mode 5 passes Include, and every other mode passes Exclude. Whatever onSelect returns is
 * discarded, and Unit.INSTANCE is returned.
 */
package app.support;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.fennevo.vpn.core.model.SplitTunnelMode;

public final class SettingsChoiceAction implements Function0 {
    public final int mode;
    /**
     * Receives either a Language or a SplitTunnelMode depending on mode, so it is a raw Function1.
     * Nothing here checks that the handler accepts the type the chosen mode sends.
     */
    public final Function1 onSelect;

    public SettingsChoiceAction(int mode, Function1 onSelect) {
        this.mode = mode;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        return switch (mode) {
            case 0 -> {
                onSelect.invoke(app.ui.splittunnel.Language.English);
                yield Unit.INSTANCE;
            }
            case 1 -> {
                onSelect.invoke(app.ui.splittunnel.Language.Russian);
                yield Unit.INSTANCE;
            }
            case 2 -> {
                onSelect.invoke(app.ui.splittunnel.Language.English);
                yield Unit.INSTANCE;
            }
            case 3 -> {
                onSelect.invoke(app.ui.splittunnel.Language.Russian);
                yield Unit.INSTANCE;
            }
            case 4 -> {
                onSelect.invoke(SplitTunnelMode.Off);
                yield Unit.INSTANCE;
            }
            case 5 -> {
                onSelect.invoke(SplitTunnelMode.Include);
                yield Unit.INSTANCE;
            }
            default -> {
                onSelect.invoke(SplitTunnelMode.Exclude);
                yield Unit.INSTANCE;
            }
        };
    }
}
