package app.support;

import N.t0_2;
import N.u0_2;

import app.signin.ActionDispatcher;
import app.ui.compose.ButtonComposable;
import app.ui.theme.ColorScheme;

import support.ui.TextButtonLabel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Variant 0 treats items as a List and shows it. Any other variant casts items to b3.a_2 and
 * passes it, with a label built from state, to N.X_2.c.
 */
public final class ListContent implements Function2 {
    public final int variant;
    public final Object items;
    public final ColorScheme state;

    public ListContent(Object items, ColorScheme state, int variant) {
        this.variant = variant;
        this.items = items;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0:
                {
                    Q.p composer = (Q.p) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.y()) {
                        composer.M();
                    } else {
                        List items = (List) this.items;
                        // An empty list shows one text line in textSecondary instead of the
                        // column.
                        if (items.isEmpty()) {
                            // The empty and non-empty branches pass different numbers to
                            // composer.R; keep them distinct.
                            composer.R(237021029);
                            String emptyText = e3.a_2.Z(2131624186, composer);
                            K0.K_2 style = ((t0_2) composer.k(u0_2.a)).k;
                            N.o0_2.b(emptyText, null, state.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0,
                                    false, 0, 0, null, style, composer, 0, 0, 65530);
                            composer.p(false);
                        } else {
                            composer.R(237282080);
                            c0.o_2 modifier = androidx.compose.foundation.layout.c_2.f(
                                    androidx.compose.foundation.layout.c_2.b(c0.l_2.a, 1.0F), 0.0F, 420, 1);
                            A.g_2 arrangement = A.j.g(10);
                            composer.R(1531682588);
                            boolean itemsChanged = composer.h(items);
                            Object remembered = composer.H();
                            // A new ActionDispatcher is built only when composer.h(items) reports
                            // a change or the slot is empty, so an unchanged list keeps the same
                            // content instance.
                            if (itemsChanged || remembered == Q.l_2.a) {
                                remembered = new ActionDispatcher(6, items);
                                composer.b0(remembered);
                            }
                            Function1 content = (Function1) remembered;
                            // Pairs with R(1531682588); the p(false) after lazyColumn pairs with
                            // R(237282080).
                            composer.p(false);
                            ButtonComposable.lazyColumn(modifier, null, null, false, arrangement, null, null, false,
                                    content, composer, 24582, 238);
                            composer.p(false);
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Q.p composer = (Q.p) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.y()) {
                        composer.M();
                    } else {
                        Y.a_2 label = Y.f_2.b(1285786533, new TextButtonLabel(state, 1), composer);
                        N.X_2.c((b3.a_2) this.items, null, false, null, null, null, null, null, null, label, composer,
                                805306368, 510);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
