package app.support;

import N.t0_2;
import N.u0_2;

import Q.P0_2;

import app.components.ButtonRow;
import app.ui.theme.ColorScheme;
import app.update.AppUpdateDownloadState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.fennevo.vpn.core.model.ForceUpdateDecision;

/**
 * decision must be non-null, since getMessage and getLatestVersion are called on it. updateAction
 * supplies the champagne color for the version line.
 */
public final class ForceUpdateContent implements Function2 {
    public final ForceUpdateDecision decision;
    public final ColorScheme updateAction;
    public final AppUpdateDownloadState state;

    public ForceUpdateContent(ForceUpdateDecision decision, ColorScheme updateAction, AppUpdateDownloadState state) {
        this.decision = decision;
        this.updateAction = updateAction;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Q.p composer = (Q.p) composerArg;
        // When the low two bits of changedArg equal 2 and composer.y() returns true, only
        // composer.M() runs and no field is read.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.y()) {
            composer.M();
        } else {
            A.g_2 arrangement = A.j.g(10);
            c0.l_2 modifier = c0.l_2.a;
            A.x_2 measurePolicy = A.v_2.a(arrangement, c0.b_2.p, composer, 6);
            int keyHash = composer.P;
            Q.j0_2 localMap = composer.m();
            c0.o_2 materialized = c0.a_2.d(composer, modifier);
            B0.j.a.getClass();
            B0.n_2 nodeFactory = B0.i_2.b;
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.e0();
            }
            Q.d_2.T(composer, B0.i_2.e, measurePolicy);
            Q.d_2.T(composer, B0.i_2.d, localMap);
            B0.h_2 setKeyHash = B0.i_2.f;
            if (composer.O || !c3.j.a(composer.H(), keyHash)) {
                f.e_2.k(keyHash, composer, keyHash, setKeyHash);
            }
            Q.d_2.T(composer, B0.i_2.c, materialized);
            // This one-slot array receives decision.getLatestVersion() after the message is
            // emitted, and is then passed to e3.a_2.a0 to build versionText.
            Object[] formatArgs = new Object[1];
            ForceUpdateDecision decision = this.decision;
            String message = decision.getMessage();
            P0_2 typographyLocal = u0_2.a;
            N.o0_2.b(message, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ((t0_2) composer.k(typographyLocal)).k, composer, 0, 0, 65534);
            formatArgs[0] = decision.getLatestVersion();
            String versionText = e3.a_2.a0(2131624287, formatArgs, composer);
            K0.K_2 versionStyle = ((t0_2) composer.k(typographyLocal)).m;
            N.o0_2.b(versionText, null, updateAction.champagne, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, versionStyle, composer, 0, 0, 65530);
            c0.o_2 buttonModifier = androidx.compose.foundation.layout.c_2.b(modifier, 1.0F);
            ButtonRow.ButtonRow(state, buttonModifier, composer, 48);
            // Pairs with composer.V() above; add or remove the two together.
            composer.p(true);
        }
        return Unit.INSTANCE;
    }
}
