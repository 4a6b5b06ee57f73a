package app.subscription.ui;

import A.T_2;
import A.V_2;
import A.v_2;
import A.x_2;

import B0.E_2;
import B0.n_2;

import C0.M_2;

import K0.C_2;
import K0.I_2;
import K0.K_2;

import N.o0_2;
import N.t0_2;
import N.u0_2;

import P2.D_2;
import P2.o_2;

import Q.P0_2;
import Q.Z_2;
import Q.j0_2;
import Q.n0_2;
import Q.p;

import app.ui.common.PaymentConfig;
import app.support.ScreenActionLambda;
import app.ui.common.SubscriptionSectionContent;
import app.support.ToggleActionLambda;
import app.ui.splittunnel.ErrorTextRetry;
import app.ui.splittunnel.PaymentListRetry;
import app.ui.screen.SubscriptionRetry;
import app.ui.subscription.SwitchableSectionContent;
import app.ui.theme.AppColorScheme;
import app.ui.theme.ThemedScreen;

import c0.l_2;

import j0.L_2;
import j0.u_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import n1.P_2;

import ru.fennevo.vpn.core.model.PaymentMethodSnapshot;
import ru.fennevo.vpn.core.model.PlanSnapshot;
import ru.fennevo.vpn.core.model.SubscriptionSnapshot;
import ru.fennevo.vpn.core.model.SubscriptionStatus;

/**
 * Each function takes its arguments first, then the composer, then an int mask. In the mask every
 * argument owns a slot in argument order: bits 0x6, 0x30, 0x180 and so on. A slot gets 4 when the
 * composer check returns true and 2 when it returns false.
 */
public abstract class SubscriptionScreensKt {

    /**
     * The order here is the display order in paymentMethodGroups. "other" is the only code not in
     * directPaymentCodes, and subscriptionScreen reads it as "use the chosen method's code".
     */
    public static final List paymentMethodOptions = o_2.n0(new ExpiryNotice[]{new ExpiryNotice("sbp_qr", 2131624343), new ExpiryNotice("card_ru", 2131624339),
            new ExpiryNotice("card_usd", 2131624340), new ExpiryNotice("card_eur", 2131624338), new ExpiryNotice("crypto", 2131624341),
            new ExpiryNotice("other", 2131624342)});
    /**
     * Methods with one of these codes are left out of the preferred list in subscriptionScreen. It
     * lists the option codes above except "other"; keep the two in step.
     */
    public static final Set directPaymentCodes = D_2.e0(new String[]{"sbp_qr", "card_ru", "card_usd", "card_eur", "crypto"});
    /**
     * Methods with one of these ids are left out of the preferred list. Unlike id 43, they are
     * still shown when nothing is preferred.
     */
    public static final Set excludedPaymentSystemIds = D_2.e0(new Integer[]{44, 36, 32, 11, 15});

    public static final void subscriptionSummary(SubscriptionSnapshot snapshot, p composer, int i) {
        composer.T(-2006309678);
        // When (i & 6) is 0, the result of h fills the snapshot slot with 4 or 2. The body is
        // skipped only when the low two bits read 2 and composer.y() is true. Example: i = 0 with
        // h false gives 2.
        if ((((i & 6) == 0 ? (composer.h(snapshot) ? 4 : 2) | i : i) & 3) == 2 && composer.y()) {
            composer.M();
        } else {
            AppColorScheme colors = (AppColorScheme) composer.k(ThemedScreen.LocalAppColors);
            String expiresLabel = e3.a_2.Z(2131624358, composer);
            c0.o_2 cardModifier = androidx.compose.foundation.layout.b_2.g(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.b(l_2.a,
                    1.0F), colors.card, G.e_2.a(24)), 18);
            x_2 columnPolicy = v_2.a(A.j.g(10), c0.b_2.p, composer, 6);
            int compositeKey = composer.P;
            j0_2 localMap = composer.m();
            c0.o_2 materialized = c0.a_2.d(composer, cardModifier);
            B0.j.a.getClass();
            n_2 nodeFactory = B0.i_2.b;
            // Every V() in this file is closed by a later p(true), innermost first. Content
            // emitted after a p(true) lands outside that block.
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.e0();
            }
            Q.d_2.T(composer, B0.i_2.e, columnPolicy);
            Q.d_2.T(composer, B0.i_2.d, localMap);
            B0.h_2 setKeyHash = B0.i_2.f;
            if (composer.O || !c3.j.a(composer.H(), compositeKey)) {
                f.e_2.k(compositeKey, composer, compositeKey, setKeyHash);
            }
            Q.d_2.T(composer, B0.i_2.c, materialized);
            String titleText = e3.a_2.Z(2131624319, composer);
            P0_2 typographyLocal = u0_2.a;
            K_2 titleStyle = ((t0_2) composer.k(typographyLocal)).g;
            o0_2.b(titleText, null, colors.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65530);
            // The default expiry text read above stays unless snapshot has a label that passes the
            // z0 check.
            if (snapshot != null) {
                String expiresAtLabel = snapshot.getExpiresAtLabel();
                if (expiresAtLabel != null) {
                    if (k3.i_2.z0(expiresAtLabel)) {
                        expiresAtLabel = null;
                    }
                    if (expiresAtLabel != null) {
                        expiresLabel = expiresAtLabel;
                    }
                }
            }
            String expiresText = e3.a_2.a0(2131624317, new Object[]{expiresLabel}, composer);
            K_2 bodyStyle = ((t0_2) composer.k(typographyLocal)).k;
            o0_2.b(expiresText, null, colors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65530);
            // A null snapshot shows 0 for both device counts.
            String devicesText = e3.a_2.a0(2131624318,
                    new Object[]{snapshot != null ? snapshot.getActiveDevices() : 0,
                    snapshot != null ? snapshot.getMaxDevices() : 0}, composer);
            K_2 devicesStyle = ((t0_2) composer.k(typographyLocal)).k;
            o0_2.b(devicesText, null, colors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, devicesStyle, composer, 0, 0,
                    65530);
            composer.p(true);
        }
        n0_2 recomposeScopeS = composer.s();
        if (recomposeScopeS != null) {
            recomposeScopeS.d = new SwitchableSectionContent(snapshot, i, 2);
        }
    }

    public static final void subscriptionStatusText(SubscriptionSnapshot snapshot, p composer, int i) {
        composer.T(-332547457);
        if ((((i & 6) == 0 ? (composer.h(snapshot) ? 4 : 2) | i : i) & 3) == 2 && composer.y()) {
            composer.M();
        } else {
            AppColorScheme colors = (AppColorScheme) composer.k(ThemedScreen.LocalAppColors);
            c0.o_2 cardModifier = androidx.compose.foundation.layout.b_2.g(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.b(l_2.a,
                    1.0F), colors.card, G.e_2.a(24)), 18);
            x_2 columnPolicy = v_2.a(A.j.g(10), c0.b_2.p, composer, 6);
            int compositeKey = composer.P;
            j0_2 localMap = composer.m();
            c0.o_2 materialized = c0.a_2.d(composer, cardModifier);
            B0.j.a.getClass();
            n_2 nodeFactory = B0.i_2.b;
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.e0();
            }
            Q.d_2.T(composer, B0.i_2.e, columnPolicy);
            Q.d_2.T(composer, B0.i_2.d, localMap);
            B0.h_2 setKeyHash = B0.i_2.f;
            if (composer.O || !c3.j.a(composer.H(), compositeKey)) {
                f.e_2.k(compositeKey, composer, compositeKey, setKeyHash);
            }
            Q.d_2.T(composer, B0.i_2.c, materialized);
            String statusTitle = e3.a_2.Z(2131624330, composer);
            P0_2 typographyLocal = u0_2.a;
            K_2 titleStyle = ((t0_2) composer.k(typographyLocal)).g;
            o0_2.b(statusTitle, null, colors.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65530);
            String statusHint = e3.a_2.Z(2131624329, composer);
            K_2 bodyStyle = ((t0_2) composer.k(typographyLocal)).k;
            o0_2.b(statusHint, null, colors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65530);
            composer.R(-38217023);
            SubscriptionStatus status;
            if (snapshot != null) {
                status = snapshot.getStatus();
            } else {
                status = null;
            }
            int statusCase;
            // A null snapshot or status maps to -1, which shows the same text as case 5. Cases 1
            // and 2 read snapshot directly; they are only reached when status is not null, and
            // status is null whenever snapshot is.
            if (status == null) {
                statusCase = -1;
            } else {
                statusCase = WhenMappings.$SwitchMap$ru$fennevo$vpn$core$model$SubscriptionStatus[status.ordinal()];
            }
            String statusText;
            if (statusCase != -1) {
                if (statusCase == 1) {
                    composer.R(584904170);
                    // The expiry label goes into the format unchecked, unlike subscriptionSummary,
                    // which filters it first.
                    statusText = e3.a_2.a0(2131624351,
                            new Object[]{snapshot.getExpiresAtLabel(), snapshot.getActiveDevices(),
                            snapshot.getMaxDevices()}, composer);
                    composer.p(false);
                } else if (statusCase == 2) {
                    composer.R(584911423);
                    statusText = e3.a_2.a0(2131624352, new Object[]{snapshot.getActiveDevices(), snapshot.getMaxDevices()}, composer);
                    composer.p(false);
                } else if (statusCase == 3 || statusCase == 4) {
                    statusText = E_2.e(composer, 584918532, 2131624353, composer, false);
                } else {
                    // Any mapped value outside 1 to 5 throws. Its R and p(false) pair runs first,
                    // so the groups stay balanced.
                    if (statusCase != 5) {
                        composer.R(584902515);
                        composer.p(false);
                        throw new D2.d_2();
                    }
                    statusText = E_2.e(composer, 584922070, 2131624350, composer, false);
                }
            } else {
                statusText = E_2.e(composer, 584922070, 2131624350, composer, false);
            }
            composer.p(false);
            K_2 devicesStyle = ((t0_2) composer.k(typographyLocal)).k;
            o0_2.b(statusText, null, colors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, devicesStyle, composer, 0, 0,
                    65530);
            composer.p(true);
        }
        n0_2 recomposeScopeS = composer.s();
        if (recomposeScopeS != null) {
            recomposeScopeS.d = new SwitchableSectionContent(snapshot, i, 1);
        }
    }

    public static final void supportSection(int i, p composer) {
        composer.T(-1966895543);
        // Only i == 0 lets composer.y() decide whether the body is skipped.
        if (i == 0 && composer.y()) {
            composer.M();
        } else {
            AppColorScheme textStyle = (AppColorScheme) composer.k(ThemedScreen.LocalAppColors);
            A.g_2 spacing = A.j.g(8);
            l_2 modifierCompanion = l_2.a;
            x_2 columnPolicy = v_2.a(spacing, c0.b_2.p, composer, 6);
            int compositeKey = composer.P;
            j0_2 localMap = composer.m();
            c0.o_2 materialized = c0.a_2.d(composer, modifierCompanion);
            B0.j.a.getClass();
            n_2 nodeFactory = B0.i_2.b;
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.e0();
            }
            Q.d_2.T(composer, B0.i_2.e, columnPolicy);
            Q.d_2.T(composer, B0.i_2.d, localMap);
            B0.h_2 setKeyHash = B0.i_2.f;
            if (composer.O || !c3.j.a(composer.H(), compositeKey)) {
                f.e_2.k(compositeKey, composer, compositeKey, setKeyHash);
            }
            Q.d_2.T(composer, B0.i_2.c, materialized);
            String supportNeed = e3.a_2.Z(2131624356, composer);
            P0_2 typographyLocal = u0_2.a;
            K_2 headerStyle = ((t0_2) composer.k(typographyLocal)).e;
            o0_2.b(supportNeed, null, textStyle.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, headerStyle, composer, 0, 0, 65530);
            String supportNoGodmodeText = e3.a_2.Z(2131624354, composer);
            K_2 bodyStyle = ((t0_2) composer.k(typographyLocal)).k;
            o0_2.b(supportNoGodmodeText, null, textStyle.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65530);
            composer.p(true);
        }
        n0_2 recomposeScopeS = composer.s();
        if (recomposeScopeS != null) {
            recomposeScopeS.d = new ScreenActionLambda(i, 3);
        }
    }

    public static final void termsAndPrivacyText(int i, p composer) {
        composer.T(598865025);
        if (i == 0 && composer.y()) {
            composer.M();
        } else {
            AppColorScheme colorSchemeC = (AppColorScheme) composer.k(ThemedScreen.LocalAppColors);
            String string = e3.a_2.Z(2131624332, composer);
            String string2 = e3.a_2.Z(2131624355, composer);
            String string3 = e3.a_2.Z(2131624331, composer);
            String string4 = e3.a_2.Z(2131624347, composer);
            String supportSeparator = e3.a_2.Z(2131624333, composer);
            C_2 linkSpanStyle = new C_2(colorSchemeC.accent, 0L, null, null, null, null, null, 0L, null, null, null, 0L, V0.j.c, null, 61438);
            Character firstChar = null;
            I_2 linkStyle = new I_2(linkSpanStyle, null, null, null);
            K0.c_2 linkAnnotatedString = new K0.c_2();
            StringBuilder sb = linkAnnotatedString.e;
            sb.append(string);
            sb.append(' ');
            // The span index from d is closed by c in finally, so the span ends even if append
            // throws. Only string2 and, below, string4 carry a link; the spaces around them stay
            // plain.
            int linkIndexTerms = linkAnnotatedString.d(new K0.k_2("https://vpn-app.example/terms/", linkStyle));
            try {
                sb.append(string2);
            } finally {
                linkAnnotatedString.c(linkIndexTerms);
            }
            sb.append(' ');
            sb.append(string3);
            sb.append(' ');
            int linkIndexPrivacy = linkAnnotatedString.d(new K0.k_2("https://vpn-app.example/privacy/", linkStyle));
            try {
                sb.append(string4);
            } finally {
                linkAnnotatedString.c(linkIndexPrivacy);
            }
            c3.j.e("<this>", supportSeparator);
            // An empty separator leaves firstChar null, so no space is added and nothing visible
            // follows the links.
            if (supportSeparator.length() != 0) {
                firstChar = supportSeparator.charAt(0);
            }
            // Only put a space before the tail when it starts with a word, not punctuation
            if (firstChar != null && Character.isLetterOrDigit(firstChar.charValue())) {
                sb.append(' ');
            }
            sb.append(supportSeparator);
            o0_2.c(linkAnnotatedString.e(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    K_2.a(((t0_2) composer.k(u0_2.a)).l, colorSchemeC.textSecondary, 0L, null, null, 0L, 0L, null, null, 16777214), composer, 0, 0);
        }
        n0_2 recomposeScopeS = composer.s();
        if (recomposeScopeS != null) {
            recomposeScopeS.d = new ScreenActionLambda(i, 2);
        }
    }

    public static final void paymentMethodItem(PaymentMethodSnapshot snapshot, boolean settings, b3.l_2 callback, p composer, int mutableStateObserver) {
        composer.T(1496992733);
        int dirty;
        if ((mutableStateObserver & 6) == 0) {
            dirty = (composer.h(snapshot) ? 4 : 2) | mutableStateObserver;
        } else {
            dirty = mutableStateObserver;
        }
        if ((mutableStateObserver & 0x30) == 0) {
            dirty |= composer.g(settings) ? 32 : 16;
        }
        if ((mutableStateObserver & 0x180) == 0) {
            dirty |= composer.h(callback) ? 256 : 128;
        }
        // Slots are snapshot 0x6, settings 0x30 and callback 0x180. 146 = 0x92 = 2 + 16 + 128, so
        // all three read the false-check pattern.
        if ((dirty & 0x93) == 146 && composer.y()) {
            composer.M();
        } else {
            AppColorScheme colorSchemeC = (AppColorScheme) composer.k(ThemedScreen.LocalAppColors);
            G.d_2 cornerShape = G.e_2.a(18);
            l_2 modifierCompanion = l_2.a;
            c0.o_2 background = androidx.compose.foundation.a_2.b(a.a_2.t(androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.b(modifierCompanion,
                    1.0F), 72, 0.0F, 2), cornerShape), settings ? colorSchemeC.accent : colorSchemeC.surface, cornerShape);
            float borderWidth = 1;
            long borderColor;
            // settings selects the accent styling for the whole row: fill, border, tag and title
            // colors all switch together.
            if (settings) {
                borderColor = colorSchemeC.accentBorder;
            } else {
                borderColor = u_2.b(0.72F, colorSchemeC.outline);
            }
            c0.o_2 bordered = P_2.d(background, borderWidth, borderColor, cornerShape);
            composer.R(1077290115);
            // The click handler is rebuilt when the callback slot reads 256 or snapshot passes h.
            // This keeps the handler from holding an older snapshot or callback.
            boolean clickInputsChanged = (dirty & 0x380) == 256 | composer.h(snapshot);
            Object clickAction = composer.H();
            if (clickInputsChanged || clickAction == Q.l_2.a) {
                clickAction = new A1.i_2(callback, 6, snapshot);
                composer.b0(clickAction);
            }
            b3.a_2 onClick = (b3.a_2) clickAction;
            composer.p(false);
            c0.o_2 clickableModifier = androidx.compose.foundation.a_2.e(bordered, false, null, onClick, 7);
            float rowSpacing = 12;
            c0.o_2 paddedModifier = androidx.compose.foundation.layout.b_2.h(clickableModifier, rowSpacing, 10);
            V_2 rowPolicy = T_2.a(A.j.g(rowSpacing), c0.b_2.o, composer, 54);
            int rowKey = composer.P;
            j0_2 rowLocals = composer.m();
            c0.o_2 rowModifier = c0.a_2.d(composer, paddedModifier);
            B0.j.a.getClass();
            n_2 nodeFactory = B0.i_2.b;
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.e0();
            }
            B0.h_2 setPolicy = B0.i_2.e;
            Q.d_2.T(composer, setPolicy, rowPolicy);
            B0.h_2 setLocals = B0.i_2.d;
            Q.d_2.T(composer, setLocals, rowLocals);
            B0.h_2 setKeyHash = B0.i_2.f;
            if (composer.O || !c3.j.a(composer.H(), rowKey)) {
                f.e_2.k(rowKey, composer, rowKey, setKeyHash);
            }
            B0.h_2 setModifier = B0.i_2.c;
            Q.d_2.T(composer, setModifier, rowModifier);
            c0.o_2 badgeModifier = androidx.compose.foundation.a_2.b(a.a_2.t(androidx.compose.foundation.layout.c_2.i(modifierCompanion, 46),
                    G.e_2.a(14)), settings ? u_2.b(0.16F, colorSchemeC.onAccent) : u_2.b(0.14F, colorSchemeC.accent), L_2.a);
            z0.D_2 boxPolicy = A.o_2.e(c0.b_2.i, false);
            int boxKey = composer.P;
            j0_2 boxLocals = composer.m();
            c0.o_2 boxModifier = c0.a_2.d(composer, badgeModifier);
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.e0();
            }
            Q.d_2.T(composer, setPolicy, boxPolicy);
            Q.d_2.T(composer, setLocals, boxLocals);
            if (composer.O || !c3.j.a(composer.H(), boxKey)) {
                f.e_2.k(boxKey, composer, boxKey, setKeyHash);
            }
            Q.d_2.T(composer, setModifier, boxModifier);
            // The badge currency goes through O0 and is uppercased with Locale.ROOT, so "usd"
            // becomes "USD". A value caught by the z0 check counts as missing.
            String currency = snapshot.getCurrency();
            String currencyPrefix;
            if (currency != null) {
                String trimmedCurrency = k3.i_2.O0(currency).toString();
                if (trimmedCurrency != null) {
                    currencyPrefix = trimmedCurrency.toUpperCase(Locale.ROOT);
                    c3.j.d("toUpperCase(...)", currencyPrefix);
                    if (k3.i_2.z0(currencyPrefix)) {
                        currencyPrefix = null;
                    }
                } else {
                    currencyPrefix = null;
                }
            } else {
                currencyPrefix = null;
            }
            // Fall back to a group tag when the currency is missing or too long for the badge
            if (currencyPrefix == null || currencyPrefix.length() > 5) {
                // getGroup() must not be null here, since toLowerCase would throw. Lowercasing
                // makes the match case-insensitive: "Crypto" gives "CR", and an unknown group
                // gives "PAY". These group names are the same ones paymentGroupOrder ranks.
                String groupLower = snapshot.getGroup().toLowerCase(Locale.ROOT);
                c3.j.d("toLowerCase(...)", groupLower);
                switch (groupLower) {
                    case "crypto":
                        currencyPrefix = "CR";
                        break;
                    case "wallet":
                        currencyPrefix = "FK";
                        break;
                    case "bank":
                        currencyPrefix = "BANK";
                        break;
                    case "card":
                        currencyPrefix = "CARD";
                        break;
                    default:
                        currencyPrefix = "PAY";
                        break;
                }
            }
            P0_2 typographyLocal = u0_2.a;
            K_2 iconStyle = ((t0_2) composer.k(typographyLocal)).m;
            long tagColor;
            if (settings) {
                tagColor = colorSchemeC.onAccent;
            } else {
                tagColor = colorSchemeC.accent;
            }
            o0_2.b(currencyPrefix, null, tagColor, 0L, null, null, null, 0L, null, new V0.i_2(3), 0L, 2, false, 1, 0, null, iconStyle, composer, 0, 3120,
                    54778);
            // Closes the badge box. The outer row stays open until the final p(true) below.
            composer.p(true);
            c0.o_2 weightModifier = A.W_2.a();
            x_2 columnPolicy = v_2.a(A.j.g(4), c0.b_2.p, composer, 6);
            int columnKey = composer.P;
            j0_2 columnLocals = composer.m();
            c0.o_2 columnModifier = c0.a_2.d(composer, weightModifier);
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.e0();
            }
            Q.d_2.T(composer, setPolicy, columnPolicy);
            Q.d_2.T(composer, setLocals, columnLocals);
            if (composer.O || !c3.j.a(composer.H(), columnKey)) {
                f.e_2.k(columnKey, composer, columnKey, setKeyHash);
            }
            Q.d_2.T(composer, setModifier, columnModifier);
            String title = snapshot.getTitle();
            K_2 titleStyle = ((t0_2) composer.k(typographyLocal)).h;
            long titleColor;
            if (settings) {
                titleColor = colorSchemeC.onAccent;
            } else {
                titleColor = colorSchemeC.textPrimary;
            }
            o0_2.b(title, null, titleColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null, titleStyle, composer, 0, 3120,
                    55290);
            // Shows the value built from "#" and the id, or the code uppercased with Locale.ROOT
            // when the id is null.
            Number paymentSystemId = snapshot.getPaymentSystemId();
            String supportingText;
            if (paymentSystemId == null || (supportingText = f.e_2.d("#", paymentSystemId.intValue())) == null) {
                supportingText = snapshot.getCode().toUpperCase(Locale.ROOT);
                c3.j.d("toUpperCase(...)", supportingText);
            }
            // The currency is normalized again exactly as for the badge but without the
            // five-character limit, so a long currency still shows in this line.
            String currencyPrefix2 = snapshot.getCurrency();
            String currencyNormalized;
            if (currencyPrefix2 != null) {
                String trimmedCurrency = k3.i_2.O0(currencyPrefix2).toString();
                if (trimmedCurrency != null) {
                    currencyNormalized = trimmedCurrency.toUpperCase(Locale.ROOT);
                    c3.j.d("toUpperCase(...)", currencyNormalized);
                    if (k3.i_2.z0(currencyNormalized)) {
                        currencyNormalized = null;
                    }
                } else {
                    currencyNormalized = null;
                }
            } else {
                currencyNormalized = null;
            }
            // Combines the currency and the id or code text with " · " as the separator.
            String supportingText2 = P2.n_2.E0(P2.l_2.G0(new String[]{currencyNormalized, supportingText}), " \u00b7 ", null, null, null, 62);
            K_2 supportingStyle = ((t0_2) composer.k(typographyLocal)).n;
            o0_2.b(supportingText2, null, settings ? u_2.b(0.72F, colorSchemeC.onAccent) : colorSchemeC.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0,
                    null, supportingStyle, composer, 0, 3120, 55290);
            composer.p(true);
            composer.p(true);
        }
        n0_2 scopeS = composer.s();
        if (scopeS != null) {
            scopeS.d = new PaymentConfig(snapshot, settings, callback, mutableStateObserver, 5);
        }
    }

    public static final void paymentMethodList(List paymentMethods, String selectedGroup, b3.l_2 callback, p composer, int observer) {
        composer.T(-1760854826);
        int i2;
        if ((observer & 6) == 0) {
            i2 = (composer.h(paymentMethods) ? 4 : 2) | observer;
        } else {
            i2 = observer;
        }
        if ((observer & 0x30) == 0) {
            i2 |= composer.f(selectedGroup) ? 32 : 16;
        }
        int dirty = (observer & 0x180) == 0 ? i2 | (composer.h(callback) ? 256 : 128) : i2;
        // Same slot layout as paymentMethodItem, with 146 = 2 + 16 + 128. Here selectedGroup goes
        // through f and the other two through h.
        if ((dirty & 0x93) == 146 && composer.y()) {
            composer.M();
        } else {
            AppColorScheme colorSchemeC = (AppColorScheme) composer.k(ThemedScreen.LocalAppColors);
            G.d_2 cornerShape = G.e_2.a(24);
            l_2 modifierCompanion = l_2.a;
            c0.o_2 panelModifier = androidx.compose.foundation.layout.b_2.g(P_2.d(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.b(modifierCompanion,
                    1.0F), colorSchemeC.card, cornerShape), 1, u_2.b(0.24F, colorSchemeC.accent), cornerShape), 16);
            A.g_2 spacing = A.j.g(12);
            c0.e_2 startAlignment = c0.b_2.p;
            x_2 columnPolicy = v_2.a(spacing, startAlignment, composer, 6);
            int compositeKey = composer.P;
            j0_2 localMap = composer.m();
            c0.o_2 materialized = c0.a_2.d(composer, panelModifier);
            B0.j.a.getClass();
            n_2 nodeFactory = B0.i_2.b;
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.e0();
            }
            B0.h_2 setPolicy = B0.i_2.e;
            Q.d_2.T(composer, setPolicy, columnPolicy);
            B0.h_2 setLocals = B0.i_2.d;
            Q.d_2.T(composer, setLocals, localMap);
            B0.h_2 setKeyHash = B0.i_2.f;
            if (composer.O || !c3.j.a(composer.H(), compositeKey)) {
                f.e_2.k(compositeKey, composer, compositeKey, setKeyHash);
            }
            B0.h_2 setModifier = B0.i_2.c;
            Q.d_2.T(composer, setModifier, materialized);
            String paymentMethodPanelLabelText = e3.a_2.Z(2131624336, composer);
            P0_2 typographyLocal = u0_2.a;
            K_2 headerStyle = ((t0_2) composer.k(typographyLocal)).h;
            o0_2.b(paymentMethodPanelLabelText, null, colorSchemeC.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, headerStyle, composer, 0, 0, 65530);
            String paymentGroupsPanelSupportNeedsText = e3.a_2.Z(2131624334, composer);
            K_2 hintStyle = ((t0_2) composer.k(typographyLocal)).l;
            o0_2.b(paymentGroupsPanelSupportNeedsText, null, colorSchemeC.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, hintStyle, composer, 0, 0,
                    65530);
            // An empty list shows only the empty-state text and opens no inner column. The R and
            // p(false) pair keeps both branches balanced.
            if (paymentMethods.isEmpty()) {
                composer.R(-742902600);
                String paymentEmptyText = e3.a_2.Z(2131624335, composer);
                K_2 bodyStyle = ((t0_2) composer.k(typographyLocal)).k;
                o0_2.b(paymentEmptyText, null, colorSchemeC.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0,
                        65530);
                composer.p(false);
            } else {
                composer.R(-742659436);
                c0.o_2 listModifier = androidx.compose.foundation.layout.c_2.b(modifierCompanion, 1.0F);
                x_2 listPolicy = v_2.a(A.j.g(8), startAlignment, composer, 6);
                int listKey = composer.P;
                j0_2 listLocals = composer.m();
                c0.o_2 listMaterialized = c0.a_2.d(composer, listModifier);
                composer.V();
                if (composer.O) {
                    composer.l(nodeFactory);
                } else {
                    composer.e0();
                }
                Q.d_2.T(composer, setPolicy, listPolicy);
                Q.d_2.T(composer, setLocals, listLocals);
                if (composer.O || !c3.j.a(composer.H(), listKey)) {
                    f.e_2.k(listKey, composer, listKey, setKeyHash);
                }
                Q.d_2.T(composer, setModifier, listMaterialized);
                composer.R(-971194399);
                for (PaymentMethodSnapshot paymentMethod : (List<PaymentMethodSnapshot>) paymentMethods) {
                    // An item is marked when selectedGroup equals its code. Only the callback slot
                    // (0x180) is forwarded, since callback is the third argument in both
                    // functions. The per-item snapshot and flag are checked by the child itself.
                    paymentMethodItem(paymentMethod, c3.j.a(selectedGroup, paymentMethod.getCode()), callback, composer, dirty & 0x380);
                }
                composer.p(false);
                composer.p(true);
                composer.p(false);
            }
            composer.p(true);
        }
        n0_2 scopeS = composer.s();
        if (scopeS != null) {
            scopeS.d = new PaymentListRetry(paymentMethods, selectedGroup, callback, observer);
        }
    }

    public static final void paymentMethodOption(ExpiryNotice spacing, boolean isEnabled, b3.l_2 callback, c0.o_2 modifier, p composer, int observer) {
        composer.T(-1405362787);
        int m;
        if ((observer & 6) == 0) {
            m = (composer.f(spacing) ? 4 : 2) | observer;
        } else {
            m = observer;
        }
        if ((observer & 0x30) == 0) {
            m |= composer.g(isEnabled) ? 32 : 16;
        }
        if ((observer & 0x180) == 0) {
            m |= composer.h(callback) ? 256 : 128;
        }
        if ((observer & 0xc00) == 0) {
            m |= composer.f(modifier) ? 2048 : 1024;
        }
        // Slots are option 0x6, isEnabled 0x30, callback 0x180 and modifier 0xc00. 1170 = 0x492 =
        // 2 + 16 + 128 + 1024.
        if ((m & 0x493) == 1170 && composer.y()) {
            composer.M();
        } else {
            AppColorScheme set = (AppColorScheme) composer.k(ThemedScreen.LocalAppColors);
            G.d_2 roundedRectangleShape = G.e_2.a(16);
            c0.o_2 outlinedShape = androidx.compose.foundation.a_2.b(a.a_2.t(modifier, roundedRectangleShape), isEnabled ? set.accent : set.surface, roundedRectangleShape);
            composer.R(-177157965);
            // Rebuilds the click handler when the option slot reads 4 or the callback slot reads
            // 256, so it never holds an older option or callback.
            int clickInputsChanged = ((m & 0xe) == 4 ? 1 : 0) | ((m & 0x380) == 256 ? 1 : 0);
            Object composeClickContext = composer.H();
            if (clickInputsChanged != 0 || composeClickContext == Q.l_2.a) {
                composeClickContext = new A1.i_2(callback, 7, spacing);
                composer.b0(composeClickContext);
            }
            b3.a_2 clickAction = (b3.a_2) composeClickContext;
            composer.p(false);
            c0.o_2 clickableModifier = androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.a_2.e(outlinedShape, false, null,
                    clickAction, 7), 10, 12);
            z0.D_2 boxPolicy = A.o_2.e(c0.b_2.i, false);
            int currentCompositeKeyHash = composer.P;
            j0_2 currentCompositionLocalMap = composer.m();
            c0.o_2 materialized = c0.a_2.d(composer, clickableModifier);
            B0.j.a.getClass();
            n_2 constructorBlock = B0.i_2.b;
            composer.V();
            if (composer.O) {
                composer.l(constructorBlock);
            } else {
                composer.e0();
            }
            Q.d_2.T(composer, B0.i_2.e, boxPolicy);
            Q.d_2.T(composer, B0.i_2.d, currentCompositionLocalMap);
            B0.h_2 setKeyHashAge = B0.i_2.f;
            if (composer.O || !c3.j.a(composer.H(), currentCompositeKeyHash)) {
                f.e_2.k(currentCompositeKeyHash, composer, currentCompositeKeyHash, setKeyHashAge);
            }
            Q.d_2.T(composer, B0.i_2.c, materialized);
            String optionLabel = e3.a_2.Z(spacing.labelRes, composer);
            K_2 iconStyle = ((t0_2) composer.k(u0_2.a)).m;
            o0_2.b(optionLabel, null, isEnabled ? set.onAccent : set.textPrimary, 0L, null, null, null, 0L, null, new V0.i_2(3), 0L, 2, false, 1, 0, null, iconStyle,
                    composer, 0, 3120, 54778);
            composer.p(true);
        }
        n0_2 scopeS = composer.s();
        if (scopeS != null) {
            scopeS.d = new ToggleActionLambda(spacing, isEnabled, callback, modifier, observer);
        }
    }

    public static final void paymentMethodGroups(String selectedGroup, b3.l_2 callback, p composer, int observer) {
        composer.T(-1609723446);
        int i2;
        if ((observer & 6) == 0) {
            i2 = (composer.f(selectedGroup) ? 4 : 2) | observer;
        } else {
            i2 = observer;
        }
        int dirty = (observer & 0x30) == 0 ? i2 | (composer.h(callback) ? 32 : 16) : i2;
        // Slots are selectedGroup 0x6 and callback 0x30. 18 = 2 + 16.
        if ((dirty & 0x13) == 18 && composer.y()) {
            composer.M();
        } else {
            AppColorScheme set = (AppColorScheme) composer.k(ThemedScreen.LocalAppColors);
            l_2 modifierCompanion = l_2.a;
            c0.o_2 outerModifier = androidx.compose.foundation.layout.b_2.g(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.b(modifierCompanion,
                    1.0F), set.card, G.e_2.a(24)), 16);
            A.g_2 spacing = A.j.g(10);
            c0.e_2 startAlignment = c0.b_2.p;
            x_2 columnPolicy = v_2.a(spacing, startAlignment, composer, 6);
            int compositeKey = composer.P;
            j0_2 localMap = composer.m();
            c0.o_2 materialized = c0.a_2.d(composer, outerModifier);
            B0.j.a.getClass();
            n_2 nodeFactory = B0.i_2.b;
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.e0();
            }
            B0.h_2 setPolicy = B0.i_2.e;
            Q.d_2.T(composer, setPolicy, columnPolicy);
            B0.h_2 setLocals = B0.i_2.d;
            Q.d_2.T(composer, setLocals, localMap);
            B0.h_2 setKeyHash = B0.i_2.f;
            if (composer.O || !c3.j.a(composer.H(), compositeKey)) {
                f.e_2.k(compositeKey, composer, compositeKey, setKeyHash);
            }
            B0.h_2 setModifier = B0.i_2.c;
            Q.d_2.T(composer, setModifier, materialized);
            String groupsTitle = e3.a_2.Z(2131624344, composer);
            P0_2 typographyLocal = u0_2.a;
            K_2 headerStyle = ((t0_2) composer.k(typographyLocal)).h;
            o0_2.b(groupsTitle, null, set.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, headerStyle, composer, 0, 0, 65530);
            String groupsHint = e3.a_2.Z(2131624337, composer);
            K_2 hintStyle = ((t0_2) composer.k(typographyLocal)).l;
            o0_2.b(groupsHint, null, set.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, hintStyle, composer, 0, 0,
                    65530);
            c0.o_2 gridModifier = androidx.compose.foundation.layout.c_2.b(modifierCompanion, 1.0F);
            float gap = 8;
            x_2 gridPolicy = v_2.a(A.j.g(gap), startAlignment, composer, 6);
            int gridKey = composer.P;
            j0_2 gridLocals = composer.m();
            c0.o_2 gridMaterialized = c0.a_2.d(composer, gridModifier);
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.e0();
            }
            Q.d_2.T(composer, setPolicy, gridPolicy);
            Q.d_2.T(composer, setLocals, gridLocals);
            if (composer.O || !c3.j.a(composer.H(), gridKey)) {
                f.e_2.k(gridKey, composer, gridKey, setKeyHash);
            }
            Q.d_2.T(composer, setModifier, gridMaterialized);
            composer.R(1134425664);
            // Options are laid out in rows of two
            for (List optionRow : (ArrayList<List>) P2.n_2.w0(paymentMethodOptions)) {
                c0.o_2 rowModifier = androidx.compose.foundation.layout.c_2.b(modifierCompanion, 1.0F);
                V_2 rowPolicy = T_2.a(A.j.g(gap), c0.b_2.n, composer, 6);
                int rowKey = composer.P;
                j0_2 rowLocals = composer.m();
                c0.o_2 rowMaterialized = c0.a_2.d(composer, rowModifier);
                B0.j.a.getClass();
                n_2 rowNodeFactory = B0.i_2.b;
                composer.V();
                if (composer.O) {
                    composer.l(rowNodeFactory);
                } else {
                    composer.e0();
                }
                Q.d_2.T(composer, B0.i_2.e, rowPolicy);
                Q.d_2.T(composer, B0.i_2.d, rowLocals);
                B0.h_2 setRowKeyHash = B0.i_2.f;
                if (composer.O || !c3.j.a(composer.H(), rowKey)) {
                    f.e_2.k(rowKey, composer, rowKey, setRowKeyHash);
                }
                Q.d_2.T(composer, B0.i_2.c, rowMaterialized);
                composer.R(-687226055);
                for (ExpiryNotice option : (List<ExpiryNotice>) optionRow) {
                    c0.o_2 optionModifier = A.W_2.a();
                    // callback moves from slot 0x30 here to slot 0x180 in paymentMethodOption,
                    // hence the shift: 32 << 3 = 256 and 16 << 3 = 128. An option is marked when
                    // selectedGroup equals its code.
                    paymentMethodOption(option, c3.j.a(selectedGroup, option.code), callback, optionModifier, composer, dirty << 3 & 0x380);
                }
                composer.p(false);
                composer.R(-687214793);
                // Fill the empty half of an incomplete row
                if (optionRow.size() == 1) {
                    A.c_2.b(composer, A.W_2.a());
                }
                composer.p(false);
                composer.p(true);
            }
            composer.p(false);
            composer.p(true);
            composer.p(true);
        }
        n0_2 scopeS = composer.s();
        if (scopeS != null) {
            scopeS.d = new SubscriptionSectionContent(selectedGroup, callback, observer, 4);
        }
    }

    public static final void sectionHeader(String title, p composer, int i) {
        composer.T(983878986);
        int i2;
        if ((i & 6) == 0) {
            i2 = (composer.f(title) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i2 & 3) == 2 && composer.y()) {
            composer.M();
        } else {
            K_2 palette = ((t0_2) composer.k(u0_2.a)).j_2;
            // i2 & 0xe hands the title's slot to the text call, whose first argument is also the
            // title.
            o0_2.b(title, null, ((AppColorScheme) composer.k(ThemedScreen.LocalAppColors)).textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    palette, composer, i2 & 0xe, 0, 65530);
        }
        n0_2 recomposeScopeS = composer.s();
        if (recomposeScopeS != null) {
            recomposeScopeS.d = new ErrorTextRetry(i, 1, title);
        }
    }

    public static final void planCard(PlanSnapshot snapshot, int benefitCount, boolean isLoading, boolean checked, String optionFlags, b3.a_2 onSelect, p composer, int compFast) {
        composer.T(2003705314);
        int i3;
        if ((compFast & 6) == 0) {
            i3 = (composer.h(snapshot) ? 4 : 2) | compFast;
        } else {
            i3 = compFast;
        }
        if ((compFast & 0x30) == 0) {
            i3 |= composer.d(benefitCount) ? 32 : 16;
        }
        if ((compFast & 0x180) == 0) {
            i3 |= composer.g(isLoading) ? 256 : 128;
        }
        if ((compFast & 0xc00) == 0) {
            i3 |= composer.g(checked) ? 2048 : 1024;
        }
        if ((compFast & 0x6000) == 0) {
            i3 |= composer.f(optionFlags) ? 16384 : 8192;
        }
        int dirty = (0x30000 & compFast) == 0 ? i3 | (composer.h(onSelect) ? 131072 : 65536) : i3;
        // Slots are snapshot 0x6, benefitCount 0x30, isLoading 0x180, checked 0xc00, optionFlags
        // 0x6000 and onSelect 0x30000. 74898 = 0x12492 = 2 + 16 + 128 + 1024 + 8192 + 65536.
        if ((dirty & 0x12493) == 74898 && composer.y()) {
            composer.M();
        } else {
            AppColorScheme location = (AppColorScheme) composer.k(ThemedScreen.LocalAppColors);
            String priceAmount = k3.i_2.E0(snapshot.getPriceAmount(), ".00");
            String currency = snapshot.getCurrency();
            // A currency matching "RUB" under k3.p.i0 is shown as a fixed symbol. Any other
            // currency string is passed as given, including null.
            String plansCard = e3.a_2.a0(2131624349,
                    new Object[]{priceAmount, k3.p.i0(currency, "RUB") ? "\u20bd" : currency, snapshot.getDurationDays()}, composer);
            l_2 modifierCompanion = l_2.a;
            c0.o_2 cardModifier = androidx.compose.foundation.layout.b_2.g(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.b(modifierCompanion,
                    1.0F), location.card, G.e_2.a(28)), 20);
            x_2 columnPolicy = v_2.a(A.j.g(14), c0.b_2.p, composer, 6);
            int compositeKey = composer.P;
            j0_2 localMap = composer.m();
            c0.o_2 materialized = c0.a_2.d(composer, cardModifier);
            B0.j.a.getClass();
            n_2 nodeFactory = B0.i_2.b;
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.e0();
            }
            B0.h_2 setPolicy = B0.i_2.e;
            Q.d_2.T(composer, setPolicy, columnPolicy);
            B0.h_2 setLocals = B0.i_2.d;
            Q.d_2.T(composer, setLocals, localMap);
            B0.h_2 setKeyHash = B0.i_2.f;
            if (composer.O || !c3.j.a(composer.H(), compositeKey)) {
                f.e_2.k(compositeKey, composer, compositeKey, setKeyHash);
            }
            B0.h_2 setModifier = B0.i_2.c;
            Q.d_2.T(composer, setModifier, materialized);
            c0.o_2 headerModifier = androidx.compose.foundation.layout.c_2.b(modifierCompanion, 1.0F);
            V_2 rowPolicy = T_2.a(A.j.e, c0.b_2.n, composer, 6);
            int rowKey = composer.P;
            j0_2 rowLocals = composer.m();
            c0.o_2 rowMaterialized = c0.a_2.d(composer, headerModifier);
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.e0();
            }
            Q.d_2.T(composer, setPolicy, rowPolicy);
            Q.d_2.T(composer, setLocals, rowLocals);
            if (composer.O || !c3.j.a(composer.H(), rowKey)) {
                f.e_2.k(rowKey, composer, rowKey, setKeyHash);
            }
            Q.d_2.T(composer, setModifier, rowMaterialized);
            c0.o_2 rowModifier = A.W_2.a();
            String optionName = snapshot.getPublicName();
            P0_2 textStyleOption = u0_2.a;
            K_2 cardTextStyle = ((t0_2) composer.k(textStyleOption)).g;
            o0_2.b(optionName, rowModifier, location.accent, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null, cardTextStyle, composer, 0,
                    3120, 55288);
            composer.R(-1765191136);
            // The badge shows only for benefitCount > 0; zero or a negative count shows nothing.
            // The R and p(false) pair around it runs either way.
            if (benefitCount > 0) {
                G.d_2 cardShape = G.e_2.a(999);
                c0.o_2 badgeModifier = androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.a_2.b(modifierCompanion, location.surface, cardShape),
                        10, 6);
                String deviceCountText = e3.a_2.a0(2131624322, new Object[]{benefitCount}, composer);
                K_2 priceTextStyle = ((t0_2) composer.k(textStyleOption)).m;
                o0_2.b(deviceCountText, badgeModifier, location.accent, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, priceTextStyle, composer, 0, 0,
                        65528);
            }
            composer.p(false);
            composer.p(true);
            K_2 priceStyle = ((t0_2) composer.k(textStyleOption)).e;
            o0_2.b(plansCard, null, location.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, priceStyle, composer, 0, 0, 65530);
            // Both headers pass 0, so sectionHeader runs the f check on the title itself.
            sectionHeader(e3.a_2.a0(2131624321, new Object[]{snapshot.getMaxDevices()}, composer), composer, 0);
            sectionHeader(e3.a_2.Z(2131624357, composer), composer, 0);
            termsAndPrivacyText(0, composer);
            composer.R(609824452);
            // A null optionFlags hides this line.
            if (optionFlags != null) {
                K_2 tagStyle = ((t0_2) composer.k(textStyleOption)).k;
                // dirty >> 12 & 0xe moves the optionFlags slot from 0x6000 down to 0x6, the text's
                // first slot. Example: 0x4000 >> 12 = 4.
                o0_2.b(optionFlags, null, location.accent, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, tagStyle, composer,
                        dirty >> 12 & 0xe, 0, 65530);
            }
            composer.p(false);
            c0.o_2 buttonModifier = androidx.compose.foundation.layout.c_2.b(modifierCompanion, 1.0F);
            String buttonText;
            // While loading, the button text ignores the plan. Otherwise it is formatted with
            // durationDays.
            if (isLoading) {
                buttonText = E_2.e(composer, 1725017554, 2131624315, composer, false);
            } else {
                composer.R(1725104540);
                buttonText = e3.a_2.a0(2131624316, new Object[]{snapshot.getDurationDays()}, composer);
                composer.p(false);
            }
            // The fourth argument is true only when not loading and checked. dirty >> 12 & 0x70
            // moves the onSelect slot from 0x30000 to 0x30, matching onSelect's second position,
            // and 0x180 fills the third.
            E3.l_2.e(buttonText, onSelect, buttonModifier, !isLoading && checked, null, composer, dirty >> 12 & 0x70 | 0x180, 16);
            composer.p(true);
        }
        n0_2 scopeS = composer.s();
        if (scopeS != null) {
            scopeS.d = new PlanCardRestart(snapshot, benefitCount, isLoading, checked, optionFlags, onSelect, compFast);
        }
    }

    public static final void subscriptionScreen(c0.o_2 modifier, SubscriptionSnapshot lifecycleScope, List plans, List paymentMethods, boolean isLoading, b3.p onOpenProfile,
            p composer, int changed, int defaults) {
        composer.T(-900301813);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // defaults bits: 2 snapshot, 4 plans, 8 paymentMethods, 0x10 isLoading, 0x20
        // onOpenProfile. modifier has no default bit. A defaulted parameter gets both bits of its
        // slot set (0x30, 0x180, 0xc00, 0x6000, 0x30000) instead of a check result.
        int snapshotDefault = defaults & 2;
        SubscriptionSnapshot currentSnapshot;
        if (snapshotDefault != 0) {
            dirty |= 0x30;
            currentSnapshot = lifecycleScope;
        } else if ((changed & 0x30) == 0) {
            currentSnapshot = lifecycleScope;
            dirty |= composer.h(lifecycleScope) ? 32 : 16;
        } else {
            currentSnapshot = lifecycleScope;
        }
        int plansDefault = defaults & 4;
        List plans2;
        if (plansDefault != 0) {
            dirty |= 0x180;
            plans2 = plans;
        } else if ((changed & 0x180) == 0) {
            plans2 = plans;
            dirty |= composer.h(plans) ? 256 : 128;
        } else {
            plans2 = plans;
        }
        int methodsDefault = defaults & 8;
        List paymentMethods2;
        if (methodsDefault != 0) {
            dirty |= 0xc00;
            paymentMethods2 = paymentMethods;
        } else if ((changed & 0xc00) == 0) {
            paymentMethods2 = paymentMethods;
            dirty |= composer.h(paymentMethods) ? 2048 : 1024;
        } else {
            paymentMethods2 = paymentMethods;
        }
        int loadingDefault = defaults & 0x10;
        if (loadingDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.g(isLoading) ? 16384 : 8192;
        }
        int callbackDefault = defaults & 0x20;
        b3.p openProfileAction;
        if (callbackDefault != 0) {
            dirty |= 0x30000;
            openProfileAction = onOpenProfile;
        } else if ((0x30000 & changed) == 0) {
            openProfileAction = onOpenProfile;
            dirty |= composer.h(onOpenProfile) ? 131072 : 65536;
        } else {
            openProfileAction = onOpenProfile;
        }
        // 74898 is 0x12492 = 2 + 16 + 128 + 1024 + 8192 + 65536: every one of the six slots reads
        // the pattern for a false check. Only then, and when composer.y() is true, is the whole
        // body skipped.
        if ((dirty & 0x12493) != 74898 || !composer.y()) {
            // Defaults are substituted only past the skip test, so a skipped call never builds
            // them.
            if (snapshotDefault != 0) {
                currentSnapshot = null;
            }
            P2.v_2 emptyList = P2.v_2.e;
            if (plansDefault != 0) {
                plans2 = emptyList;
            }
            if (methodsDefault != 0) {
                paymentMethods2 = emptyList;
            }
            if (loadingDefault != 0) {
                isLoading = false;
            }
            Q.T_2 emptySlot = Q.l_2.a;
            if (callbackDefault != 0) {
                // The default onOpenProfile is created once and kept in the slot, so later calls
                // reuse the same instance.
                composer.R(902276527);
                Object defaultAction = composer.H();
                if (defaultAction == emptySlot) {
                    defaultAction = new A1.g_2(24);
                    composer.b0(defaultAction);
                }
                openProfileAction = (b3.p) defaultAction;
                composer.p(false);
            }
            List sortedPlans = P2.n_2.J0(plans2, new SubscriptionSortComparator(0));
            PlanSnapshot selectedPlan = (PlanSnapshot) P2.n_2.B0(sortedPlans);
            SubscriptionStatus status = currentSnapshot != null ? currentSnapshot.getStatus() : null;
            // Only SubscriptionStatus.Active counts as active. A null snapshot or a null status
            // gives false.
            boolean subscriptionIsActive = status == SubscriptionStatus.Active;
            Object[] groupInputs = new Object[0];
            composer.R(902284556);
            Object groupInit = composer.H();
            if (groupInit == emptySlot) {
                groupInit = new S3.a_2(11);
                composer.b0(groupInit);
            }
            b3.a_2 groupInitializer = (b3.a_2) groupInit;
            composer.p(false);
            Z_2 groupStateFlow = (Z_2) e3.a_2.W(groupInputs, null, groupInitializer, composer, 3072, 6);
            Object[] methodInputs = new Object[0];
            composer.R(902287557);
            Object methodInit = composer.H();
            if (methodInit == emptySlot) {
                methodInit = new S3.a_2(12);
                composer.b0(methodInit);
            }
            b3.a_2 methodInitializer = (b3.a_2) methodInit;
            composer.p(false);
            Z_2 methodStateFlow = (Z_2) e3.a_2.W(methodInputs, null, methodInitializer, composer, 3072, 6);
            composer.R(902289651);
            boolean methodsChanged = composer.f(paymentMethods2);
            Object cachedMethods = composer.H();
            if (methodsChanged || cachedMethods == emptySlot) {
                // Builds the visible payment list in four stages: drop unusable entries, drop
                // repeated codes, prefer methods outside the direct options, then sort. The result
                // is stored in the slot and rebuilt only when paymentMethods2 fails the f check or
                // the slot is empty. Every stage must therefore depend only on the input list and
                // the static sets above.
                ArrayList usable = new ArrayList<>();
                Iterator iterator = paymentMethods2.iterator();
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    PaymentMethodSnapshot method = (PaymentMethodSnapshot) item;
                    if (method.getEnabled() && !k3.i_2.z0(method.getCode()) && !k3.i_2.z0(method.getTitle())) {
                        Integer paymentSystemId = method.getPaymentSystemId();
                        // Payment system id 43 is dropped here, before deduplication and before
                        // the preferred/fallback choice, so it can never reappear. A null id
                        // passes.
                        if (paymentSystemId == null || paymentSystemId.intValue() != 43) {
                            // Locale.ROOT keeps the lowercasing independent of the device locale,
                            // so the substring tests below match the same way on every device.
                            String paymentFilter = method.getTitle().toLowerCase(Locale.ROOT);
                            c3.j.d("toLowerCase(...)", paymentFilter);
                            int mentionsSber;
                            // mentionsSber and mentionsPay are each 0 or 1. Each is 1 when the
                            // lowercased title contains either of its two literals.
                            if (!k3.i_2.q0(paymentFilter, "sber", false) && !k3.i_2.q0(paymentFilter, "\u0441\u0431\u0435\u0440", false)) {
                                mentionsSber = 0;
                            } else {
                                mentionsSber = 1;
                            }
                            int mentionsPay = !k3.i_2.q0(paymentFilter, "pay", false) && !k3.i_2.q0(paymentFilter, "\u043f\u044d\u0439", false) ? 0 : 1;
                            // Skip methods whose title names both the bank and "pay"
                            if (mentionsSber == 0 || mentionsPay == 0) {
                                usable.add(item);
                            }
                        }
                    }
                }
                // Keeps the first method for each code, in the order of usable. A later entry with
                // the same code is dropped even if its title or id differs.
                HashSet seenCodes = new HashSet<>();
                ArrayList distinct = new ArrayList<>();
                for (Object item : usable) {
                    if (seenCodes.add(((PaymentMethodSnapshot) item).getCode())) {
                        distinct.add(item);
                    }
                }
                ArrayList preferred = new ArrayList<>();
                for (Object item : distinct) {
                    PaymentMethodSnapshot method = (PaymentMethodSnapshot) item;
                    String code = method.getCode();
                    // A method is preferred only when its code is not in directPaymentCodes and
                    // its id is null or not in excludedPaymentSystemIds. Example: code "card_ru"
                    // is never preferred. Code "x" with id 44 is not preferred, and code "x" with
                    // a null id is.
                    if (!directPaymentCodes.contains(code) && (method.getPaymentSystemId() == null
                            || !P2.n_2.x0((Iterable) excludedPaymentSystemIds, method.getPaymentSystemId()))) {
                        preferred.add(item);
                    }
                }
                // Prefer the methods not covered by the direct options; otherwise show all
                ArrayList candidates = !preferred.isEmpty() ? preferred : distinct;
                // If distinct is empty, candidates and the stored list are empty too, and the
                // selection below finds no match.
                SubscriptionSortComparator groupComparator = new SubscriptionSortComparator(1);
                M_2 byGroup = new M_2(groupComparator, 2);
                cachedMethods = P2.n_2.J0(candidates, new M_2(byGroup, 3));
                composer.b0(cachedMethods);
            }
            List visibleMethods = (List) cachedMethods;
            composer.p(false);
            // Picks the visible method whose code equals the stored method value. When none
            // matches, for example because that code was filtered out above, B0 of visibleMethods
            // is used instead.
            Iterator methodIterator = visibleMethods.iterator();
            Object match;
            do {
                if (!methodIterator.hasNext()) {
                    match = null;
                    break;
                }
                match = methodIterator.next();
            } while (!c3.j.a(((PaymentMethodSnapshot) match).getCode(), (String) methodStateFlow.getValue()));
            PaymentMethodSnapshot selectedMethod = (PaymentMethodSnapshot) match;
            if (selectedMethod == null) {
                selectedMethod = (PaymentMethodSnapshot) P2.n_2.B0(visibleMethods);
            }
            String paymentMethodGroup;
            // For the "other" option the value passed on is the chosen method's code, or null when
            // there is none. Any other group value is passed on unchanged. So paymentMethodGroup
            // holds either an option code or a method code.
            if (c3.j.a((String) groupStateFlow.getValue(), "other")) {
                if (selectedMethod != null) {
                    paymentMethodGroup = selectedMethod.getCode();
                } else {
                    paymentMethodGroup = null;
                }
            } else {
                paymentMethodGroup = (String) groupStateFlow.getValue();
            }
            String value = (String) groupStateFlow.getValue();
            composer.R(902305018);
            // The effect block is rebuilt when either state holder or the selected method changes.
            // selectedMethod goes through h, while the two state holders go through f.
            boolean effectInputsChanged = composer.f(groupStateFlow) | composer.h(selectedMethod) | composer.f(methodStateFlow);
            Object effect = composer.H();
            if (effectInputsChanged || effect == emptySlot) {
                effect = new PaymentSelectionEffect(selectedMethod, groupStateFlow, methodStateFlow, null);
                composer.b0(effect);
            }
            b3.p effectBlock = (b3.p) effect;
            composer.p(false);
            Q.d_2.g(value, visibleMethods, effectBlock, composer);
            A.g_2 rowArrangementG = A.j.g(18);
            composer.R(902318097);
            // Every value captured by SubscriptionListContent must appear in this check, or the
            // stored content keeps an older copy. (dirty & 0xe000) == 16384 holds only when the
            // isLoading slot reads 0x4000. A defaulted isLoading has 0x6000 there, so it never
            // counts. (dirty & 0x70000) == 131072 works the same way for onOpenProfile.
            boolean contentChanged = composer.g(subscriptionIsActive) | composer.h(currentSnapshot) | composer.f(groupStateFlow) | composer.h(visibleMethods)
                    | composer.h(selectedMethod) | composer.f(methodStateFlow) | composer.h(sortedPlans)
                    | composer.h(selectedPlan) | (dirty & 0xe000) == 16384 | composer.f(paymentMethodGroup) | (dirty & 0x70000) == 131072;
            Object content = composer.H();
            if (contentChanged || content == emptySlot) {
                content = new SubscriptionListContent(subscriptionIsActive, sortedPlans, currentSnapshot, groupStateFlow, visibleMethods, selectedMethod, methodStateFlow,
                        selectedPlan, isLoading, paymentMethodGroup, openProfileAction);
                composer.b0(content);
            }
            b3.l_2 listContent = (b3.l_2) content;
            composer.p(false);
            E3.l_2.c(modifier, null, null, false, rowArrangementG, null, null, false, listContent, composer, dirty & 0xe | 0x6000, 238);
        } else {
            composer.M();
        }
        n0_2 scopeS = composer.s();
        if (scopeS != null) {
            // Receives the values after defaulting, together with the untouched changed and
            // defaults masks.
            scopeS.d = new SubscriptionRetry(modifier, currentSnapshot, plans2, paymentMethods2, isLoading, openProfileAction, changed, defaults);
        }
    }

    /**
     * Sort rank for a group: card 0, crypto 1, wallet 2, bank 3, anything else 4. Lowercasing with
     * Locale.ROOT makes the match case-insensitive. A null group throws on toLowerCase.
     */
    public static final int paymentGroupOrder(String group) {
        String groupLower = group.toLowerCase(Locale.ROOT);
        c3.j.d("toLowerCase(...)", groupLower);
        switch (groupLower) {
            case "crypto":
                return 1;
            case "wallet":
                return 2;
            case "bank":
                return 3;
            case "card":
                return 0;
            default:
                break;
        }
        return 4;
    }
}
