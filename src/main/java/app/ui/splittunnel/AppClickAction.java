package app.ui.splittunnel;

import ru.fennevo.vpn.core.model.SplitTunnelApp;

/**
 * Both variants pass the app's package name to the callback. The variant only records which
 * section created the action. A null app fails when clicked, not when constructed.
 */
public final class AppClickAction implements b3.a_2 {
    public final int variant;
    public final b3.l_2 onClick;
    public final SplitTunnelApp app;

    public AppClickAction(b3.l_2 onClick, SplitTunnelApp splitTunnelApp, int variant) {
        this.variant = variant;
        this.onClick = onClick;
        this.app = splitTunnelApp;
    }

    // Passes the clicked app's package name to the callback.
    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                b3.l_2 callback = this.onClick;
                String packageName = this.app.getPackageName();
                callback.invoke(packageName);
                return O2.o_2.a;
            }
            default: {
                b3.l_2 callback2 = this.onClick;
                String packageName2 = this.app.getPackageName();
                callback2.invoke(packageName2);
                return O2.o_2.a;
            }
        }
    }
}
