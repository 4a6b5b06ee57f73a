package app.ui.splittunnel;

import Q.Z_2;

import app.support.ticket.ReferralUi;
import ru.fennevo.vpn.core.model.SplitTunnelSettings;
import state.StateCallback;

/**
 * Variant 1 comes from the first constructor: data is a SplitTunnelSettings, and the mode selector
 * is rendered. Variant 0 comes from the second constructor: data is a Z_2, and the input fields
 * are rendered. The casts depend on which constructor was used.
 */
public final class SettingsItemContent implements b3.q_2 {
    public final int variant;
    public final Object data;
    public final boolean locked;
    public final b3.l_2 onChange;

    public SettingsItemContent(SplitTunnelSettings splitTunnelSettings, boolean locked, b3.l_2 onChange) {
        this.variant = 1;
        this.data = splitTunnelSettings;
        this.locked = locked;
        this.onChange = onChange;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0: {
                B.c_2 itemScope = (B.c_2) obj;
                Q.p composer = (Q.p) obj2;
                int intValue = ((Number) obj3).intValue();
                c3.j.e("$this$item", itemScope);
                if ((intValue & 17) == 16 && composer.y()) {
                    composer.M();
                } else {
                    composer.R(353786188);
                    // The callback is created only when nothing is remembered yet. A different
                    // state passed later does not replace it, because there is no change check
                    // here.
                    Object rememberedValue = composer.H();
                    if (rememberedValue == Q.l_2.a) {
                        rememberedValue = new StateCallback((Z_2) this.data, 6);
                        composer.b0(rememberedValue);
                    }
                    b3.l_2 callback = (b3.l_2) rememberedValue;
                    composer.p(false);
                    ReferralUi.InputFields(this.locked, this.onChange, callback, composer, 384);
                }
                return O2.o_2.a;
            }
            default: {
                B.c_2 itemScope2 = (B.c_2) obj;
                Q.p composer2 = (Q.p) obj2;
                int intValue2 = ((Number) obj3).intValue();
                c3.j.e("$this$item", itemScope2);
                if ((intValue2 & 17) == 16 && composer2.y()) {
                    composer2.M();
                } else {
                    ReferralUi.ModeSelector((SplitTunnelSettings) this.data, this.locked, this.onChange, composer2, 0);
                }
                return O2.o_2.a;
            }
        }
    }

    public SettingsItemContent(boolean locked, b3.l_2 onChange, Z_2 state) {
        this.variant = 0;
        this.locked = locked;
        this.onChange = onChange;
        this.data = state;
    }
}
