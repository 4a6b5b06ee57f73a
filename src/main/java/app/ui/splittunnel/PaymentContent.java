package app.ui.splittunnel;

import A.W_2;

import K0.K_2;

import N.o0_2;
import N.t0_2;
import N.u0_2;

import Q.P0_2;
import Q.Z_2;
import Q.j0_2;

import app.support.ticket.ReferralUi;
import payment.PaymentMethods;
import ru.fennevo.vpn.core.model.PaymentMethodSnapshot;
import state.StateCallback;
import theme.AppColors;

import java.util.List;

/**
 * Variant 0: content is the query, target is the query callback, extra is the state. Variant 1:
 * content is the method list, target is the selected snapshot, extra is the state. Variant 2:
 * target is the colors, content is the title, extra is the account.
 */
public final class PaymentContent implements b3.q_2 {
    public final int variant;
    public final Object target;
    public final Object content;
    public final Object extra;

    public PaymentContent(AppColors colors, String title, String account) {
        this.variant = 2;
        this.target = colors;
        this.content = title;
        this.extra = account;
    }

    /**
     * obj goes to content and obj2 to target, which is the reverse of the field order. The list
     * screen passes the query first, so it lands in content.
     */
    public PaymentContent(Object obj, Object obj2, Z_2 state, int variant) {
        this.variant = variant;
        this.content = obj;
        this.target = obj2;
        this.extra = state;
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
                    composer.R(679569682);
                    // Created only once. A later different state in extra does not replace this
                    // callback.
                    Object rememberedValue = composer.H();
                    if (rememberedValue == Q.l_2.a) {
                        rememberedValue = new StateCallback((Z_2) this.extra, 7);
                        composer.b0(rememberedValue);
                    }
                    b3.l_2 callback = (b3.l_2) rememberedValue;
                    composer.p(false);
                    ReferralUi.SearchField((String) this.content, (b3.l_2) this.target, callback, composer, 384);
                }
                return O2.o_2.a;
            }
            case 1: {
                B.c_2 itemScope2 = (B.c_2) obj;
                Q.p composer2 = (Q.p) obj2;
                int intValue2 = ((Number) obj3).intValue();
                c3.j.e("$this$item", itemScope2);
                if ((intValue2 & 17) == 16 && composer2.y()) {
                    composer2.M();
                } else {
                    PaymentMethodSnapshot selected = (PaymentMethodSnapshot) this.target;
                    // A null selection passes null as the code.
                    String code = selected != null ? selected.getCode() : null;
                    composer2.R(894993762);
                    Z_2 state = (Z_2) this.extra;
                    // Unlike variant 0, the callback is rebuilt whenever f(state) reports a
                    // change, so a new state never keeps an old callback.
                    boolean changed = composer2.f(state);
                    Object rememberedValue2 = composer2.H();
                    if (changed || rememberedValue2 == Q.l_2.a) {
                        rememberedValue2 = new StateCallback(state, 9);
                        composer2.b0(rememberedValue2);
                    }
                    b3.l_2 callback2 = (b3.l_2) rememberedValue2;
                    composer2.p(false);
                    PaymentMethods.PaymentMethodList((List) this.content, code, callback2, composer2, 0);
                }
                return O2.o_2.a;
            }
            default: {
                W_2 rowScope = (W_2) obj;
                Q.p composer3 = (Q.p) obj2;
                int intValue3 = ((Number) obj3).intValue();
                c3.j.e("$this$Button", rowScope);
                if ((intValue3 & 17) == 16 && composer3.y()) {
                    composer3.M();
                } else {
                    // The column fills the button width with a spacing of 4 between title and
                    // subtitle.
                    c0.o_2 modifier = androidx.compose.foundation.layout.c_2.b(c0.l_2.a, 1.0F);
                    A.x_2 columnPolicy = A.v_2.a(A.j.g(4), c0.b_2.p, composer3, 6);
                    int compoundKeyHash = composer3.P;
                    j0_2 compositionLocals = composer3.m();
                    c0.o_2 materialized = c0.a_2.d(composer3, modifier);
                    B0.n_2 nodeFactory = B0.i_2.b;
                    composer3.V();
                    if (composer3.O) {
                        composer3.l(nodeFactory);
                    } else {
                        composer3.e0();
                    }
                    Q.d_2.T(composer3, B0.i_2.e, columnPolicy);
                    Q.d_2.T(composer3, B0.i_2.d, compositionLocals);
                    B0.h_2 keyHashSetter = B0.i_2.f;
                    if (composer3.O || !c3.j.a(composer3.H(), compoundKeyHash)) {
                        f.e_2.k(compoundKeyHash, composer3, compoundKeyHash, keyHashSetter);
                    }
                    Q.d_2.T(composer3, B0.i_2.c, materialized);
                    P0_2 typographyLocal = u0_2.a;
                    K_2 titleStyle = ((t0_2) composer3.k(typographyLocal)).k;
                    AppColors colors = (AppColors) this.target;
                    String title = (String) this.content;
                    o0_2.b(title, null, colors.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer3, 0, 0, 65530);
                    // The subtitle comes from a formatted resource with the account as its only
                    // argument.
                    String subtitle = e3.a_2.a0(2131624392, new Object[]{(String) this.extra}, composer3);
                    K_2 subtitleStyle = ((t0_2) composer3.k(typographyLocal)).o;
                    o0_2.b(subtitle, null, colors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer3, 0, 0, 65530);
                    composer3.p(true);
                }
                return O2.o_2.a;
            }
        }
    }
}
