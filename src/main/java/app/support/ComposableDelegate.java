package app.support;

/**
 * Both mode branches make the identical UpdateDownloadCard call, so mode has no effect on what is
 * shown.
 */
public final class ComposableDelegate implements b3.p {
    public final int mode;
    public final app.update.AppUpdateDownloadState host;
    public final c0.o_2 icon;
    public final int flags;

    public ComposableDelegate(app.update.AppUpdateDownloadState host, c0.o_2 icon, int flags, int mode) {
        this.mode = mode;
        this.host = host;
        this.icon = icon;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return switch (mode) {
            case 0 -> {
                Q.p currentComposer = (Q.p)composer;
                ((Integer)changed).intValue();
                // The incoming changed value is discarded. The flag passed on is flags with bit 0
                // set, so 2 becomes 3.
                int realChanged = Q.d_2.W(flags | 1);
                ui.ButtonRow.UpdateDownloadCard(host, icon, currentComposer, realChanged);
                yield O2.o_2.a;
            }
            default -> {
                Q.p currentComposer = (Q.p)composer;
                ((Integer)changed).intValue();
                int realChanged = Q.d_2.W(flags | 1);
                ui.ButtonRow.UpdateDownloadCard(host, icon, currentComposer, realChanged);
                yield O2.o_2.a;
            }
        };
    }
}
