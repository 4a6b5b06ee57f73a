package app.support;

import N.t0_2;
import N.u0_2;

import Q.P0_2;

import app.state.VpnUiState;
import app.ui.compose.ButtonComposable;
import app.ui.theme.ColorScheme;
import app.ui.theme.ThemedScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.fennevo.vpn.MainActivity;

/**
 * Three composable bodies share this class, and variant picks one. $state must be a ColorScheme
 * for variants 0 and 1 and a MainActivity for any other value, or the cast in invoke throws
 * ClassCastException.
 */
public final class VpnScreenContent implements Function2 {
    public final int variant;
    public final Object $state;

    public VpnScreenContent(int variant, Object state) {
        this.variant = variant;
        this.$state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        Object state = this.$state;
        switch (variant) {
            case 0:
                {
                    Q.p composer = (Q.p) composerArg;
                    // When the low two bits of changedArg equal 2 and composer.y() returns true,
                    // only composer.M() runs and state is never read.
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.y()) {
                        composer.M();
                    } else {
                        A.g_2 arrangement = A.j.g(4);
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
                        // The key hash is written only on the composer.O path or when the stored
                        // value differs from keyHash, so an unchanged hash is not written again.
                        if (composer.O || !c3.j.a(composer.H(), keyHash)) {
                            f.e_2.k(keyHash, composer, keyHash, setKeyHash);
                        }
                        Q.d_2.T(composer, B0.i_2.c, materialized);
                        String title = e3.a_2.Z(2131624189, composer);
                        P0_2 typographyLocal = u0_2.a;
                        N.o0_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                ((t0_2) composer.k(typographyLocal)).g, composer, 0, 0, 65534);
                        String subtitle = e3.a_2.Z(2131624188, composer);
                        K0.K_2 subtitleStyle = ((t0_2) composer.k(typographyLocal)).l;
                        N.o0_2.b(subtitle, null, ((ColorScheme) state).textSecondary, 0L, null, null, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, subtitleStyle, composer, 0, 0, 65530);
                        // Pairs with composer.V() above; add or remove the two together.
                        composer.p(true);
                    }
                    return unit;
                }
            case 1:
                {
                    Q.p composer = (Q.p) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.y()) {
                        composer.M();
                    } else {
                        String text = e3.a_2.Z(2131624411, composer);
                        K0.K_2 style = ((t0_2) composer.k(u0_2.a)).k;
                        N.o0_2.b(text, null, ((ColorScheme) state).textSecondary, 0L, null, null, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530);
                    }
                    return unit;
                }
            default:
                {
                    Q.p composer = (Q.p) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.y()) {
                        composer.M();
                    } else {
                        int defaultCode = MainActivity.defaultCode;
                        MainActivity activity = (MainActivity) state;
                        Q.Z_2 uiState = ButtonComposable.collectAsState(activity.getMainViewModel().uiState, composer);
                        Q.Z_2 downloadState = ButtonComposable.collectAsState(activity.getInstallViewModel().downloadState,
                                composer);
                        // The scope is created only when the slot holds Q.l_2.a. It is then stored
                        // in a Q.x_2 and reused on every later call, so one scope is shared across
                        // invocations.
                        Object remembered = composer.H();
                        Q.T_2 empty = Q.l_2.a;
                        if (remembered == empty) {
                            s3.c_2 createdScope = Q.d_2.A(composer);
                            Q.x_2 scopeHolder = new Q.x_2(createdScope);
                            composer.b0(scopeHolder);
                            remembered = scopeHolder;
                        }
                        s3.c_2 coroutineScope = ((Q.x_2) remembered).e;
                        Boolean authenticated = ((VpnUiState) uiState.getValue()).session.isAuthenticated;
                        // composer.R and the following p(false) bracket each of the two cached
                        // blocks with its own number; keep the two numbers different.
                        composer.R(296823678);
                        // The non-short-circuit | makes composer.f and composer.h both run every
                        // time; with || the second call would be skipped whenever the first
                        // returns true.
                        boolean permissionChanged = composer.f(uiState) | composer.h(activity);
                        Object permissionEffect = composer.H();
                        // The block is rebuilt only when uiState or activity is reported changed
                        // or nothing is stored yet; otherwise the stored instance is reused.
                        if (permissionChanged || permissionEffect == empty) {
                            permissionEffect = new NotificationPermissionSuspendLambda(activity, uiState, null);
                            composer.b0(permissionEffect);
                        }
                        Function2 permissionBlock = (Function2) permissionEffect;
                        composer.p(false);
                        Q.d_2.f(composer, permissionBlock, authenticated);
                        String selectedLanguage = ((VpnUiState) uiState.getValue()).selectedLanguage;
                        composer.R(296837418);
                        boolean languageChanged = composer.f(uiState) | composer.h(activity);
                        Object localeEffect = composer.H();
                        if (languageChanged || localeEffect == empty) {
                            localeEffect = new LocaleSyncSuspendLambda(activity, uiState, null);
                            composer.b0(localeEffect);
                        }
                        Function2 localeBlock = (Function2) localeEffect;
                        composer.p(false);
                        // Same pattern as the block above, passed with selectedLanguage instead of
                        // authenticated.
                        Q.d_2.f(composer, localeBlock, selectedLanguage);
                        ThemedScreen.ThemedScreen(Y.f_2.b(2098099763,
                                new VpnScreenBody(activity, coroutineScope, uiState, downloadState, 0), composer),
                                composer, 6);
                    }
                    return unit;
                }
        }
    }
}
