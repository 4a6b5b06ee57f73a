/*
 * Keeps one call of VpnComposables.ServerListSection, with its arguments and its change and
 * default flags, so Compose can run that call again when the section's restart scope is
 * invalidated. Compose calls invoke with the composer to use. The second argument is discarded,
 * and the saved flags go back in through updateChangedFlags with the low bit set.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restarts VpnComposables.ServerListSection with the values it used. */
public final class ServerListSectionRestart implements Function2 {
    public final Modifier modifier;
    public final List servers;
    public final String selectedCode;
    public final boolean loading;
    public final Function1 onServerClick;
    public final Function0 onHeaderClick;
    /**
     * Both flag words are kept from the first call, so a restart treats omitted parameters and
     * changes the same way that call did.
     */
    public final int changed;
    public final int defaults;

    public ServerListSectionRestart(Modifier modifier, List servers, String selectedCode, boolean loading, Function1 onServerClick, Function0 onHeaderClick,
            int changed, int defaults) {
        this.modifier = modifier;
        this.servers = servers;
        this.selectedCode = selectedCode;
        this.loading = loading;
        this.onServerClick = onServerClick;
        this.onHeaderClick = onHeaderClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // The saved modifier and callbacks are passed as they were captured, so a restart never
        // sees newer arguments than the call that created this object.
        VpnComposables.ServerListSection(modifier, servers, selectedCode, loading, onServerClick, onHeaderClick, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
