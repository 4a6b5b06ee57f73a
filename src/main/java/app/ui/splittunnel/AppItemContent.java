package app.ui.splittunnel;

import java.util.ArrayList;

import app.support.ticket.ReferralUi;
import ru.fennevo.vpn.core.model.SplitTunnelApp;
import ru.fennevo.vpn.core.model.SplitTunnelSettings;

/**
 * Renders one row of a section. Variant 0 is the first section and variant 1 the second; they
 * differ only in group keys and in the variant given to AppClickAction. super(4) matches the four
 * arguments of a().
 */
public final class AppItemContent extends c3.k_2 implements b3.r_2 {
    public final int variant;
    public final ArrayList apps;
    public final SplitTunnelSettings settings;
    public final boolean locked;
    public final b3.l_2 onAppClick;

    public AppItemContent(ArrayList arrayList, SplitTunnelSettings splitTunnelSettings, boolean locked, b3.l_2 onAppClick, int variant) {
        super(4);
        this.variant = variant;
        this.apps = arrayList;
        this.settings = splitTunnelSettings;
        this.locked = locked;
        this.onAppClick = onAppClick;
    }

    @Override
    public final Object a(Object obj, Comparable comparable, Object obj2, Object obj3) {
        Object rememberedValue;
        switch (this.variant) {
            case 0: {
                B.c_2 itemScope = (B.c_2) obj;
                int intValue = ((Number) comparable).intValue();
                Q.p composer = (Q.p) obj2;
                int intValue2 = ((Number) obj3).intValue();
                // Bits 6 record the scope and bits 48 the index. 147 is 128+16+2+1, so 146
                // requires both to be unchanged (2 and 16), bit 128 to be set, and bit 1 to be
                // clear. For example, 18 does not match, so the body runs.
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composer.f(itemScope) ? 4 : 2;
                }
                if ((intValue2 & 48) == 0) {
                    intValue2 |= composer.d(intValue) ? 32 : 16;
                }
                if ((intValue2 & 147) == 146 && composer.y()) {
                    composer.M();
                } else {
                    // The index must be within apps. It stays valid only if the list keeps the
                    // size given to e0.
                    SplitTunnelApp splitTunnelApp = (SplitTunnelApp) this.apps.get(intValue);
                    composer.R(-407640345);
                    // A locked screen shows every row disabled.
                    boolean enabled = !this.locked;
                    composer.R(679592219);
                    b3.l_2 callback = this.onAppClick;
                    // A single | makes both checks always run. A new callback or a different app
                    // rebuilds the click action.
                    boolean changed = composer.f(callback) | composer.h(splitTunnelApp);
                    rememberedValue = composer.H();
                    if (changed || rememberedValue == Q.l_2.a) {
                        rememberedValue = new AppClickAction(callback, splitTunnelApp, 0);
                        composer.b0(rememberedValue);
                    }
                    b3.a_2 clickAction = (b3.a_2) rememberedValue;
                    composer.p(false);
                    ReferralUi.AppItem(splitTunnelApp, this.settings, enabled, clickAction, composer, 0);
                    composer.p(false);
                }
                return O2.o_2.a;
            }
            default: {
                B.c_2 itemScope2 = (B.c_2) obj;
                int intValue3 = ((Number) comparable).intValue();
                Q.p composer2 = (Q.p) obj2;
                int intValue4 = ((Number) obj3).intValue();
                if ((intValue4 & 6) == 0) {
                    intValue4 |= composer2.f(itemScope2) ? 4 : 2;
                }
                if ((intValue4 & 48) == 0) {
                    intValue4 |= composer2.d(intValue3) ? 32 : 16;
                }
                if ((intValue4 & 147) == 146 && composer2.y()) {
                    composer2.M();
                } else {
                    SplitTunnelApp splitTunnelApp2 = (SplitTunnelApp) this.apps.get(intValue3);
                    composer2.R(-407160217);
                    boolean enabled2 = !this.locked;
                    composer2.R(679607707);
                    b3.l_2 callback2 = this.onAppClick;
                    boolean changed2 = composer2.f(callback2) | composer2.h(splitTunnelApp2);
                    rememberedValue = composer2.H();
                    if (changed2 || rememberedValue == Q.l_2.a) {
                        rememberedValue = new AppClickAction(callback2, splitTunnelApp2, 1);
                        composer2.b0(rememberedValue);
                    }
                    b3.a_2 clickAction2 = (b3.a_2) rememberedValue;
                    composer2.p(false);
                    ReferralUi.AppItem(splitTunnelApp2, this.settings, enabled2, clickAction2, composer2, 0);
                    composer2.p(false);
                }
                return O2.o_2.a;
            }
        }
    }
}
