/*
 * Adapts a package-name callback into a no-argument action for one SplitTunnelApp: invoke() reads
 * the app's package name, hands it to the callback, then returns Unit.
 */
package app.ui.splittunnel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.fennevo.vpn.core.model.SplitTunnelApp;

public final class AppClickAction implements Function0 {
    public final int variant;
    public final Function1 onClick;
    public final SplitTunnelApp app;

    public AppClickAction(Function1 onClick, SplitTunnelApp app, int variant) {
        this.variant = variant;
        this.onClick = onClick;
        this.app = app;
    }

    // Passes the clicked app's package name to the callback.
    @Override
    public final Object invoke() {
        // Both cases run identical steps, so variant does not change the result; the name is read
        // from the app at click time, not at construction.
        switch (this.variant) {
            case 0: {
                Function1 callback = this.onClick;
                String packageName = this.app.getPackageName();
                callback.invoke(packageName);
                return Unit.INSTANCE;
            }
            default: {
                Function1 callback = this.onClick;
                String packageName = this.app.getPackageName();
                callback.invoke(packageName);
                return Unit.INSTANCE;
            }
        }
    }
}
