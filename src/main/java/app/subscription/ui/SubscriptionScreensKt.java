/*
 * Builds the subscription screen and its parts with Jetpack Compose: a summary card and a status
 * card from a SubscriptionSnapshot, support and terms text, selectable payment method rows, a grid
 * of payment option tiles, section headers and plan cards. Each composable opens a restart group
 * and builds a change mask from its arguments. It skips its body when that mask allows and the
 * composer reports skipping; otherwise it emits layout nodes whose startReusableNode and endNode
 * calls must nest exactly. subscriptionScreen fills in defaulted parameters, filters,
 * de-duplicates and sorts payment methods, and keeps the group and method choices in saveable
 * state. It then passes the results to a LazyColumn through a remembered content lambda. The
 * static option list and the two code and id sets are shared lookup data for the tiles and for the
 * filtering steps.
 */
package app.subscription.ui;

import app.subscription.ui.PaymentMethodOrder;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextLinkStyles;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;

import app.interop.KotlinMangledCalls;
import app.support.SettingsSectionContent;
import app.support.ScreenActionLambda;
import app.support.SupportSectionContent;
import app.support.ToggleActionLambda;
import app.subscription.ui.SectionHeaderRestart;
import app.subscription.ui.PaymentMethodListRestart;
import app.subscription.ui.SubscriptionScreenRestart;
import app.ui.compose.ButtonComposable;
import app.ui.theme.ColorScheme;
import app.ui.theme.ThemedScreen;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import ru.fennevo.vpn.R;
import ru.fennevo.vpn.core.model.PaymentMethodSnapshot;
import ru.fennevo.vpn.core.model.PlanSnapshot;
import ru.fennevo.vpn.core.model.SubscriptionSnapshot;
import ru.fennevo.vpn.core.model.SubscriptionStatus;

/**
 * Abstract, with only static members, so it is used through the class name and is not instantiated
 * directly.
 */
public abstract class SubscriptionScreensKt {

    /**
     * Payment option tiles in display order, each pairing a code with a label resource.
     * paymentMethodGroups splits this list into rows of two, so these six entries give three full
     * rows and its single-tile spacer branch does not fire; a seventh entry would leave a last row
     * of one tile plus a spacer. The tile whose code equals the selectedGroup string is drawn
     * selected, and subscriptionScreen treats the code "other" specially when it derives
     * paymentMethodGroup.
     */
    public static final List paymentMethodOptions = CollectionsKt.listOf(new PaymentOption[]{new PaymentOption("sbp_qr", R.string.payment_option_sbp_qr), new PaymentOption("card_ru", R.string.payment_option_card_ru),
            new PaymentOption("card_usd", R.string.payment_option_card_usd), new PaymentOption("card_eur", R.string.payment_option_card_eur), new PaymentOption("crypto", R.string.payment_option_crypto),
            new PaymentOption("other", R.string.payment_option_other)});
    /**
     * The option codes other than "other". In subscriptionScreen, a method whose code is in this
     * set is kept out of the preferred list but still counts in the de-duplicated list. Example: a
     * method with code "card_eur" is shown only when no preferred method remains.
     */
    public static final Set directPaymentCodes = SetsKt.setOf(new String[]{"sbp_qr", "card_ru", "card_usd", "card_eur", "crypto"});
    /**
     * Payment system ids checked in the preferred stage of subscriptionScreen. A method with one
     * of these ids is left out of preferred but stays in distinct, and a method with a null id
     * passes this check. contains compares by equals, so a boxed Integer from a snapshot matches a
     * listed value.
     */
    public static final Set excludedPaymentSystemIds = SetsKt.setOf(new Integer[]{44, 36, 32, 11, 15});

    /**
     * Emits the summary card: a title, the expiry line and the devices line, all read from
     * snapshot, which may be null. i carries the caller's change information, with snapshot's slot
     * in the low bits 0x6.
     */
    public static final void subscriptionSummary(SubscriptionSnapshot snapshot, Composer composer, int i) {
        composer.startRestartGroup(-2006309678);
        // When (i & 6) is 0, the result of changedInstance fills the snapshot slot with 4 or 2. The body is
        // skipped only when the low two bits read 2 and composer.getSkipping() is true. Example: i = 0 with
        // changedInstance false gives 2.
        if ((((i & 6) == 0 ? (composer.changedInstance(snapshot) ? 4 : 2) | i : i) & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ColorScheme colors = (ColorScheme) composer.consume(ThemedScreen.LocalColors);
            // The unknown-expiry text is read on every run, even when it is replaced later. The
            // resource reads therefore happen in the same order whatever snapshot holds.
            String expiresLabel = StringResources_androidKt.stringResource(R.string.subscription_expiry_unknown, composer, 0);
            // The card modifier is built from the inside out: full width, then the elevated
            // surface color behind a shape with radius 24, then padding 18. Because padding comes
            // after the background, the padding sits inside the colored area.
            Modifier cardModifier = (Modifier) KotlinMangledCalls.call(PaddingKt.class, "padding-3ABfNKs", (Modifier) KotlinMangledCalls.call(BackgroundKt.class, "background-bw27NRU", SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), colors.surfaceElevated, (RoundedCornerShape) KotlinMangledCalls.call(RoundedCornerShapeKt.class, "RoundedCornerShape-0680j_4", 24f)), 18f);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy((Arrangement.HorizontalOrVertical) KotlinMangledCalls.call(Arrangement.class, "spacedBy-0680j_4", 10f), Alignment.Companion.getStart(), composer, 6);
            // The compound key hash, the current composition locals and the materialized modifier
            // are all taken before the node is started. The setters write them onto the node after
            // it is created or reused.
            int compositeKey = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, cardModifier);
            ComposeUiNode.Companion.getClass();
            Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Every startReusableNode() in this file is closed by a later endNode(), innermost first. Content
            // emitted after an endNode() lands outside that block.
            composer.startReusableNode();
            // On first composition the composer is inserting and builds a new layout node from the
            // factory. On later runs useNode moves to the existing node, and the setters below
            // then only push values that changed.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2<ComposeUiNode, Integer, Unit> setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only when inserting or when the remembered value differs, so
            // an unchanged hash costs no node update. Example: a recomposition at the same
            // position reads the same hash, the comparison is equal and apply is skipped.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                composer.updateRememberedValue(compositeKey);
                composer.apply(compositeKey, setKeyHash);
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, materialized, ComposeUiNode.Companion.getSetModifier());
            String titleText = StringResources_androidKt.stringResource(R.string.subscription_title, composer, 0);
            ProvidableCompositionLocal<Typography> typographyLocal = TypographyKt.getLocalTypography();
            TextStyle titleStyle = ((Typography) composer.consume(typographyLocal)).getTitleLarge();
            KotlinMangledCalls.call(TextKt.class, "Text--4IGK_g", titleText, null, colors.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65530);
            // The default expiry text read above stays unless snapshot has a label that passes the
            // isBlank check.
            if (snapshot != null) {
                String expiresAtLabel = snapshot.getExpiresAtLabel();
                if (expiresAtLabel != null) {
                    // Example: a label of "   " is blank, becomes null, and the default text
                    // stays; "soon" passes both checks and replaces it.
                    if (StringsKt.isBlank(expiresAtLabel)) {
                        expiresAtLabel = null;
                    }
                    if (expiresAtLabel != null) {
                        expiresLabel = expiresAtLabel;
                    }
                }
            }
            String expiresText = StringResources_androidKt.stringResource(R.string.subscription_expires, new Object[]{expiresLabel}, composer, 0);
            TextStyle bodyStyle = ((Typography) composer.consume(typographyLocal)).getBodyMedium();
            KotlinMangledCalls.call(TextKt.class, "Text--4IGK_g", expiresText, null, colors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65530);
            // With no snapshot, both counts fall back to 0, so the line still formats with two
            // numbers. Example: snapshot null gives arguments 0 and 0; a snapshot with 1 active
            // device of 3 allowed gives 1 and 3.
            String devicesText = StringResources_androidKt.stringResource(R.string.subscription_devices, new Object[]{snapshot != null ? snapshot.getActiveDevices() : 0,
                    snapshot != null ? snapshot.getMaxDevices() : 0}, composer, 0);
            TextStyle devicesStyle = ((Typography) composer.consume(typographyLocal)).getBodyMedium();
            KotlinMangledCalls.call(TextKt.class, "Text--4IGK_g", devicesText, null, colors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, devicesStyle, composer, 0, 0,
                    65530);
            // Closes the card column; the three texts above are its children. Content emitted
            // after this call would sit beside the card, not inside it.
            composer.endNode();
        }
        // endRestartGroup may return null. When it returns a scope, a SubscriptionCardRestart
        // built from snapshot, i and 2 is attached, so the composer can later rerun this group by
        // itself with the same arguments.
        ScopeUpdateScope recomposeScopeS = composer.endRestartGroup();
        if (recomposeScopeS != null) {
            recomposeScopeS.updateScope(new SubscriptionCardRestart(snapshot, i, 2));
        }
    }

    /**
     * Emits the status card: a title, a hint and one status line chosen from the snapshot's
     * status. The skip test on snapshot works as in subscriptionSummary, with snapshot's slot in
     * the low bits of i.
     */
    public static final void subscriptionStatusText(SubscriptionSnapshot snapshot, Composer composer, int i) {
        composer.startRestartGroup(-332547457);
        if ((((i & 6) == 0 ? (composer.changedInstance(snapshot) ? 4 : 2) | i : i) & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ColorScheme colors = (ColorScheme) composer.consume(ThemedScreen.LocalColors);
            Modifier cardModifier = (Modifier) KotlinMangledCalls.call(PaddingKt.class, "padding-3ABfNKs", (Modifier) KotlinMangledCalls.call(BackgroundKt.class, "background-bw27NRU", SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), colors.surfaceElevated, (RoundedCornerShape) KotlinMangledCalls.call(RoundedCornerShapeKt.class, "RoundedCornerShape-0680j_4", 24f)), 18f);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy((Arrangement.HorizontalOrVertical) KotlinMangledCalls.call(Arrangement.class, "spacedBy-0680j_4", 10f), Alignment.Companion.getStart(), composer, 6);
            int compositeKey = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, cardModifier);
            ComposeUiNode.Companion.getClass();
            Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2<ComposeUiNode, Integer, Unit> setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                composer.updateRememberedValue(compositeKey);
                composer.apply(compositeKey, setKeyHash);
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, materialized, ComposeUiNode.Companion.getSetModifier());
            String statusTitle = StringResources_androidKt.stringResource(R.string.subscription_status_title, composer, 0);
            ProvidableCompositionLocal<Typography> typographyLocal = TypographyKt.getLocalTypography();
            TextStyle titleStyle = ((Typography) composer.consume(typographyLocal)).getTitleLarge();
            KotlinMangledCalls.call(TextKt.class, "Text--4IGK_g", statusTitle, null, colors.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65530);
            String statusHint = StringResources_androidKt.stringResource(R.string.subscription_status_hint, composer, 0);
            TextStyle bodyStyle = ((Typography) composer.consume(typographyLocal)).getBodyMedium();
            KotlinMangledCalls.call(TextKt.class, "Text--4IGK_g", statusHint, null, colors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65530);
            // The outer replace group wraps the status selection, and each branch opens its own
            // inner group with its own key. When the status moves to another case, the old
            // branch's group is discarded instead of its slots being reused for a different string
            // read.
            composer.startReplaceGroup(-38217023);
            SubscriptionStatus status;
            if (snapshot != null) {
                status = snapshot.getStatus();
            } else {
                status = null;
            }
            // statusCase is -1 when either snapshot or its status is null; otherwise it is the
            // case number stored for the status ordinal in WhenMappings. Example: a snapshot whose
            // status is Free gives case 2.
            int statusCase;
            if (status == null) {
                statusCase = -1;
            } else {
                statusCase = WhenMappings.$SwitchMap$ru$fennevo$vpn$core$model$SubscriptionStatus[status.ordinal()];
            }
            String statusText;
            if (statusCase != -1) {
                // Active is the only case whose string takes the expiry label as well as both
                // device counts. snapshot is not null here, because a non-null status can only
                // come from a non-null snapshot.
                if (statusCase == 1) {
                    composer.startReplaceGroup(584904170);
                    statusText = StringResources_androidKt.stringResource(R.string.subscription_status_active, new Object[]{snapshot.getExpiresAtLabel(), snapshot.getActiveDevices(),
                            snapshot.getMaxDevices()}, composer, 0);
                    composer.endReplaceGroup();
                } else if (statusCase == 2) {
                    composer.startReplaceGroup(584911423);
                    statusText = StringResources_androidKt.stringResource(R.string.subscription_status_free, new Object[]{snapshot.getActiveDevices(), snapshot.getMaxDevices()}, composer, 0);
                    composer.endReplaceGroup();
                } else if (statusCase == 3 || statusCase == 4) {
                    composer.startReplaceGroup(584918532);
                    statusText = StringResources_androidKt.stringResource(R.string.subscription_status_inactive, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    // Any mapped value outside 1 to 5 throws. Its startReplaceGroup and endReplaceGroup pair runs first,
                    // so the groups stay balanced.
                    if (statusCase != 5) {
                        composer.startReplaceGroup(584902515);
                        composer.endReplaceGroup();
                        throw new NoWhenBranchMatchedException();
                    }
                    // Unknown (5) uses the same group key as the null-status branch below, so a
                    // null status and Unknown compose the same groups.
                    composer.startReplaceGroup(584922070);
                    statusText = StringResources_androidKt.stringResource(R.string.subscription_status_unknown, composer, 0);
                    composer.endReplaceGroup();
                }
            } else {
                composer.startReplaceGroup(584922070);
                statusText = StringResources_androidKt.stringResource(R.string.subscription_status_unknown, composer, 0);
                composer.endReplaceGroup();
            }
            // Closes the outer selection group. The status Text that follows is emitted outside
            // that group but still inside the card column.
            composer.endReplaceGroup();
            TextStyle devicesStyle = ((Typography) composer.consume(typographyLocal)).getBodyMedium();
            KotlinMangledCalls.call(TextKt.class, "Text--4IGK_g", statusText, null, colors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, devicesStyle, composer, 0, 0,
                    65530);
            composer.endNode();
        }
        ScopeUpdateScope recomposeScopeS = composer.endRestartGroup();
        if (recomposeScopeS != null) {
            // Registers SubscriptionCardRestart with the same snapshot and i, but with 1 instead
            // of the 2 that subscriptionSummary passes.
            recomposeScopeS.updateScope(new SubscriptionCardRestart(snapshot, i, 1));
        }
    }

    /**
     * Emits a headline and a body text stacked with spacing 8. Unlike the other composables here,
     * changed comes first and composer second. Example: changed 0 during a recomposition where the
     * composer is skipping skips the body; any non-zero changed forces it to run.
     */
    public static final void supportSection(int changed, Composer composer) {
        composer.startRestartGroup(-1966895543);
        // Only changed == 0 lets composer.getSkipping() decide whether the body is skipped.
        if (changed == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ColorScheme colors = (ColorScheme) composer.consume(ThemedScreen.LocalColors);
            Arrangement.HorizontalOrVertical spacing = (Arrangement.HorizontalOrVertical) KotlinMangledCalls.call(Arrangement.class, "spacedBy-0680j_4", 8f);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(spacing, Alignment.Companion.getStart(), composer, 6);
            int compositeKey = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            // The column gets the bare Modifier.Companion, so it has no size, background or
            // padding of its own and takes its size from the two texts.
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
            ComposeUiNode.Companion.getClass();
            Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2<ComposeUiNode, Integer, Unit> setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                composer.updateRememberedValue(compositeKey);
                composer.apply(compositeKey, setKeyHash);
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, materialized, ComposeUiNode.Companion.getSetModifier());
            String supportTitle = StringResources_androidKt.stringResource(R.string.subscription_support_title, composer, 0);
            ProvidableCompositionLocal<Typography> typographyLocal = TypographyKt.getLocalTypography();
            TextStyle headerStyle = ((Typography) composer.consume(typographyLocal)).getHeadlineMedium();
            KotlinMangledCalls.call(TextKt.class, "Text--4IGK_g", supportTitle, null, colors.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, headerStyle, composer, 0, 0, 65530);
            String supportText = StringResources_androidKt.stringResource(R.string.subscription_support_text, composer, 0);
            TextStyle bodyStyle = ((Typography) composer.consume(typographyLocal)).getBodyMedium();
            KotlinMangledCalls.call(TextKt.class, "Text--4IGK_g", supportText, null, colors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65530);
            composer.endNode();
        }
        ScopeUpdateScope recomposeScopeS = composer.endRestartGroup();
        if (recomposeScopeS != null) {
            // The restart is built from changed and 3; termsAndPrivacyText registers the same
            // ScreenActionLambda class with 2.
            recomposeScopeS.updateScope(new ScreenActionLambda(changed, 3));
        }
    }

    public static final void termsAndPrivacyText(int changed, Composer composer) {
        composer.startRestartGroup(598865025);
        if (changed == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ColorScheme colors = (ColorScheme) composer.consume(ThemedScreen.LocalColors);
            String termsPrefix = StringResources_androidKt.stringResource(R.string.terms_prefix, composer, 0);
            String termsLink = StringResources_androidKt.stringResource(R.string.terms_link, composer, 0);
            String termsAnd = StringResources_androidKt.stringResource(R.string.terms_and, composer, 0);
            String privacyLink = StringResources_androidKt.stringResource(R.string.privacy_link, composer, 0);
            String termsSuffix = StringResources_androidKt.stringResource(R.string.terms_suffix, composer, 0);
            // The link style starts from the span part of the default text style. It sets the
            // color to champagne and adds underline; the other span attributes are left as passed.
            SpanStyle linkSpanStyle = (SpanStyle) KotlinMangledCalls.call(SpanStyle.class, "copy-GSF8kmg$default", TextStyle.Companion.getDefault().toSpanStyle(), colors.champagne, 0L, null, null, null, null, null, 0L, null, null, null, 0L, TextDecoration.Companion.getUnderline(), null, null, null, 61438, null);
            // firstChar stays null when termsSuffix is empty. The null then fails the
            // letter-or-digit test below, so no space is added and the empty suffix appends
            // nothing.
            Character firstChar = null;
            // Both links share this one TextLinkStyles; only its first argument is set, and the
            // other three are null.
            TextLinkStyles linkStyle = new TextLinkStyles(linkSpanStyle, null, null, null);
            AnnotatedString.Builder builder = new AnnotatedString.Builder();
            builder.append(termsPrefix);
            builder.append(' ');
            // The span index from pushLink is closed by pop in finally, so the span ends even if append
            // throws. Only termsLink and, below, privacyLink carry a link; the spaces around them stay
            // plain.
            int linkIndexTerms = builder.pushLink(new LinkAnnotation.Url("https://vpn-app.example/terms/", linkStyle, null));
            try {
                builder.append(termsLink);
            } finally {
                builder.pop(linkIndexTerms);
            }
            builder.append(' ');
            builder.append(termsAnd);
            builder.append(' ');
            // Uses the same push and pop pattern and the same style as the terms link. pushLink
            // returns an index, so each pop closes exactly its own span.
            int linkIndexPrivacy = builder.pushLink(new LinkAnnotation.Url("https://vpn-app.example/privacy/", linkStyle, null));
            try {
                builder.append(privacyLink);
            } finally {
                builder.pop(linkIndexPrivacy);
            }
            // checkNotNullParameter throws at once if termsSuffix is null, before the charAt below
            // can be reached.
            Intrinsics.checkNotNullParameter(termsSuffix, "<this>");
            if (termsSuffix.length() != 0) {
                firstChar = termsSuffix.charAt(0);
            }
            // Only put a space before the tail when it starts with a word, not punctuation
            if (firstChar != null && Character.isLetterOrDigit(firstChar.charValue())) {
                builder.append(' ');
            }
            builder.append(termsSuffix);
            // The annotated string is drawn as a single Text in body-small style copied with
            // textSecondary. The link spans override that color with champagne and underline, but
            // only over the two link ranges.
            KotlinMangledCalls.call(TextKt.class, "Text-IbK3jfQ", builder.toAnnotatedString(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (TextStyle) KotlinMangledCalls.call(TextStyle.class, "copy-p1EtxEg$default", ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodySmall(), colors.textSecondary, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null), composer, 0, 0, 131070);
        }
        ScopeUpdateScope recomposeScopeS = composer.endRestartGroup();
        if (recomposeScopeS != null) {
            recomposeScopeS.updateScope(new ScreenActionLambda(changed, 2));
        }
    }

    /**
     * Emits one selectable payment method row: a square badge with a short tag, then a column with
     * the title and a supporting line. snapshot is dereferenced without null checks, so it must
     * not be null. selected switches the fill, border, badge and text colors together. Tapping the
     * row runs a remembered PaymentSelectAction built from callback and snapshot.
     */
    public static final void paymentMethodItem(PaymentMethodSnapshot snapshot, boolean selected, Function1 callback, Composer composer, int changed) {
        composer.startRestartGroup(1496992733);
        int dirty;
        // Each of the three parameters fills its own two-bit slot unless the caller already set
        // it. Example: changed 0, a new snapshot instance, the same selected and the same callback
        // give 4 | 16 | 128 = 148; 148 & 0x93 = 144, not 146, so the body runs.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(snapshot) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(selected) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(callback) ? 256 : 128;
        }
        // Slots are snapshot 0x6, selected 0x30 and callback 0x180. 146 = 0x92 = 2 + 16 + 128, so
        // all three read the false-check pattern.
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ColorScheme colors = (ColorScheme) composer.consume(ThemedScreen.LocalColors);
            RoundedCornerShape cornerShape = (RoundedCornerShape) KotlinMangledCalls.call(RoundedCornerShapeKt.class, "RoundedCornerShape-0680j_4", 18f);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The row is full width with a minimum height of 72, clipped to a radius 18 shape, and
            // filled with champagne when selected or surface otherwise. Clipping before the
            // background keeps the fill inside the rounded corners.
            Modifier background = (Modifier) KotlinMangledCalls.call(BackgroundKt.class, "background-bw27NRU", ClipKt.clip((Modifier) KotlinMangledCalls.call(SizeKt.class, "heightIn-VpY3zN4$default", SizeKt.fillMaxWidth(modifierCompanion, 1.0F), 72f, 0.0F, 2, null), cornerShape), selected ? colors.champagne : colors.surface, cornerShape);
            float borderWidth = 1;
            long borderColor;
            // selected selects the accent styling for the whole row: fill, border, tag and title
            // colors all switch together.
            if (selected) {
                borderColor = colors.champagneDeep;
            } else {
                // The unselected border takes the theme border color at alpha 0.72.
                borderColor = (long) KotlinMangledCalls.call(Color.class, "copy-wmQWz5c$default", colors.border, 0.72F, 0f, 0f, 0f, 14, null);
            }
            Modifier bordered = (Modifier) KotlinMangledCalls.call(BorderKt.class, "border-xT4_qwU", background, borderWidth, borderColor, cornerShape);
            // The remembered click action sits in its own replace group, so its slot stays at a
            // fixed place in this function's slot table.
            composer.startReplaceGroup(1077290115);
            // The click handler is rebuilt when the callback slot reads 256 or snapshot passes changedInstance.
            // This keeps the handler from holding an older snapshot or callback.
            boolean clickInputsChanged = (dirty & 0x380) == 256 | composer.changedInstance(snapshot);
            Object clickAction = composer.rememberedValue();
            // The empty sentinel means nothing is stored yet, as on first composition; in that
            // case the action is built even when no input changed. Example: a first run with an
            // unchanged callback still stores a new PaymentSelectAction.
            if (clickInputsChanged || clickAction == Composer.Companion.getEmpty()) {
                clickAction = new PaymentSelectAction(callback, 6, snapshot);
                composer.updateRememberedValue(clickAction);
            }
            Function0 onClick = (Function0) clickAction;
            composer.endReplaceGroup();
            // The clickable is applied to the bordered, filled shape, so the whole rounded row is
            // the touch area. Padding of 12 horizontal and 10 vertical is added after it, so the
            // padding lies inside that area.
            Modifier clickableModifier = (Modifier) KotlinMangledCalls.call(ClickableKt.class, "clickable-XHw0xAI$default", bordered, false, null, null, onClick, 7, null);
            float rowSpacing = 12;
            Modifier paddedModifier = (Modifier) KotlinMangledCalls.call(PaddingKt.class, "padding-VpY3zN4", clickableModifier, rowSpacing, 10f);
            // Row children are centered vertically with 12 between them; the same rowSpacing value
            // also sets the horizontal padding above.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy((Arrangement.HorizontalOrVertical) KotlinMangledCalls.call(Arrangement.class, "spacedBy-0680j_4", rowSpacing), Alignment.Companion.getCenterVertically(), composer, 54);
            int rowKey = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
            ComposeUiNode.Companion.getClass();
            Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2<ComposeUiNode, MeasurePolicy, Unit> setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, rowPolicy, setPolicy);
            Function2<ComposeUiNode, CompositionLocalMap, Unit> setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, rowLocals, setLocals);
            Function2<ComposeUiNode, Integer, Unit> setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKey)) {
                composer.updateRememberedValue(rowKey);
                composer.apply(rowKey, setKeyHash);
            }
            Function2<ComposeUiNode, Modifier, Unit> setModifier = ComposeUiNode.Companion.getSetModifier();
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, rowModifier, setModifier);
            // The badge is a square of 46 with corner radius 14. Its tint is the background color
            // at alpha 0.16 when selected, and champagne at alpha 0.14 otherwise.
            Modifier badgeModifier = (Modifier) KotlinMangledCalls.call(BackgroundKt.class, "background-bw27NRU", ClipKt.clip((Modifier) KotlinMangledCalls.call(SizeKt.class, "size-3ABfNKs", modifierCompanion, 46f), (RoundedCornerShape) KotlinMangledCalls.call(RoundedCornerShapeKt.class, "RoundedCornerShape-0680j_4", 14f)), selected ? (long) KotlinMangledCalls.call(Color.class, "copy-wmQWz5c$default", colors.background, 0.16F, 0f, 0f, 0f, 14, null) : (long) KotlinMangledCalls.call(Color.class, "copy-wmQWz5c$default", colors.champagne, 0.14F, 0f, 0f, 0f, 14, null), RectangleShapeKt.getRectangleShape());
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int boxKey = composer.getCompoundKeyHash();
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, badgeModifier);
            // The badge box is a child node of the row, so this start is nested inside the row's
            // open node and reuses the same node factory.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, boxPolicy, setPolicy);
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, boxLocals, setLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxKey)) {
                composer.updateRememberedValue(boxKey);
                composer.apply(boxKey, setKeyHash);
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, boxModifier, setModifier);
            // The badge currency goes through trim and is uppercased with Locale.ROOT, so "usd"
            // becomes "USD". A value caught by the isBlank check counts as missing.
            String currency = snapshot.getCurrency();
            String currencyPrefix;
            if (currency != null) {
                String trimmedCurrency = StringsKt.trim(currency).toString();
                if (trimmedCurrency != null) {
                    currencyPrefix = trimmedCurrency.toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(currencyPrefix, "toUpperCase(...)");
                    if (StringsKt.isBlank(currencyPrefix)) {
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
                // The group is lowercased with Locale.ROOT before matching, so "Card" and "CARD"
                // both give the tag "CARD", and getGroup must not be null here. Example: currency
                // "eur" is kept as "EUR", while "credits" has 7 characters, fails the length check
                // and, for group "crypto", becomes "CR".
                String groupLower = snapshot.getGroup().toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(groupLower, "toLowerCase(...)");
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
            ProvidableCompositionLocal<Typography> typographyLocal = TypographyKt.getLocalTypography();
            TextStyle iconStyle = ((Typography) composer.consume(typographyLocal)).getLabelLarge();
            long tagColor;
            // The tag color follows selection: the background color on a selected champagne row,
            // champagne on an unselected one.
            if (selected) {
                tagColor = colors.background;
            } else {
                tagColor = colors.champagne;
            }
            KotlinMangledCalls.call(TextKt.class, "Text--4IGK_g", currencyPrefix, null, tagColor, 0L, null, null, null, 0L, null, (TextAlign) KotlinMangledCalls.call(TextAlign.class, "box-impl", 3), 0L, 2, false, 1, 0, null, iconStyle, composer, 0, 3120,
                    54778);
            // Closes the badge box. The outer row stays open until the final endNode() below.
            composer.endNode();
            // The text column takes the row width left over after the 46 badge and the 12 spacing,
            // because weight 1 with fill true gives it all the remaining space.
            Modifier weightModifier = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy((Arrangement.HorizontalOrVertical) KotlinMangledCalls.call(Arrangement.class, "spacedBy-0680j_4", 4f), Alignment.Companion.getStart(), composer, 6);
            int columnKey = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, weightModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, columnPolicy, setPolicy);
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, columnLocals, setLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKey)) {
                composer.updateRememberedValue(columnKey);
                composer.apply(columnKey, setKeyHash);
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, columnModifier, setModifier);
            // The title is shown as given, with no trimming or fallback, in title-medium style.
            // Its color becomes background when the row is selected.
            String title = snapshot.getTitle();
            TextStyle titleStyle = ((Typography) composer.consume(typographyLocal)).getTitleMedium();
            long titleColor;
            if (selected) {
                titleColor = colors.background;
            } else {
                titleColor = colors.textPrimary;
            }
            KotlinMangledCalls.call(TextKt.class, "Text--4IGK_g", title, null, titleColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null, titleStyle, composer, 0, 3120,
                    55290);
            // idText uses the payment system id with a leading "#" when there is one; otherwise it
            // uses the method code uppercased with Locale.ROOT. Example: id 7 gives "#7", and code
            // "card_ru" with no id gives "CARD_RU".
            Number paymentSystemId = snapshot.getPaymentSystemId();
            String idText;
            if (paymentSystemId == null || (idText = "#" + paymentSystemId.intValue()) == null) {
                idText = snapshot.getCode().toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(idText, "toUpperCase(...)");
            }
            // The currency is normalized again because currencyPrefix may already hold a group
            // tag, so the badge and the supporting line can differ. Example: currency "credits"
            // shows "CR" on the badge for group "crypto" but "CREDITS" in the supporting line.
            String rawCurrency = snapshot.getCurrency();
            String currencyNormalized;
            if (rawCurrency != null) {
                String trimmedCurrency = StringsKt.trim(rawCurrency).toString();
                if (trimmedCurrency != null) {
                    currencyNormalized = trimmedCurrency.toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(currencyNormalized, "toUpperCase(...)");
                    if (StringsKt.isBlank(currencyNormalized)) {
                        currencyNormalized = null;
                    }
                } else {
                    currencyNormalized = null;
                }
            } else {
                currencyNormalized = null;
            }
            // filterNotNull drops a missing currency, and the remaining parts join with a middle
            // dot between spaces; limit -1 means no truncation. Example: "USD" and "#7" give "USD
            // · #7", while a null currency gives just "#7".
            String supportingText = CollectionsKt.joinToString(ArraysKt.filterNotNull(new String[]{currencyNormalized, idText}), " \u00b7 ", "", "", -1, "...", null);
            TextStyle supportingStyle = ((Typography) composer.consume(typographyLocal)).getLabelMedium();
            // On a selected row the supporting line uses the background color at alpha 0.72;
            // unselected rows use textSecondary.
            KotlinMangledCalls.call(TextKt.class, "Text--4IGK_g", supportingText, null, selected ? (long) KotlinMangledCalls.call(Color.class, "copy-wmQWz5c$default", colors.background, 0.72F, 0f, 0f, 0f, 14, null) : colors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0,
                    null, supportingStyle, composer, 0, 3120, 55290);
            // The first endNode closes the text column and the second closes the row. The badge
            // box was closed earlier, so all three starts are matched.
            composer.endNode();
            composer.endNode();
        }
        ScopeUpdateScope scopeS = composer.endRestartGroup();
        if (scopeS != null) {
            // SettingsSectionContent is built from the original changed, not from dirty, together
            // with the three arguments and 5.
            scopeS.updateScope(new SettingsSectionContent(snapshot, selected, callback, changed, 5));
        }
    }

    /**
     * Emits the payment methods panel: a title, a hint, then either an empty-state text or a
     * column with one paymentMethodItem per entry. An item is marked selected when its code equals
     * selectedCode; a selectedCode that matches no code marks none. paymentMethods must not be
     * null, because isEmpty is called on it.
     */
    public static final void paymentMethodList(List paymentMethods, String selectedCode, Function1 callback, Composer composer, int changed) {
        composer.startRestartGroup(-1760854826);
        int partialDirty;
        if ((changed & 6) == 0) {
            partialDirty = (composer.changedInstance(paymentMethods) ? 4 : 2) | changed;
        } else {
            partialDirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // changed compares selectedCode by equals, so a new String with the same text counts
            // as unchanged.
            partialDirty |= composer.changed(selectedCode) ? 32 : 16;
        }
        int dirty = (changed & 0x180) == 0 ? partialDirty | (composer.changedInstance(callback) ? 256 : 128) : partialDirty;
        // Same slot layout as paymentMethodItem, with 146 = 2 + 16 + 128. Here selectedCode goes
        // through changed and the other two through changedInstance.
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ColorScheme colors = (ColorScheme) composer.consume(ThemedScreen.LocalColors);
            RoundedCornerShape cornerShape = (RoundedCornerShape) KotlinMangledCalls.call(RoundedCornerShapeKt.class, "RoundedCornerShape-0680j_4", 24f);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The panel is full width on the elevated surface with radius 24. It is outlined by a
            // border of width 1 in champagne at alpha 0.24, with padding 16 inside the border.
            Modifier panelModifier = (Modifier) KotlinMangledCalls.call(PaddingKt.class, "padding-3ABfNKs", (Modifier) KotlinMangledCalls.call(BorderKt.class, "border-xT4_qwU", (Modifier) KotlinMangledCalls.call(BackgroundKt.class, "background-bw27NRU", SizeKt.fillMaxWidth(modifierCompanion, 1.0F), colors.surfaceElevated, cornerShape), 1f, (long) KotlinMangledCalls.call(Color.class, "copy-wmQWz5c$default", colors.champagne, 0.24F, 0f, 0f, 0f, 14, null), cornerShape), 16f);
            Arrangement.HorizontalOrVertical spacing = (Arrangement.HorizontalOrVertical) KotlinMangledCalls.call(Arrangement.class, "spacedBy-0680j_4", 12f);
            Alignment.Horizontal startAlignment = Alignment.Companion.getStart();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(spacing, startAlignment, composer, 6);
            int compositeKey = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, panelModifier);
            ComposeUiNode.Companion.getClass();
            Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2<ComposeUiNode, MeasurePolicy, Unit> setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, columnPolicy, setPolicy);
            Function2<ComposeUiNode, CompositionLocalMap, Unit> setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, localMap, setLocals);
            Function2<ComposeUiNode, Integer, Unit> setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                composer.updateRememberedValue(compositeKey);
                composer.apply(compositeKey, setKeyHash);
            }
            Function2<ComposeUiNode, Modifier, Unit> setModifier = ComposeUiNode.Companion.getSetModifier();
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, materialized, setModifier);
            String methodsTitle = StringResources_androidKt.stringResource(R.string.payment_methods_title, composer, 0);
            ProvidableCompositionLocal<Typography> typographyLocal = TypographyKt.getLocalTypography();
            TextStyle headerStyle = ((Typography) composer.consume(typographyLocal)).getTitleMedium();
            KotlinMangledCalls.call(TextKt.class, "Text--4IGK_g", methodsTitle, null, colors.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, headerStyle, composer, 0, 0, 65530);
            String methodsHint = StringResources_androidKt.stringResource(R.string.payment_methods_hint, composer, 0);
            TextStyle hintStyle = ((Typography) composer.consume(typographyLocal)).getBodySmall();
            KotlinMangledCalls.call(TextKt.class, "Text--4IGK_g", methodsHint, null, colors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, hintStyle, composer, 0, 0,
                    65530);
            // An empty list shows only the empty-state text and opens no inner column. The
            // startReplaceGroup and endReplaceGroup pair keeps both branches balanced.
            if (paymentMethods.isEmpty()) {
                composer.startReplaceGroup(-742902600);
                String emptyText = StringResources_androidKt.stringResource(R.string.payment_methods_empty, composer, 0);
                TextStyle bodyStyle = ((Typography) composer.consume(typographyLocal)).getBodyMedium();
                KotlinMangledCalls.call(TextKt.class, "Text--4IGK_g", emptyText, null, colors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0,
                        65530);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-742659436);
                Modifier listModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
                // The inner list column uses spacing 8 and the panel's start alignment. As a
                // separate node, it keeps the gap between items apart from the gap of 12 between
                // title, hint and list.
                MeasurePolicy listPolicy = ColumnKt.columnMeasurePolicy((Arrangement.HorizontalOrVertical) KotlinMangledCalls.call(Arrangement.class, "spacedBy-0680j_4", 8f), startAlignment, composer, 6);
                int listKey = composer.getCompoundKeyHash();
                CompositionLocalMap listLocals = composer.getCurrentCompositionLocalMap();
                Modifier listMaterialized = ComposedModifierKt.materializeModifier(composer, listModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                KotlinMangledCalls.call(Updater.class, "set-impl", composer, listPolicy, setPolicy);
                KotlinMangledCalls.call(Updater.class, "set-impl", composer, listLocals, setLocals);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), listKey)) {
                    composer.updateRememberedValue(listKey);
                    composer.apply(listKey, setKeyHash);
                }
                KotlinMangledCalls.call(Updater.class, "set-impl", composer, listMaterialized, setModifier);
                // Items are composed in list order without keys, so on recomposition each item is
                // matched to the earlier one at the same position. The replace group lets the item
                // count change between runs.
                composer.startReplaceGroup(-971194399);
                for (PaymentMethodSnapshot paymentMethod : (List<PaymentMethodSnapshot>) paymentMethods) {
                    // An item is marked when selectedCode equals its code. Only the callback slot
                    // (0x180) is forwarded, since callback is the third argument in both
                    // functions. The per-item snapshot and flag are checked by the child itself.
                    paymentMethodItem(paymentMethod, Intrinsics.areEqual(selectedCode, paymentMethod.getCode()), callback, composer, dirty & 0x380);
                }
                composer.endReplaceGroup();
                // Closes the inner list column, then the non-empty branch group; the endNode after
                // this branch closes the panel.
                composer.endNode();
                composer.endReplaceGroup();
            }
            composer.endNode();
        }
        ScopeUpdateScope scopeS = composer.endRestartGroup();
        if (scopeS != null) {
            // The restart keeps the original changed mask and the three arguments.
            scopeS.updateScope(new PaymentMethodListRestart(paymentMethods, selectedCode, callback, changed));
        }
    }

    /**
     * Emits one option tile of the payment options grid: a rounded, clickable box that centers the
     * option's label. option is compared with changed, so equality of PaymentOption decides
     * whether it counts as new. The caller supplies modifier, which paymentMethodGroups uses to
     * give each tile half of a row.
     */
    public static final void paymentMethodOption(PaymentOption option, boolean selected, Function1 callback, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-1405362787);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(option) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(selected) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(callback) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(modifier) ? 2048 : 1024;
        }
        // Slots are option 0x6, selected 0x30, callback 0x180 and modifier 0xc00. 1170 = 0x492 =
        // 2 + 16 + 128 + 1024.
        if ((dirty & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ColorScheme colors = (ColorScheme) composer.consume(ThemedScreen.LocalColors);
            RoundedCornerShape shape = (RoundedCornerShape) KotlinMangledCalls.call(RoundedCornerShapeKt.class, "RoundedCornerShape-0680j_4", 16f);
            // The caller's modifier comes first, so its weight applies before the clip to radius
            // 16 and the champagne or surface fill.
            Modifier filledModifier = (Modifier) KotlinMangledCalls.call(BackgroundKt.class, "background-bw27NRU", ClipKt.clip(modifier, shape), selected ? colors.champagne : colors.surface, shape);
            composer.startReplaceGroup(-177157965);
            // Reads the option slot (0xe) and the callback slot (0x380) straight from dirty.
            // Example: dirty 0x114 has option 4 and callback 0x100, so the action is rebuilt;
            // dirty 0x492 has neither, and the stored action is reused.
            int clickInputsChanged = ((dirty & 0xe) == 4 ? 1 : 0) | ((dirty & 0x380) == 256 ? 1 : 0);
            Object clickValue = composer.rememberedValue();
            if (clickInputsChanged != 0 || clickValue == Composer.Companion.getEmpty()) {
                clickValue = new PaymentSelectAction(callback, 7, option);
                composer.updateRememberedValue(clickValue);
            }
            Function0 clickAction = (Function0) clickValue;
            composer.endReplaceGroup();
            // Padding of 10 horizontal and 12 vertical is applied after clickable, so it lies
            // inside the touch area.
            Modifier clickableModifier = (Modifier) KotlinMangledCalls.call(PaddingKt.class, "padding-VpY3zN4", (Modifier) KotlinMangledCalls.call(ClickableKt.class, "clickable-XHw0xAI$default", filledModifier, false, null, null, clickAction, 7, null), 10f, 12f);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int compositeKey = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, clickableModifier);
            ComposeUiNode.Companion.getClass();
            Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, boxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2<ComposeUiNode, Integer, Unit> setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                composer.updateRememberedValue(compositeKey);
                composer.apply(compositeKey, setKeyHash);
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, materialized, ComposeUiNode.Companion.getSetModifier());
            // The label comes from the option's labelRes resource. It is drawn in background color
            // when selected and in textPrimary otherwise.
            String optionLabel = StringResources_androidKt.stringResource(option.labelRes, composer, 0);
            TextStyle labelStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getLabelLarge();
            KotlinMangledCalls.call(TextKt.class, "Text--4IGK_g", optionLabel, null, selected ? colors.background : colors.textPrimary, 0L, null, null, null, 0L, null, (TextAlign) KotlinMangledCalls.call(TextAlign.class, "box-impl", 3), 0L, 2, false, 1, 0, null, labelStyle,
                    composer, 0, 3120, 54778);
            composer.endNode();
        }
        ScopeUpdateScope scopeS = composer.endRestartGroup();
        if (scopeS != null) {
            scopeS.updateScope(new ToggleActionLambda(option, selected, callback, modifier, changed));
        }
    }

    /**
     * Emits the payment options panel: title, hint and a grid of paymentMethodOption tiles, two
     * per row. A tile is selected when its code equals selectedGroup. selectedGroup uses the slot
     * 0x6 and callback the slot 0x30.
     */
    public static final void paymentMethodGroups(String selectedGroup, Function1 callback, Composer composer, int changed) {
        composer.startRestartGroup(-1609723446);
        int partialDirty;
        if ((changed & 6) == 0) {
            partialDirty = (composer.changed(selectedGroup) ? 4 : 2) | changed;
        } else {
            partialDirty = changed;
        }
        int dirty = (changed & 0x30) == 0 ? partialDirty | (composer.changedInstance(callback) ? 32 : 16) : partialDirty;
        // 18 = 0x12 = 2 + 16, so both slots must read the false-check pattern. Example: a new
        // callback instance puts 32 in the callback slot, giving 0x22 & 0x13 = 2, so the body
        // runs.
        if ((dirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ColorScheme colors = (ColorScheme) composer.consume(ThemedScreen.LocalColors);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier outerModifier = (Modifier) KotlinMangledCalls.call(PaddingKt.class, "padding-3ABfNKs", (Modifier) KotlinMangledCalls.call(BackgroundKt.class, "background-bw27NRU", SizeKt.fillMaxWidth(modifierCompanion, 1.0F), colors.surfaceElevated, (RoundedCornerShape) KotlinMangledCalls.call(RoundedCornerShapeKt.class, "RoundedCornerShape-0680j_4", 24f)), 16f);
            Arrangement.HorizontalOrVertical spacing = (Arrangement.HorizontalOrVertical) KotlinMangledCalls.call(Arrangement.class, "spacedBy-0680j_4", 10f);
            Alignment.Horizontal startAlignment = Alignment.Companion.getStart();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(spacing, startAlignment, composer, 6);
            int compositeKey = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, outerModifier);
            ComposeUiNode.Companion.getClass();
            Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2<ComposeUiNode, MeasurePolicy, Unit> setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, columnPolicy, setPolicy);
            Function2<ComposeUiNode, CompositionLocalMap, Unit> setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, localMap, setLocals);
            Function2<ComposeUiNode, Integer, Unit> setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                composer.updateRememberedValue(compositeKey);
                composer.apply(compositeKey, setKeyHash);
            }
            Function2<ComposeUiNode, Modifier, Unit> setModifier = ComposeUiNode.Companion.getSetModifier();
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, materialized, setModifier);
            String groupsTitle = StringResources_androidKt.stringResource(R.string.payment_options_title, composer, 0);
            ProvidableCompositionLocal<Typography> typographyLocal = TypographyKt.getLocalTypography();
            TextStyle headerStyle = ((Typography) composer.consume(typographyLocal)).getTitleMedium();
            KotlinMangledCalls.call(TextKt.class, "Text--4IGK_g", groupsTitle, null, colors.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, headerStyle, composer, 0, 0, 65530);
            String groupsHint = StringResources_androidKt.stringResource(R.string.payment_options_hint, composer, 0);
            TextStyle hintStyle = ((Typography) composer.consume(typographyLocal)).getBodySmall();
            KotlinMangledCalls.call(TextKt.class, "Text--4IGK_g", groupsHint, null, colors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, hintStyle, composer, 0, 0,
                    65530);
            Modifier gridModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
            // gap is shared by the grid column and every row, so tiles are spaced 8 apart in both
            // directions.
            float gap = 8;
            MeasurePolicy gridPolicy = ColumnKt.columnMeasurePolicy((Arrangement.HorizontalOrVertical) KotlinMangledCalls.call(Arrangement.class, "spacedBy-0680j_4", gap), startAlignment, composer, 6);
            int gridKey = composer.getCompoundKeyHash();
            CompositionLocalMap gridLocals = composer.getCurrentCompositionLocalMap();
            Modifier gridMaterialized = ComposedModifierKt.materializeModifier(composer, gridModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, gridPolicy, setPolicy);
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, gridLocals, setLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), gridKey)) {
                composer.updateRememberedValue(gridKey);
                composer.apply(gridKey, setKeyHash);
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, gridMaterialized, setModifier);
            composer.startReplaceGroup(1134425664);
            // Options are laid out in rows of two
            for (List optionRow : (ArrayList<List>) CollectionsKt.chunked(paymentMethodOptions, 2)) {
                // chunked with size 2 yields lists of at most two. Each becomes a full-width row
                // whose children are aligned to the top.
                Modifier rowModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy((Arrangement.HorizontalOrVertical) KotlinMangledCalls.call(Arrangement.class, "spacedBy-0680j_4", gap), Alignment.Companion.getTop(), composer, 6);
                int rowKey = composer.getCompoundKeyHash();
                CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                ComposeUiNode.Companion.getClass();
                Function0<ComposeUiNode> rowNodeFactory = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(rowNodeFactory);
                } else {
                    composer.useNode();
                }
                KotlinMangledCalls.call(Updater.class, "set-impl", composer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                KotlinMangledCalls.call(Updater.class, "set-impl", composer, rowLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                Function2<ComposeUiNode, Integer, Unit> setRowKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKey)) {
                    composer.updateRememberedValue(rowKey);
                    composer.apply(rowKey, setRowKeyHash);
                }
                KotlinMangledCalls.call(Updater.class, "set-impl", composer, rowMaterialized, ComposeUiNode.Companion.getSetModifier());
                // The tile loop and the spacer each sit in their own replace group. A row can then
                // gain or lose its spacer without disturbing the tile group.
                composer.startReplaceGroup(-687226055);
                for (PaymentOption option : (List<PaymentOption>) optionRow) {
                    Modifier optionModifier = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true);
                    // dirty << 3 & 0x380 moves the callback slot from 0x30 to 0x180, the callback
                    // slot of paymentMethodOption. Example: a new callback gives 32, and 32 << 3
                    // is 256, which the option reads as changed. The option, selected and modifier
                    // slots are left 0, so the option checks them itself.
                    paymentMethodOption(option, Intrinsics.areEqual(selectedGroup, option.code), callback, optionModifier, composer, dirty << 3 & 0x380);
                }
                composer.endReplaceGroup();
                composer.startReplaceGroup(-687214793);
                // Fill the empty half of an incomplete row
                if (optionRow.size() == 1) {
                    // The spacer gets the same weight as a tile, so a lone tile keeps half the row
                    // width instead of stretching.
                    SpacerKt.Spacer(RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true), composer, 0);
                }
                composer.endReplaceGroup();
                // Closes this row before the next chunk starts its own row.
                composer.endNode();
            }
            composer.endReplaceGroup();
            // This endNode closes the grid column; the next one closes the outer panel.
            composer.endNode();
            composer.endNode();
        }
        ScopeUpdateScope scopeS = composer.endRestartGroup();
        if (scopeS != null) {
            scopeS.updateScope(new SupportSectionContent(selectedGroup, callback, changed, 4));
        }
    }

    /**
     * Emits one line of text in body-large style and textPrimary color. It has no container node,
     * so it adds just the text to whatever layout the caller has open.
     */
    public static final void sectionHeader(String title, Composer composer, int changed) {
        composer.startRestartGroup(983878986);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Example: a caller passing 0 with an unchanged title gives dirty 2, and the body is
        // skipped when the composer allows; a changed title gives 4, and the text is emitted.
        if ((dirty & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TextStyle style = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyLarge();
            // dirty & 0xe hands the title's slot to the text call, whose first argument is also the
            // title.
            KotlinMangledCalls.call(TextKt.class, "Text--4IGK_g", title, null, ((ColorScheme) composer.consume(ThemedScreen.LocalColors)).textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    style, composer, dirty & 0xe, 0, 65530);
        }
        ScopeUpdateScope recomposeScopeS = composer.endRestartGroup();
        if (recomposeScopeS != null) {
            recomposeScopeS.updateScope(new SectionHeaderRestart(changed, 1, title));
        }
    }

    /**
     * Emits one plan card: a header row with the plan name and an optional saving badge, the price
     * line, two feature lines, the terms text, an optional payment method line and a buy button.
     * snapshot is dereferenced directly and must not be null. onSelect is handed to
     * ButtonComposable.Button unchanged.
     */
    public static final void planCard(PlanSnapshot snapshot, int savingPercent, boolean isLoading, boolean paymentChosen, String methodTitle, Function0 onSelect, Composer composer, int changed) {
        composer.startRestartGroup(2003705314);
        int partialDirty;
        if ((changed & 6) == 0) {
            partialDirty = (composer.changedInstance(snapshot) ? 4 : 2) | changed;
        } else {
            partialDirty = changed;
        }
        if ((changed & 0x30) == 0) {
            partialDirty |= composer.changed(savingPercent) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            partialDirty |= composer.changed(isLoading) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            partialDirty |= composer.changed(paymentChosen) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            partialDirty |= composer.changed(methodTitle) ? 16384 : 8192;
        }
        // The onSelect slot is computed inline, like callback in paymentMethodList. Example: with
        // only methodTitle changed, dirty is 2 + 16 + 128 + 1024 + 16384 + 65536 = 83090, which
        // fails the skip test below.
        int dirty = (0x30000 & changed) == 0 ? partialDirty | (composer.changedInstance(onSelect) ? 131072 : 65536) : partialDirty;
        // Slots are snapshot 0x6, savingPercent 0x30, isLoading 0x180, paymentChosen 0xc00, methodTitle
        // 0x6000 and onSelect 0x30000. 74898 = 0x12492 = 2 + 16 + 128 + 1024 + 8192 + 65536.
        if ((dirty & 0x12493) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ColorScheme colors = (ColorScheme) composer.consume(ThemedScreen.LocalColors);
            // removeSuffix drops only a trailing ".00": "499.00" becomes "499", while "499.50" and
            // "499" stay as they are.
            String priceAmount = StringsKt.removeSuffix(snapshot.getPriceAmount(), ".00");
            String currency = snapshot.getCurrency();
            // A currency matching "RUB" ignoring case is shown as a fixed symbol. Any other
            // currency string is passed as given, including null.
            String priceText = StringResources_androidKt.stringResource(R.string.plan_price, new Object[]{priceAmount, StringsKt.equals(currency, "RUB", true) ? "\u20bd" : currency, snapshot.getDurationDays()}, composer, 0);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier cardModifier = (Modifier) KotlinMangledCalls.call(PaddingKt.class, "padding-3ABfNKs", (Modifier) KotlinMangledCalls.call(BackgroundKt.class, "background-bw27NRU", SizeKt.fillMaxWidth(modifierCompanion, 1.0F), colors.surfaceElevated, (RoundedCornerShape) KotlinMangledCalls.call(RoundedCornerShapeKt.class, "RoundedCornerShape-0680j_4", 28f)), 20f);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy((Arrangement.HorizontalOrVertical) KotlinMangledCalls.call(Arrangement.class, "spacedBy-0680j_4", 14f), Alignment.Companion.getStart(), composer, 6);
            int compositeKey = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, cardModifier);
            ComposeUiNode.Companion.getClass();
            Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2<ComposeUiNode, MeasurePolicy, Unit> setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, columnPolicy, setPolicy);
            Function2<ComposeUiNode, CompositionLocalMap, Unit> setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, localMap, setLocals);
            Function2<ComposeUiNode, Integer, Unit> setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                composer.updateRememberedValue(compositeKey);
                composer.apply(compositeKey, setKeyHash);
            }
            Function2<ComposeUiNode, Modifier, Unit> setModifier = ComposeUiNode.Companion.getSetModifier();
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, materialized, setModifier);
            Modifier headerModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
            // The header row aligns its children to the top. The name has weight 1, so it fills
            // the width the badge leaves and the badge sits at the right edge.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), Alignment.Companion.getTop(), composer, 6);
            int rowKey = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, headerModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, rowPolicy, setPolicy);
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, rowLocals, setLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKey)) {
                composer.updateRememberedValue(rowKey);
                composer.apply(rowKey, setKeyHash);
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, rowMaterialized, setModifier);
            Modifier rowModifier = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true);
            String planName = snapshot.getPublicName();
            ProvidableCompositionLocal<Typography> typographyLocal = TypographyKt.getLocalTypography();
            TextStyle nameStyle = ((Typography) composer.consume(typographyLocal)).getTitleLarge();
            KotlinMangledCalls.call(TextKt.class, "Text--4IGK_g", planName, rowModifier, colors.champagne, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null, nameStyle, composer, 0,
                    3120, 55288);
            composer.startReplaceGroup(-1765191136);
            // The badge shows only for savingPercent > 0; zero or a negative count shows nothing.
            // The startReplaceGroup and endReplaceGroup pair around it runs either way.
            if (savingPercent > 0) {
                // A radius of 999 is clamped by the shape to half the badge's smaller side, which
                // gives fully rounded ends.
                RoundedCornerShape pillShape = (RoundedCornerShape) KotlinMangledCalls.call(RoundedCornerShapeKt.class, "RoundedCornerShape-0680j_4", 999f);
                Modifier badgeModifier = (Modifier) KotlinMangledCalls.call(PaddingKt.class, "padding-VpY3zN4", (Modifier) KotlinMangledCalls.call(BackgroundKt.class, "background-bw27NRU", modifierCompanion, colors.surface, pillShape), 10f, 6f);
                // The saving text formats savingPercent as its only argument. Example: 15 shows
                // the badge, while 0 or -5 skip it.
                String savingText = StringResources_androidKt.stringResource(R.string.plan_saving, new Object[]{savingPercent}, composer, 0);
                TextStyle savingStyle = ((Typography) composer.consume(typographyLocal)).getLabelLarge();
                KotlinMangledCalls.call(TextKt.class, "Text--4IGK_g", savingText, badgeModifier, colors.champagne, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, savingStyle, composer, 0, 0,
                        65528);
            }
            composer.endReplaceGroup();
            // Closes the header row, so the price and everything after it are children of the card
            // column.
            composer.endNode();
            TextStyle priceStyle = ((Typography) composer.consume(typographyLocal)).getHeadlineMedium();
            KotlinMangledCalls.call(TextKt.class, "Text--4IGK_g", priceText, null, colors.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, priceStyle, composer, 0, 0, 65530);
            // Both headers pass 0, so sectionHeader runs the changed check on the title itself.
            sectionHeader(StringResources_androidKt.stringResource(R.string.plan_devices, new Object[]{snapshot.getMaxDevices()}, composer, 0), composer, 0);
            sectionHeader(StringResources_androidKt.stringResource(R.string.plan_all_servers, composer, 0), composer, 0);
            // termsAndPrivacyText gets 0, so it decides for itself whether to skip when the
            // composer allows.
            termsAndPrivacyText(0, composer);
            composer.startReplaceGroup(609824452);
            // A null methodTitle hides this line.
            if (methodTitle != null) {
                TextStyle tagStyle = ((Typography) composer.consume(typographyLocal)).getBodyMedium();
                // dirty >> 12 & 0xe moves the methodTitle slot from 0x6000 down to 0x6, the text's
                // first slot. Example: 0x4000 >> 12 = 4.
                KotlinMangledCalls.call(TextKt.class, "Text--4IGK_g", methodTitle, null, colors.champagne, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, tagStyle, composer,
                        dirty >> 12 & 0xe, 0, 65530);
            }
            composer.endReplaceGroup();
            Modifier buttonModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
            String buttonText;
            // While loading, the button shows the loading string and receives false as its flag;
            // otherwise the text names the plan's duration in days.
            if (isLoading) {
                composer.startReplaceGroup(1725017554);
                buttonText = StringResources_androidKt.stringResource(R.string.plan_buy_loading, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1725104540);
                buttonText = StringResources_androidKt.stringResource(R.string.plan_buy, new Object[]{snapshot.getDurationDays()}, composer, 0);
                composer.endReplaceGroup();
            }
            // The fourth argument is true only when not loading and paymentChosen. dirty >> 12 & 0x70
            // moves the onSelect slot from 0x30000 to 0x30, matching onSelect's second position,
            // and 0x180 fills the third.
            ButtonComposable.Button(buttonText, onSelect, buttonModifier, !isLoading && paymentChosen, null, composer, dirty >> 12 & 0x70 | 0x180, 16);
            // Closes the card column after the button, its last child.
            composer.endNode();
        }
        ScopeUpdateScope scopeS = composer.endRestartGroup();
        if (scopeS != null) {
            // PlanCardRestart keeps all six arguments and the original changed.
            scopeS.updateScope(new PlanCardRestart(snapshot, savingPercent, isLoading, paymentChosen, methodTitle, onSelect, changed));
        }
    }

    /**
     * Top-level composable of the screen. Parameters after modifier are defaulted by bits in
     * defaults: no snapshot, empty plan and method lists, not loading, and a remembered
     * PlanSelectionDefault for onBuyPlan. When the body runs, it sorts plans, filters and orders
     * payment methods, and keeps the group and method choices in saveable state. It then starts an
     * effect keyed on the group and the visible list, and hands everything to a LazyColumn through
     * a remembered SubscriptionListContent.
     */
    public static final void subscriptionScreen(Modifier modifier, SubscriptionSnapshot lifecycleScope, List plans, List paymentMethods, boolean isLoading, Function2 onBuyPlan,
            Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-900301813);
        int dirty;
        // modifier has no default bit, so its slot is either taken from changed or checked with
        // changed, which compares modifiers by equals.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // defaults bits: 2 snapshot, 4 plans, 8 paymentMethods, 0x10 isLoading, 0x20
        // onBuyPlan. modifier has no default bit. A defaulted parameter gets both bits of its
        // slot set (0x30, 0x180, 0xc00, 0x6000, 0x30000) instead of a check result.
        int snapshotDefault = defaults & 2;
        SubscriptionSnapshot currentSnapshot;
        // Every branch keeps the passed lifecycleScope. A defaulted value is swapped for null only
        // inside the body, so on a skipped run currentSnapshot still holds the caller's argument.
        if (snapshotDefault != 0) {
            dirty |= 0x30;
            currentSnapshot = lifecycleScope;
        } else if ((changed & 0x30) == 0) {
            currentSnapshot = lifecycleScope;
            dirty |= composer.changedInstance(lifecycleScope) ? 32 : 16;
        } else {
            currentSnapshot = lifecycleScope;
        }
        int plansDefault = defaults & 4;
        List currentPlans;
        if (plansDefault != 0) {
            dirty |= 0x180;
            currentPlans = plans;
        } else if ((changed & 0x180) == 0) {
            currentPlans = plans;
            dirty |= composer.changedInstance(plans) ? 256 : 128;
        } else {
            currentPlans = plans;
        }
        int methodsDefault = defaults & 8;
        List currentMethods;
        if (methodsDefault != 0) {
            dirty |= 0xc00;
            currentMethods = paymentMethods;
        } else if ((changed & 0xc00) == 0) {
            currentMethods = paymentMethods;
            dirty |= composer.changedInstance(paymentMethods) ? 2048 : 1024;
        } else {
            currentMethods = paymentMethods;
        }
        int loadingDefault = defaults & 0x10;
        // isLoading is not copied; when it is defaulted, it is set to false only inside the body.
        if (loadingDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(isLoading) ? 16384 : 8192;
        }
        int callbackDefault = defaults & 0x20;
        Function2 buyPlan;
        if (callbackDefault != 0) {
            dirty |= 0x30000;
            buyPlan = onBuyPlan;
        } else if ((0x30000 & changed) == 0) {
            buyPlan = onBuyPlan;
            dirty |= composer.changedInstance(onBuyPlan) ? 131072 : 65536;
        } else {
            buyPlan = onBuyPlan;
        }
        // 74898 is 0x12492 = 2 + 16 + 128 + 1024 + 8192 + 65536: every one of the six slots reads
        // the pattern for a false check. Only then, and when composer.getSkipping() is true, is the whole
        // body skipped.
        if ((dirty & 0x12493) != 74898 || !composer.getSkipping()) {
            // Defaults are applied only here, after the skip test, so a skipped run never applies
            // them. Example: defaults 0x0c gives empty lists for plans and methods, while
            // snapshot, isLoading and onBuyPlan keep the passed values.
            if (snapshotDefault != 0) {
                currentSnapshot = null;
            }
            // One empty list instance serves both the plan and the method default.
            List emptyList = CollectionsKt.emptyList();
            if (plansDefault != 0) {
                currentPlans = emptyList;
            }
            if (methodsDefault != 0) {
                currentMethods = emptyList;
            }
            if (loadingDefault != 0) {
                isLoading = false;
            }
            Object emptySlot = Composer.Companion.getEmpty();
            if (callbackDefault != 0) {
                // The default onBuyPlan is created once and kept in the slot, so later calls
                // reuse the same instance.
                composer.startReplaceGroup(902276527);
                Object defaultAction = composer.rememberedValue();
                if (defaultAction == emptySlot) {
                    defaultAction = new PlanSelectionDefault(24);
                    composer.updateRememberedValue(defaultAction);
                }
                buyPlan = (Function2) defaultAction;
                composer.endReplaceGroup();
            }
            // sortedWith returns a new list and leaves currentPlans unchanged. selectedPlan is its
            // first element, or null when there are no plans.
            List sortedPlans = CollectionsKt.sortedWith(currentPlans, new SubscriptionSortComparator(0));
            PlanSnapshot selectedPlan = (PlanSnapshot) CollectionsKt.firstOrNull(sortedPlans);
            SubscriptionStatus status = currentSnapshot != null ? currentSnapshot.getStatus() : null;
            // subscriptionIsActive is false for every other status and for a null snapshot.
            boolean subscriptionIsActive = status == SubscriptionStatus.Active;
            // With an empty inputs array, no input change ever resets the saved state.
            // rememberSaveable keeps the value across recompositions and restores it from saved
            // instance state.
            Object[] groupInputs = new Object[0];
            // The initializer is remembered once in its own group, so the same PaymentStateInit
            // instance is passed on every run.
            composer.startReplaceGroup(902284556);
            Object groupInit = composer.rememberedValue();
            if (groupInit == emptySlot) {
                groupInit = new PaymentStateInit(11);
                composer.updateRememberedValue(groupInit);
            }
            Function0 groupInitializer = (Function0) groupInit;
            composer.endReplaceGroup();
            MutableState groupState = (MutableState) RememberSaveableKt.<MutableState<Object>>rememberSaveable(groupInputs, null, null, (Function0<MutableState<Object>>) groupInitializer, composer, 3072, 6);
            Object[] methodInputs = new Object[0];
            composer.startReplaceGroup(902287557);
            Object methodInit = composer.rememberedValue();
            if (methodInit == emptySlot) {
                methodInit = new PaymentStateInit(12);
                composer.updateRememberedValue(methodInit);
            }
            Function0 methodInitializer = (Function0) methodInit;
            composer.endReplaceGroup();
            // methodState's value is read as a String and compared with method codes when the
            // selection is resolved below.
            MutableState methodState = (MutableState) RememberSaveableKt.<MutableState<Object>>rememberSaveable(methodInputs, null, null, (Function0<MutableState<Object>>) methodInitializer, composer, 3072, 6);
            composer.startReplaceGroup(902289651);
            // changed compares currentMethods by equals. A new list with equal elements keeps the
            // cached result, while a list with one element replaced rebuilds it.
            boolean methodsChanged = composer.changed(currentMethods);
            Object cachedMethods = composer.rememberedValue();
            if (methodsChanged || cachedMethods == emptySlot) {
                // Builds the visible payment list in four stages: drop unusable entries, drop
                // repeated codes, prefer methods outside the direct options, then sort. The result
                // is stored in the slot and rebuilt only when currentMethods fails the changed check or
                // the slot is empty. Every stage must therefore depend only on the input list and
                // the static sets above.
                ArrayList usable = new ArrayList<>();
                Iterator iterator = currentMethods.iterator();
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    PaymentMethodSnapshot method = (PaymentMethodSnapshot) item;
                    // A method is usable only when it is enabled and both its code and its title
                    // contain a non-whitespace character. Example: a title of "  " drops the
                    // method even when it is enabled.
                    if (method.getEnabled() && !StringsKt.isBlank(method.getCode()) && !StringsKt.isBlank(method.getTitle())) {
                        Integer paymentSystemId = method.getPaymentSystemId();
                        // A method with payment system id 43 is dropped here; a null id passes.
                        if (paymentSystemId == null || paymentSystemId.intValue() != 43) {
                            // The title is lowercased with Locale.ROOT, so the case-sensitive
                            // contains checks below match regardless of letter case.
                            String lowerTitle = method.getTitle().toLowerCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(lowerTitle, "toLowerCase(...)");
                            int mentionsSber;
                            // mentionsSber and mentionsPay are each 0 or 1. Each is 1 when the
                            // lowercased lowerTitle contains either of its two literals.
                            if (!StringsKt.contains(lowerTitle, "sber", false) && !StringsKt.contains(lowerTitle, "\u0441\u0431\u0435\u0440", false)) {
                                mentionsSber = 0;
                            } else {
                                mentionsSber = 1;
                            }
                            // Example: a title that contains "pay" but neither of the other two
                            // literals sets mentionsPay to 1 and mentionsSber to 0, so the method
                            // is kept.
                            int mentionsPay = !StringsKt.contains(lowerTitle, "pay", false) && !StringsKt.contains(lowerTitle, "\u043f\u044d\u0439", false) ? 0 : 1;
                            // Skip methods whose lowerTitle names both the bank and "pay"
                            if (mentionsSber == 0 || mentionsPay == 0) {
                                usable.add(item);
                            }
                        }
                    }
                }
                // HashSet.add returns false for a code already seen, so the first method with each
                // code wins and the list order is kept. Example: methods with codes x, y, x keep
                // the first x and the y.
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
                    // Example: code "card_ru" fails the first test; code "bank_x" with id 36 fails
                    // the second; code "bank_x" with no id is kept.
                    if (!directPaymentCodes.contains(code) && (method.getPaymentSystemId() == null
                            || !CollectionsKt.contains((Iterable) excludedPaymentSystemIds, method.getPaymentSystemId()))) {
                        preferred.add(item);
                    }
                }
                // Prefer the methods not covered by the direct options; otherwise show all
                ArrayList candidates = !preferred.isEmpty() ? preferred : distinct;
                SubscriptionSortComparator groupComparator = new SubscriptionSortComparator(1);
                PaymentMethodOrder byGroup = new PaymentMethodOrder(groupComparator, 2);
                // The final order comes from a PaymentMethodOrder wrapping another
                // PaymentMethodOrder around SubscriptionSortComparator(1). sortedWith returns a
                // new list, so candidates itself is not reordered.
                cachedMethods = CollectionsKt.sortedWith(candidates, new PaymentMethodOrder(byGroup, 3));
                composer.updateRememberedValue(cachedMethods);
            }
            List visibleMethods = (List) cachedMethods;
            composer.endReplaceGroup();
            // Picks the visible method whose code equals the stored method value. When none
            // matches, for example because that code was filtered out above, firstOrNull of visibleMethods
            // is used instead.
            Iterator methodIterator = visibleMethods.iterator();
            Object match;
            do {
                if (!methodIterator.hasNext()) {
                    match = null;
                    break;
                }
                match = methodIterator.next();
            } while (!Intrinsics.areEqual(((PaymentMethodSnapshot) match).getCode(), (String) methodState.getValue()));
            PaymentMethodSnapshot selectedMethod = (PaymentMethodSnapshot) match;
            if (selectedMethod == null) {
                selectedMethod = (PaymentMethodSnapshot) CollectionsKt.firstOrNull(visibleMethods);
            }
            String paymentMethodGroup;
            // Example: group "card_ru" is used as is; group "other" with a selected method of code
            // "wallet_x" gives "wallet_x"; group "other" with no visible methods gives null.
            if (Intrinsics.areEqual((String) groupState.getValue(), "other")) {
                if (selectedMethod != null) {
                    paymentMethodGroup = selectedMethod.getCode();
                } else {
                    paymentMethodGroup = null;
                }
            } else {
                paymentMethodGroup = (String) groupState.getValue();
            }
            // The raw group value is kept apart from paymentMethodGroup, because the raw value,
            // not the derived one, keys the effect below.
            String group = (String) groupState.getValue();
            composer.startReplaceGroup(902305018);
            // The effect block is rebuilt when either state holder or the selected method changes.
            // selectedMethod goes through changedInstance, while the two state holders go through changed.
            boolean effectInputsChanged = composer.changed(groupState) | composer.changedInstance(selectedMethod) | composer.changed(methodState);
            Object effect = composer.rememberedValue();
            if (effectInputsChanged || effect == emptySlot) {
                effect = new PaymentSelectionEffect(selectedMethod, groupState, methodState, null);
                composer.updateRememberedValue(effect);
            }
            Function2 effectBlock = (Function2) effect;
            composer.endReplaceGroup();
            // LaunchedEffect restarts its block when group or visibleMethods changes by equals. A
            // rebuilt effectBlock on its own does not restart a running effect; the block in use
            // was built from selectedMethod and the two state holders.
            EffectsKt.LaunchedEffect(group, visibleMethods, effectBlock, composer, 0);
            // Items in the list are spaced 18 apart.
            Arrangement.HorizontalOrVertical spacing = (Arrangement.HorizontalOrVertical) KotlinMangledCalls.call(Arrangement.class, "spacedBy-0680j_4", 18f);
            composer.startReplaceGroup(902318097);
            // Every value captured by SubscriptionListContent must appear in this check, or the
            // stored content keeps an older copy. (dirty & 0xe000) == 16384 holds only when the
            // isLoading slot reads 0x4000. A defaulted isLoading has 0x6000 there, so it never
            // counts. (dirty & 0x70000) == 131072 works the same way for onBuyPlan.
            boolean contentChanged = composer.changed(subscriptionIsActive) | composer.changedInstance(currentSnapshot) | composer.changed(groupState) | composer.changedInstance(visibleMethods)
                    | composer.changedInstance(selectedMethod) | composer.changed(methodState) | composer.changedInstance(sortedPlans)
                    | composer.changedInstance(selectedPlan) | (dirty & 0xe000) == 16384 | composer.changed(paymentMethodGroup) | (dirty & 0x70000) == 131072;
            Object content = composer.rememberedValue();
            if (contentChanged || content == emptySlot) {
                // SubscriptionListContent captures eleven values, including isLoading and buyPlan
                // after any defaults were applied.
                content = new SubscriptionListContent(subscriptionIsActive, sortedPlans, currentSnapshot, groupState, visibleMethods, selectedMethod, methodState,
                        selectedPlan, isLoading, paymentMethodGroup, buyPlan);
                composer.updateRememberedValue(content);
            }
            Function1 listContent = (Function1) content;
            composer.endReplaceGroup();
            // dirty & 0xe forwards the modifier's slot to LazyColumn's first parameter. The
            // content lambda is the stored listContent, so LazyColumn sees the same instance until
            // one of its inputs changes.
            LazyDslKt.LazyColumn(modifier, null, null, false, spacing, null, null, false, listContent, composer, dirty & 0xe | 0x6000, 238);
        } else {
            // On a skipped run nothing is emitted and the previous content stays. Defaults were
            // not applied, so the restart below gets the caller's arguments.
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeS = composer.endRestartGroup();
        if (scopeS != null) {
            // After a run with defaults, the restart gets the substituted values along with the
            // same defaults bits, so a rerun substitutes them again.
            scopeS.updateScope(new SubscriptionScreenRestart(modifier, currentSnapshot, currentPlans, currentMethods, isLoading, buyPlan, changed, defaults));
        }
    }

    /**
     * Maps a payment group name to a rank, ignoring case under Locale.ROOT: card 0, crypto 1,
     * wallet 2, bank 3, any other name 4. group must not be null, since toLowerCase on null throws
     * NullPointerException. Example: "Wallet" gives 2, and "other" gives 4.
     */
    public static final int paymentGroupOrder(String group) {
        String groupLower = group.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(groupLower, "toLowerCase(...)");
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

    /** The case numbers statusText switches on: Active 1, Free 2, Expired 3, Canceled 4, Unknown 5. */
    public static final class WhenMappings {
        /**
         * Indexed by SubscriptionStatus ordinal. A status without an entry keeps 0, which
         * subscriptionStatusText treats as an unmatched case, throwing
         * NoWhenBranchMatchedException.
         */
        public static final int[] $SwitchMap$ru$fennevo$vpn$core$model$SubscriptionStatus;

        static {
            // The array is sized by values().length, so every ordinal is a valid index.
            int[] cases = new int[SubscriptionStatus.values().length];
            cases[SubscriptionStatus.Active.ordinal()] = 1;
            cases[SubscriptionStatus.Free.ordinal()] = 2;
            cases[SubscriptionStatus.Expired.ordinal()] = 3;
            cases[SubscriptionStatus.Canceled.ordinal()] = 4;
            cases[SubscriptionStatus.Unknown.ordinal()] = 5;
            $SwitchMap$ru$fennevo$vpn$core$model$SubscriptionStatus = cases;
        }
    }
}
