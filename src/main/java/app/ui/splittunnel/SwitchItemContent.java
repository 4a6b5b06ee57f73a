package app.ui.splittunnel;

import app.support.ticket.ReferralUi;

/**
 * Renders the status card as a list item. The active and enabled flags and the toggle callback are
 * passed through unchanged.
 */
public final class SwitchItemContent implements b3.q_2 {
    public final boolean active;
    public final boolean enabled;
    public final b3.l_2 onToggle;

    public SwitchItemContent(boolean active, boolean enabled, b3.l_2 onToggle) {
        this.active = active;
        this.enabled = enabled;
        this.onToggle = onToggle;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        B.c_2 itemScope = (B.c_2) obj;
        Q.p composer = (Q.p) obj2;
        int intValue = ((Number) obj3).intValue();
        c3.j.e("$this$item", itemScope);
        // The body is not run only when bit 16 is set, bit 1 is clear, and y() returns true.
        if ((intValue & 17) == 16 && composer.y()) {
            composer.M();
        } else {
            ReferralUi.StatusCard(this.active, this.enabled, this.onToggle, composer, 0);
        }
        return O2.o_2.a;
    }
}
