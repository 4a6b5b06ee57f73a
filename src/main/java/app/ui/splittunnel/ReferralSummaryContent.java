package app.ui.splittunnel;

import A.T_2;
import A.V_2;
import A.W_2;

import Q.j0_2;

import app.support.ticket.ReferralUi;
import ru.fennevo.vpn.core.model.ReferralSummary;

/**
 * Variant 0 lays out the three referral counters according to the width from boxScope.a(). Any
 * other variant renders the summary card as a list item.
 */
public final class ReferralSummaryContent implements b3.q_2 {
    public final int variant;
    public final ReferralSummary summary;

    public ReferralSummaryContent(ReferralSummary referralSummary, int variant) {
        this.variant = variant;
        this.summary = referralSummary;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0: {
                A.u_2 boxScope = (A.u_2) obj;
                Q.p composer = (Q.p) obj2;
                int intValue = ((Number) obj3).intValue();
                c3.j.e("$this$BoxWithConstraints", boxScope);
                // If bits 6 are unset, 4 or 2 is added first. For example, flags 16 with an
                // unchanged scope become 18, and 18 & 0x13 is 18, so y() decides. Flags 20 give 20
                // & 0x13 = 16, so the body always runs.
                if ((((intValue & 6) == 0 ? intValue | (composer.f(boxScope) ? 4 : 2) : intValue) & 0x13) == 18 && composer.y()) {
                    composer.M();
                } else {
                    // Only values strictly below 420 stack the counters. Exactly 420 takes the
                    // side-by-side branch.
                    int compare = Float.compare(boxScope.a(), 420);
                    c0.l_2 modifier = c0.l_2.a;
                    ReferralSummary referralSummary = this.summary;
                    if (compare < 0) {
                        // Width below 420: counters stacked vertically
                        composer.R(1806704658);
                        A.x_2 columnPolicy = A.v_2.a(A.j.g(10), c0.b_2.p, composer, 6);
                        int compoundKeyHash = composer.P;
                        j0_2 compositionLocals = composer.m();
                        c0.o_2 materialized = c0.a_2.d(composer, modifier);
                        B0.n_2 nodeFactory = B0.i_2.b;
                        composer.V();
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.e0();
                        }
                        Q.d_2.T(composer, B0.i_2.e, columnPolicy);
                        Q.d_2.T(composer, B0.i_2.d, compositionLocals);
                        B0.h_2 keyHashSetter = B0.i_2.f;
                        // The key hash is written when O is set or the stored value differs from
                        // compoundKeyHash.
                        if (composer.O || !c3.j.a(composer.H(), compoundKeyHash)) {
                            f.e_2.k(compoundKeyHash, composer, compoundKeyHash, keyHashSetter);
                        }
                        Q.d_2.T(composer, B0.i_2.c, materialized);
                        // A null summary shows 0 for every counter instead of failing. Both
                        // branches keep the order invited, rewarded, pending.
                        ReferralUi.InfoRow(e3.a_2.Z(2131624272, composer), String.valueOf(referralSummary != null ? referralSummary.getInvitedCount() : 0), androidx.compose.foundation.layout.c_2.b(modifier, 1.0F), composer, 384);
                        ReferralUi.InfoRow(e3.a_2.Z(2131624274, composer), String.valueOf(referralSummary != null ? referralSummary.getRewardedCount() : 0), androidx.compose.foundation.layout.c_2.b(modifier, 1.0F), composer, 384);
                        ReferralUi.InfoRow(e3.a_2.Z(2131624273, composer), String.valueOf(referralSummary != null ? referralSummary.getPendingCount() : 0), androidx.compose.foundation.layout.c_2.b(modifier, 1.0F), composer, 384);
                        // p(true) and p(false) pair with the V() and R() calls above. Both
                        // branches must keep the same pairing.
                        composer.p(true);
                        composer.p(false);
                    } else {
                        // Wider layouts: counters side by side
                        composer.R(1807665472);
                        // The row fills the width, and each counter takes W_2.a() rather than the
                        // full width used in the stacked layout.
                        c0.o_2 rowModifier = androidx.compose.foundation.layout.c_2.b(modifier, 1.0F);
                        V_2 rowPolicy = T_2.a(A.j.g(10), c0.b_2.n, composer, 6);
                        int compoundKeyHash2 = composer.P;
                        j0_2 compositionLocals2 = composer.m();
                        c0.o_2 materialized2 = c0.a_2.d(composer, rowModifier);
                        B0.n_2 nodeFactory2 = B0.i_2.b;
                        composer.V();
                        if (composer.O) {
                            composer.l(nodeFactory2);
                        } else {
                            composer.e0();
                        }
                        Q.d_2.T(composer, B0.i_2.e, rowPolicy);
                        Q.d_2.T(composer, B0.i_2.d, compositionLocals2);
                        B0.h_2 keyHashSetter2 = B0.i_2.f;
                        if (composer.O || !c3.j.a(composer.H(), compoundKeyHash2)) {
                            f.e_2.k(compoundKeyHash2, composer, compoundKeyHash2, keyHashSetter2);
                        }
                        Q.d_2.T(composer, B0.i_2.c, materialized2);
                        ReferralUi.InfoRow(e3.a_2.Z(2131624272, composer), String.valueOf(referralSummary != null ? referralSummary.getInvitedCount() : 0), W_2.a(), composer, 0);
                        ReferralUi.InfoRow(e3.a_2.Z(2131624274, composer), String.valueOf(referralSummary != null ? referralSummary.getRewardedCount() : 0), W_2.a(), composer, 0);
                        ReferralUi.InfoRow(e3.a_2.Z(2131624273, composer), String.valueOf(referralSummary != null ? referralSummary.getPendingCount() : 0), W_2.a(), composer, 0);
                        composer.p(true);
                        composer.p(false);
                    }
                }
                return O2.o_2.a;
            }
            default: {
                B.c_2 itemScope = (B.c_2) obj;
                Q.p composer2 = (Q.p) obj2;
                int intValue2 = ((Number) obj3).intValue();
                c3.j.e("$this$item", itemScope);
                // Only flags with bit 16 set and bit 1 clear match. For example, 16 matches, while
                // 17 and 0 always run the body.
                if ((intValue2 & 17) == 16 && composer2.y()) {
                    composer2.M();
                } else {
                    ReferralUi.ReferralSummaryCard(this.summary, composer2, 0);
                }
                return O2.o_2.a;
            }
        }
    }
}
