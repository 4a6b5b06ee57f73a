package app.support;

/**
 * Replays ui.ButtonRow.SettingsItem with the stored arguments.
 */
public final class SettingsItemContent implements b3.p {
    public final String title;
    public final b3.l_2 onChange;
    public final String subtitle;
    public final c0.o_2 icon;
    public final int flags;
    public final int flags2;
    public final int flags3;

    public SettingsItemContent(String title, b3.l_2 onChange, String subtitle, c0.o_2 icon, int flags, int flags2, int flags3) {
        this.title = title;
        this.onChange = onChange;
        this.subtitle = subtitle;
        this.icon = icon;
        this.flags = flags;
        this.flags2 = flags2;
        this.flags3 = flags3;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Q.p currentComposer = (Q.p)composer;
        ((Integer)changed).intValue();
        // The changed argument is dropped, and flags2 gets its low bit set, so 4 becomes 5. flags
        // and flags3 pass through unchanged.
        int realChanged = Q.d_2.W(flags2 | 1);
        ui.ButtonRow.SettingsItem(title, onChange, subtitle, icon, flags, currentComposer, realChanged, flags3);
        return O2.o_2.a;
    }
}
