package app.payment;

import app.support.ConnectionAction;
import app.support.DispatchAction;
import app.support.InputTransformer;
import app.support.PairComposable;
import actions.SettingEditor;
import app.support.SupportSectionContent;

import androidx.compose.foundation.layout.FillElement;

import app.signin.ThunkDispatcher;
import app.ui.compose.ButtonComposable;
import app.ui.compose.VpnComposables;

import border.BorderModifier;

import brush.BrushFactory;

import collections.ListFactory;

import draw.MathUtils;

import font.FontWeight;

import functions.ClickCallback;
import functions.Invokable;

import graphics.BackgroundShapeDefaults;
import graphics.ColorUtils;
import graphics.GradientBrush;

import intrinsics.Intrinsics;

import java.util.List;

import layout.Arrangement;
import layout.BoxLayoutMeasure;
import layout.ColumnMeasurePolicies;
import layout.ColumnMeasurePolicy;
import layout.ColumnScope;
import layout.OffsetRange;
import layout.RowKt;
import layout.RowScope;
import layout.SpacerHelper;

import material.AppTypography;
import material.AppTypographyLocal;
import material.IconView;
import material.TextCommons;

import measure.BoxMeasurePolicy;

import node.ComposeLayoutNodes;
import node.ComposeNodeFactory;
import node.ComposeSetter;

import referral.ReferralFriendNotification;

import resources.CanvasMath;

import restart.ComposeRestarter;

import runtime.ComposeSlotTable;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerSentinel;
import runtime.ComposerUpdater;
import runtime.MutableStateHolder;
import runtime.RecomposeScope;

import shape.CornerShape;
import shape.CornerShapeFactory;

import style.TextIndentSpec;

import text.TextStyle;

import theme.ButtonVariant;
import app.ui.theme.ColorScheme;
import app.ui.theme.ThemedScreen;

import ui.Alignment;
import ui.ComposeCallback;
import ui.ComposedModifier;
import ui.ModifierCompanion;

import units.ButtonRow;

/**
 * Composable pieces of the payment screen. Every function follows one pattern: a restart group, a
 * change mask built from the caller's mask, a skip check, and a restart block that re-invokes the
 * function with the same arguments.
 */
public abstract class PaymentScreens {
    /**
     * Shared shape for the web view container. It is used for both the clip and the border so that
     * the outline follows the clipped corners.
     */
    public static final CornerShape gap = CornerShapeFactory.rounded(12);

    /**
     * Hosts the payment web view. `i2` is the caller's change mask. Each parameter owns a 3-bit
     * slot starting at bit 1: 2/16/128… mean "same", 4/32/256… mean "different", and a zero slot
     * means the caller did not know, so the value is compared here.
     */
    public static final void paymentWebView(final String str, final ClickCallback clickCallback, final Invokable invokable, final Invokable invokable2, final Invokable invokable3, final ClickCallback clickCallback2, final int i, final ComposeCallback composeCallback, Composer composer, final int i2) {
        composer.startRestartGroup(1295157083);
        int iH;
        // Slot 0 (mask 6) is `str`. An unknown state is resolved with `changed`. The callbacks
        // below use `changedInstance` and the int uses `changedInt`.
        if ((i2 & 6) == 0) {
            iH = (composer.changed(str) ? 4 : 2) | i2;
        } else {
            iH = i2;
        }
        if ((i2 & 48) == 0) {
            iH |= composer.changedInstance(clickCallback) ? 32 : 16;
        }
        if ((i2 & 384) == 0) {
            iH |= composer.changedInstance(invokable) ? 256 : 128;
        }
        if ((i2 & 3072) == 0) {
            iH |= composer.changedInstance(invokable2) ? 2048 : 1024;
        }
        if ((i2 & 24576) == 0) {
            iH |= composer.changedInstance(invokable3) ? 16384 : 8192;
        }
        if ((i2 & 196608) == 0) {
            iH |= composer.changedInstance(clickCallback2) ? 131072 : 65536;
        }
        if ((i2 & 1572864) == 0) {
            iH |= composer.changedInt(i) ? 1048576 : 524288;
        }
        if ((i2 & 12582912) == 0) {
            iH |= composer.changed(composeCallback) ? 8388608 : 4194304;
        }
        // Skips only when every slot reports "same" and bit 0 (force) is clear. 4793490 is the sum
        // of the eight "same" bits: 2+16+128+1024+8192+65536+524288+4194304. The mask adds 1 for
        // the force bit.
        if ((4793491 & iH) != 4793490 || !composer.getSkipping()) {
            composer.startReplaceGroup(1848295949);
            // `(iH & 14) == 4` means `str` was reported "different". Only then, or on first
            // composition, is a new holder built. Callbacks passed on later compositions do not
            // reach an existing holder.
            boolean zQ = (iH & 14) == 4;
            Object objF = composer.rememberedValue();
            ComposerSentinel composerSentinelC = ComposerEmpty.empty;
            if (zQ || objF == composerSentinelC) {
                objF = new PaymentWebViewHolder(str, clickCallback, invokable, invokable2, invokable3, clickCallback2);
                composer.updateRememberedValue(objF);
            }
            final PaymentWebViewHolder paymentWebViewHolder = (PaymentWebViewHolder) objF;
            composer.end(false);
            composer.startReplaceGroup(1848307827);
            // Keyed on the holder instance, so a new holder gets a new callback. The same applies
            // to the two groups below.
            boolean zQ2 = composer.changedInstance(paymentWebViewHolder);
            Object objF2 = composer.rememberedValue();
            if (zQ2 || objF2 == composerSentinelC) {
                objF2 = new ExpiryNotice(paymentWebViewHolder, 0);
                composer.updateRememberedValue(objF2);
            }
            ClickCallback clickCallback3 = (ClickCallback) objF2;
            composer.end(false);
            // Keyed on the holder. When `str` produces a new holder, this effect is disposed and
            // started again for it.
            ComposerUpdater.disposableEffect(paymentWebViewHolder, clickCallback3, composer);
            composer.startReplaceGroup(1848312052);
            boolean zQ3 = composer.changedInstance(paymentWebViewHolder);
            Object objF3 = composer.rememberedValue();
            if (zQ3 || objF3 == composerSentinelC) {
                objF3 = new ExpiryNotice(paymentWebViewHolder, 1);
                composer.updateRememberedValue(objF3);
            }
            ClickCallback clickCallback4 = (ClickCallback) objF3;
            composer.end(false);
            composer.startReplaceGroup(1848314839);
            // 3670016 is slot 6 (bits 19–21), which holds `i`. Equality with 1048576 means `i`
            // changed. So this callback is rebuilt when either the holder or `i` changes.
            boolean z = composer.changedInstance(paymentWebViewHolder) | ((iH & 3670016) == 1048576);
            Object objF4 = composer.rememberedValue();
            if (z || objF4 == composerSentinelC) {
                objF4 = new ExpiryStatus(paymentWebViewHolder, i);
                composer.updateRememberedValue(objF4);
            }
            ClickCallback clickCallback5 = (ClickCallback) objF4;
            composer.end(false);
            // `(iH >> 18) & 112` moves slot 7 (`composeCallback`, bits 22–24) down to slot 1 (bits
            // 4–6). That is the slot of the second argument, so its change state is forwarded.
            androidx.compose.ui.viewinterop.a_2.a(clickCallback4, composeCallback, clickCallback5, composer, (iH >> 18) & 112);
        } else {
            composer.skipToGroupEnd();
        }
        // The restart block receives the original `i2`, not `iH`. A restarted call therefore
        // re-derives the mask instead of trusting stale "same" bits.
        RecomposeScope recomposeScopeV = composer.endRestartGroup();
        if (recomposeScopeV != null) {
            recomposeScopeV.block = new PaymentNotification(str, clickCallback, invokable, invokable2, invokable3, clickCallback2, i, composeCallback, i2);
        }
    }

    /**
     * Tappable notice pill. It shows `text` on one line in a rounded box; tapping runs
     * `invokable`.
     */
    public static final void notice(final String text, final Invokable invokable, Composer composer, final int i) {
        composer.startRestartGroup(-783795225);
        int i2;
        if ((i & 6) == 0) {
            i2 = (composer.changed(text) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changedInstance(invokable) ? 32 : 16;
        }
        int i3 = i2;
        // Two slots here: 19 = 16+2+1 and 18 = 16+2. The function skips only when both parameters
        // are "same" and no force bit is set.
        if ((i3 & 19) != 18 || !composer.getSkipping()) {
            ColorScheme colorScheme = (ColorScheme) composer.consume(ThemedScreen.LocalTextStyle);
            // The same 15-unit rounded shape is used for clip, background and border so all three
            // edges line up.
            CornerShape cornerShapeA = CornerShapeFactory.rounded(15);
            ComposeCallback composeCallbackH = androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.a_2.e(BorderModifier.border(androidx.compose.foundation.a_2.b(MathUtils.clip(ModifierCompanion.instance, cornerShapeA), ColorUtils.withAlpha(0.92f, BackgroundShapeDefaults.fromArgb(4280493875L)), cornerShapeA), 1, ColorUtils.withAlpha(0.72f, colorScheme.accent), cornerShapeA), false, null, invokable, 7), 14, 10);
            BoxMeasurePolicy boxMeasurePolicyE = BoxLayoutMeasure.measurePolicy(Alignment.center, false);
            // The composite key hash is written to the node only when it is first inserted or when
            // the value remembered at this position differs. This avoids a setter call on every
            // recomposition. Every node below repeats this pattern.
            int iA = composer.compoundKeyHash;
            ComposeSlotTable composeSlotTableP = composer.currentCompositionLocalMap();
            ComposeCallback composeCallbackD = ComposedModifier.materialize(composer, composeCallbackH);
            ComposeNodeFactory composeNodeFactory = ComposeLayoutNodes.nodeFactory;
            // Creates the layout node on first composition and reuses the existing one afterwards.
            // Every `startReusableNode` must be closed by `end(true)`, as at the end of this
            // block.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            ComposerUpdater.set(composer, ComposeLayoutNodes.setMeasurePolicy, boxMeasurePolicyE);
            ComposerUpdater.set(composer, ComposeLayoutNodes.setResolvedLocals, composeSlotTableP);
            ComposeSetter composeSetter = ComposeLayoutNodes.setCompositeKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), iA)) {
                ComposeRestarter.updateCompositeKeyHash(iA, composer, iA, composeSetter);
            }
            ComposerUpdater.set(composer, ComposeLayoutNodes.setModifier, composeCallbackD);
            TextStyle textStyleA = TextStyle.copy(((AppTypography) composer.consume(AppTypographyLocal.local)).labelLarge, 0L, ButtonRow.sp(15), null, null, 0L, 0L, null, null, 16777213);
            FontWeight fontWeight = FontWeight.semiBold;
            TextIndentSpec textIndentSpec = new TextIndentSpec(3);
            // `(i3 & 14)` passes on the change state of `text`. 196608 = 65536+131072 marks slot
            // 5, the constant `fontWeight`, as static so it is never compared.
            TextCommons.text(text, null, colorScheme.textPrimary, 0L, null, fontWeight, null, 0L, null, textIndentSpec, 0L, 0, false, 1, 0, null, textStyleA, composer, (i3 & 14) | 196608, 3072, 56794);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope recomposeScopeV = composer.endRestartGroup();
        if (recomposeScopeV != null) {
            recomposeScopeV.block = new SupportSectionContent(text, invokable, i, 8);
        }
    }

    /**
     * Bar over the web view showing an icon and a text resource. `i` is a force mask: callers pass
     * 0, and any nonzero value disables skipping.
     */
    public static final void header(int i, Composer composer) {
        composer.startRestartGroup(-1368932029);
        if (i != 0 || !composer.getSkipping()) {
            ColorScheme colorScheme = (ColorScheme) composer.consume(ThemedScreen.LocalTextStyle);
            ModifierCompanion modifierCompanion = ModifierCompanion.instance;
            ComposeCallback composeCallbackB = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.c, ColorUtils.withAlpha(0.82f, colorScheme.surface), BackgroundShapeDefaults.rectangle);
            BoxMeasurePolicy boxMeasurePolicyE = BoxLayoutMeasure.measurePolicy(Alignment.center, false);
            int iA = composer.compoundKeyHash;
            ComposeSlotTable composeSlotTableP = composer.currentCompositionLocalMap();
            ComposeCallback composeCallbackD = ComposedModifier.materialize(composer, composeCallbackB);
            ComposeNodeFactory composeNodeFactory = ComposeLayoutNodes.nodeFactory;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            ComposerUpdater.set(composer, ComposeLayoutNodes.setMeasurePolicy, boxMeasurePolicyE);
            ComposerUpdater.set(composer, ComposeLayoutNodes.setResolvedLocals, composeSlotTableP);
            ComposeSetter composeSetter = ComposeLayoutNodes.setCompositeKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), iA)) {
                ComposeRestarter.updateCompositeKeyHash(iA, composer, iA, composeSetter);
            }
            ComposerUpdater.set(composer, ComposeLayoutNodes.setModifier, composeCallbackD);
            // Nested row node. The two `end(true)` calls at the end close this row first, then the
            // outer box. They must stay in that order.
            RowScope rowScopeA = RowKt.measurePolicy(Arrangement.spacedBy(14), Alignment.centerHorizontally, composer, 54);
            int iA2 = composer.compoundKeyHash;
            ComposeSlotTable composeSlotTableP2 = composer.currentCompositionLocalMap();
            ComposeCallback composeCallbackD2 = ComposedModifier.materialize(composer, modifierCompanion);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            ComposerUpdater.set(composer, ComposeLayoutNodes.setMeasurePolicy, rowScopeA);
            ComposerUpdater.set(composer, ComposeLayoutNodes.setResolvedLocals, composeSlotTableP2);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), iA2)) {
                ComposeRestarter.updateCompositeKeyHash(iA2, composer, iA2, composeSetter);
            }
            ComposerUpdater.set(composer, ComposeLayoutNodes.setModifier, composeCallbackD2);
            long j2 = colorScheme.accent;
            IconView.show(null, colorScheme.textMuted, 0.0f, j2, 0, composer, 0);
            String strZ = CanvasMath.stringResource(2131624205, composer);
            TextStyle textStyle = ((AppTypography) composer.consume(AppTypographyLocal.local)).bodyMedium;
            TextCommons.text(strZ, null, colorScheme.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65530);
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope recomposeScopeV = composer.endRestartGroup();
        if (recomposeScopeV != null) {
            recomposeScopeV.block = new SettingEditor(i, 6);
        }
    }

    /**
     * Full payment screen. It stacks the info card, the method badges and the web view, and
     * overlays the bar and the action panel on the web view while their flags are set. The slots
     * are `str`, `onClose`, `onPaymentSucceeded`, `onPaymentFailed`, `onOpenExternalUrl` and the
     * modifier.
     */
    public static final void paymentScreen(final String str, final Invokable invokable, final Invokable invokable2, final Invokable invokable3, final ClickCallback clickCallback, final ComposeCallback composeCallback, Composer composer, final int i) {
        Intrinsics.checkParameter("onClose", invokable);
        Intrinsics.checkParameter("onPaymentSucceeded", invokable2);
        Intrinsics.checkParameter("onPaymentFailed", invokable3);
        Intrinsics.checkParameter("onOpenExternalUrl", clickCallback);
        composer.startRestartGroup(1207720774);
        int iH;
        if ((i & 6) == 0) {
            iH = (composer.changed(str) ? 4 : 2) | i;
        } else {
            iH = i;
        }
        if ((i & 48) == 0) {
            iH |= composer.changedInstance(invokable) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            iH |= composer.changedInstance(invokable2) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            iH |= composer.changedInstance(invokable3) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            iH |= composer.changedInstance(clickCallback) ? 16384 : 8192;
        }
        if ((i & 196608) == 0) {
            iH |= composer.changed(composeCallback) ? 131072 : 65536;
        }
        // Six "same" bits: 2+16+128+1024+8192+65536 = 74898. The extra 1 in 74899 is the force
        // bit.
        if ((74899 & iH) != 74898 || !composer.getSkipping()) {
            final ColorScheme colorScheme = (ColorScheme) composer.consume(ThemedScreen.LocalTextStyle);
            composer.startReplaceGroup(-1948456861);
            // All three states are keyed on `str` being "different". A new `str` resets them to
            // true, false and 0; otherwise they persist across recompositions.
            boolean zQ = (iH & 14) == 4;
            Object objF = composer.rememberedValue();
            ComposerSentinel composerSentinelC = ComposerEmpty.empty;
            ComposerSentinel composerSentinel = ComposerSentinel.structuralPolicy;
            if (zQ || objF == composerSentinelC) {
                // This flag starts true and controls whether `header` is drawn over the web view.
                objF = ComposerUpdater.mutableState(Boolean.TRUE, composerSentinel);
                composer.updateRememberedValue(objF);
            }
            final MutableStateHolder snapshotMutableStateStateFactory = (MutableStateHolder) objF;
            composer.end(false);
            composer.startReplaceGroup(-1948454652);
            boolean zQ2 = (iH & 14) == 4;
            Object objF2 = composer.rememberedValue();
            if (zQ2 || objF2 == composerSentinelC) {
                // This flag starts false and controls whether `paymentActions` is shown.
                objF2 = ComposerUpdater.mutableState(Boolean.FALSE, composerSentinel);
                composer.updateRememberedValue(objF2);
            }
            final MutableStateHolder snapshotMutableStateStateFactory2 = (MutableStateHolder) objF2;
            composer.end(false);
            composer.startReplaceGroup(-1948452384);
            boolean zQ3 = (iH & 14) == 4;
            Object objF3 = composer.rememberedValue();
            if (zQ3 || objF3 == composerSentinelC) {
                // Int state passed to `paymentWebView` as `i`. A change to it rebuilds that
                // function's `ExpiryStatus` callback.
                objF3 = ComposerUpdater.mutableState(0, composerSentinel);
                composer.updateRememberedValue(objF3);
            }
            final MutableStateHolder snapshotMutableStateStateFactory3 = (MutableStateHolder) objF3;
            composer.end(false);
            // `iH & 112` is slot 1 (`onClose`), the same slot `invokable` takes in the callee.
            ButtonComposable.backHandler(false, invokable, composer, iH & 112);
            FillElement fillElement = androidx.compose.foundation.layout.c_2.c;
            ComposeCallback composeCallbackE = composeCallback.then(fillElement);
            final long jA = colorScheme.background;
            long jD = BackgroundShapeDefaults.fromArgb(4278651405L);
            final long jA2 = colorScheme.surface;
            List listN0 = ListFactory.listOf(new ColorUtils[]{new ColorUtils(jA), new ColorUtils(jD), new ColorUtils(ColorUtils.withAlpha(0.96f, jA2))});
            // The gradient runs from (0, 0) to an infinite y, so it spans the full height whatever
            // the measured size.
            long jG = VpnComposables.offset(0.0f, Float.POSITIVE_INFINITY);
            ComposeCallback composeCallbackH = androidx.compose.foundation.layout.b_2.h(ComposedModifier.withInsets(androidx.compose.foundation.a_2.a(composeCallbackE, new GradientBrush(listN0, VpnComposables.offset(0.0f, 0.0f), jG, 0), null, 6), new OffsetRange(3, 1)), 10, 8);
            BoxMeasurePolicy boxMeasurePolicyE = BoxLayoutMeasure.measurePolicy(Alignment.topStart, false);
            int iA = composer.compoundKeyHash;
            ComposeSlotTable composeSlotTableP = composer.currentCompositionLocalMap();
            ComposeCallback composeCallbackD = ComposedModifier.materialize(composer, composeCallbackH);
            ComposeNodeFactory composeNodeFactory = ComposeLayoutNodes.nodeFactory;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            ComposerUpdater.set(composer, ComposeLayoutNodes.setMeasurePolicy, boxMeasurePolicyE);
            ComposerUpdater.set(composer, ComposeLayoutNodes.setResolvedLocals, composeSlotTableP);
            ComposeSetter composeSetter = ComposeLayoutNodes.setCompositeKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), iA)) {
                ComposeRestarter.updateCompositeKeyHash(iA, composer, iA, composeSetter);
            }
            ComposerUpdater.set(composer, ComposeLayoutNodes.setModifier, composeCallbackD);
            RowScope rowScopeA = RowKt.measurePolicy(Arrangement.spacedBy(7), Alignment.start, composer, 6);
            int iA2 = composer.compoundKeyHash;
            ComposeSlotTable composeSlotTableP2 = composer.currentCompositionLocalMap();
            ComposeCallback composeCallbackD2 = ComposedModifier.materialize(composer, fillElement);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            ComposerUpdater.set(composer, ComposeLayoutNodes.setMeasurePolicy, rowScopeA);
            ComposerUpdater.set(composer, ComposeLayoutNodes.setResolvedLocals, composeSlotTableP2);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), iA2)) {
                ComposeRestarter.updateCompositeKeyHash(iA2, composer, iA2, composeSetter);
            }
            ComposerUpdater.set(composer, ComposeLayoutNodes.setModifier, composeCallbackD2);
            // `(iH >> 3) & 14` moves slot 1 (`onClose`) into slot 0, the only parameter of
            // `paymentInfo`.
            paymentInfo(invokable, composer, (iH >> 3) & 14);
            // Passes 0 so that `paymentMethods` may skip; it has no inputs besides the force
            // value.
            paymentMethods(0, composer);
            // The web view container takes the remaining weight and full width. `gap` is used for
            // both clip and border.
            ComposeCallback composeCallbackB = androidx.compose.foundation.a_2.b(MathUtils.clip(androidx.compose.foundation.layout.c_2.b(ColumnScope.instance.weight(true), 1.0f), gap), BackgroundShapeDefaults.fromArgb(4294440431L), BackgroundShapeDefaults.rectangle);
            ComposeCallback composeCallbackD3 = BorderModifier.border(composeCallbackB, 1, ColorUtils.withAlpha(0.34f, colorScheme.textMuted), gap);
            BoxMeasurePolicy boxMeasurePolicyE2 = BoxLayoutMeasure.measurePolicy(Alignment.topStart, false);
            int iA3 = composer.compoundKeyHash;
            ComposeSlotTable composeSlotTableP3 = composer.currentCompositionLocalMap();
            ComposeCallback composeCallbackD4 = ComposedModifier.materialize(composer, composeCallbackD3);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            ComposerUpdater.set(composer, ComposeLayoutNodes.setMeasurePolicy, boxMeasurePolicyE2);
            ComposerUpdater.set(composer, ComposeLayoutNodes.setResolvedLocals, composeSlotTableP3);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), iA3)) {
                ComposeRestarter.updateCompositeKeyHash(iA3, composer, iA3, composeSetter);
            }
            ComposerUpdater.set(composer, ComposeLayoutNodes.setModifier, composeCallbackD4);
            composer.startReplaceGroup(679635234);
            // Keyed on the state object's identity. That object only changes when `str` changes,
            // so the callbacks are normally built once.
            boolean zQ4 = composer.changed(snapshotMutableStateStateFactory);
            Object objF4 = composer.rememberedValue();
            if (zQ4 || objF4 == composerSentinelC) {
                objF4 = new InputTransformer(snapshotMutableStateStateFactory, 13);
                composer.updateRememberedValue(objF4);
            }
            ClickCallback clickCallback2 = (ClickCallback) objF4;
            composer.end(false);
            composer.startReplaceGroup(679637019);
            boolean zQ5 = composer.changed(snapshotMutableStateStateFactory) | composer.changed(snapshotMutableStateStateFactory2);
            Object objF5 = composer.rememberedValue();
            if (zQ5 || objF5 == composerSentinelC) {
                objF5 = new ThunkDispatcher(snapshotMutableStateStateFactory, 9, snapshotMutableStateStateFactory2);
                composer.updateRememberedValue(objF5);
            }
            Invokable thunkDispatcher = (Invokable) objF5;
            composer.end(false);
            // Shifting by one slot aligns this screen's slots 2–4 with `paymentWebView`'s slots
            // 3–5. For example, `onPaymentSucceeded` at bits 7–9 (896) becomes bits 10–12 (7168).
            int i4 = iH << 3;
            // Slot 0 (`str`) is passed unchanged. 12582912 = 4194304+8388608 marks slot 7
            // (`fillElement`, a constant) as static. The remembered callbacks in slots 1–2 and the
            // int in slot 6 are left at 0, so the callee compares them itself.
            paymentWebView(str, clickCallback2, thunkDispatcher, invokable2, invokable3, clickCallback, ((Number) snapshotMutableStateStateFactory3.getValue()).intValue(), fillElement, composer, (iH & 14) | (i4 & 7168) | (i4 & 57344) | 12582912 | (i4 & 458752));
            // Each conditional sits inside its own replace group. This keeps slot table positions
            // stable whether or not the branch runs.
            composer.startReplaceGroup(679650359);
            // Drawn after the web view inside the same box, so the bar appears on top of it.
            if (((Boolean) snapshotMutableStateStateFactory.getValue()).booleanValue()) {
                header(0, composer);
            }
            composer.end(false);
            composer.startReplaceGroup(679653378);
            if (((Boolean) snapshotMutableStateStateFactory2.getValue()).booleanValue()) {
                composer.startReplaceGroup(679656084);
                // Keyed on all three states it receives. They are the same objects for a given
                // `str`, so this is normally built once while the panel is visible.
                boolean zQ6 = composer.changed(snapshotMutableStateStateFactory2) | composer.changed(snapshotMutableStateStateFactory) | composer.changed(snapshotMutableStateStateFactory3);
                Object objF6 = composer.rememberedValue();
                if (zQ6 || objF6 == composerSentinelC) {
                    objF6 = new DispatchAction(snapshotMutableStateStateFactory2, snapshotMutableStateStateFactory, snapshotMutableStateStateFactory3);
                    composer.updateRememberedValue(objF6);
                }
                Invokable invokable7 = (Invokable) objF6;
                composer.end(false);
                // `iH & 112` is slot 1 (`onClose`), which is also slot 1 (`invokable2`) in
                // `paymentActions`.
                paymentActions(invokable7, invokable, composer, iH & 112);
            }
            // Closes the replace group, then the three open nodes from innermost outward: the web
            // view box, the row, and the outer box.
            composer.end(false);
            composer.end(true);
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope recomposeScopeV = composer.endRestartGroup();
        if (recomposeScopeV != null) {
            recomposeScopeV.block = new ConnectionAction(str, invokable, invokable2, invokable3, clickCallback, composeCallback, i);
        }
    }

    /**
     * Top card with the logo, two text resources and a notice. Tapping the notice runs
     * `invokable`.
     */
    public static final void paymentInfo(final Invokable invokable, Composer composer, final int i) {
        composer.startRestartGroup(-394133420);
        int i2;
        if ((i & 6) == 0) {
            i2 = (composer.changedInstance(invokable) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // One slot: 3 = 2+1. The function skips only when `invokable` is "same" and there is no
        // force bit.
        if ((i2 & 3) != 2 || !composer.getSkipping()) {
            final ColorScheme colorScheme = (ColorScheme) composer.consume(ThemedScreen.LocalTextStyle);
            CornerShape cornerShapeA = CornerShapeFactory.rounded(18);
            ModifierCompanion modifierCompanion = ModifierCompanion.instance;
            ComposeCallback composeCallbackT = MathUtils.clip(androidx.compose.foundation.layout.c_2.b(modifierCompanion, 1.0f), cornerShapeA);
            List listN0 = ListFactory.listOf(new ColorUtils[]{new ColorUtils(BackgroundShapeDefaults.fromArgb(4279375133L)), new ColorUtils(colorScheme.cardTint), new ColorUtils(BackgroundShapeDefaults.fromArgb(4280296496L))});
            // One value, 10, serves as both the card's vertical padding and the spacing in the
            // inner column.
            float f1 = 10;
            ComposeCallback composeCallbackH = androidx.compose.foundation.layout.b_2.h(BorderModifier.border(androidx.compose.foundation.a_2.a(composeCallbackT, BrushFactory.gradient(listN0), null, 6), 1, ColorUtils.withAlpha(0.82f, colorScheme.accent), cornerShapeA), 12, f1);
            ColumnMeasurePolicy columnMeasurePolicyA = ColumnMeasurePolicies.measurePolicy(Arrangement.spaceBetween, Alignment.centerVertically, composer, 54);
            int iA = composer.compoundKeyHash;
            ComposeSlotTable composeSlotTableP = composer.currentCompositionLocalMap();
            ComposeCallback composeCallbackD = ComposedModifier.materialize(composer, composeCallbackH);
            ComposeNodeFactory composeNodeFactory = ComposeLayoutNodes.nodeFactory;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            ComposerUpdater.set(composer, ComposeLayoutNodes.setMeasurePolicy, columnMeasurePolicyA);
            ComposerUpdater.set(composer, ComposeLayoutNodes.setResolvedLocals, composeSlotTableP);
            ComposeSetter composeSetter = ComposeLayoutNodes.setCompositeKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), iA)) {
                ComposeRestarter.updateCompositeKeyHash(iA, composer, iA, composeSetter);
            }
            ComposerUpdater.set(composer, ComposeLayoutNodes.setModifier, composeCallbackD);
            ComposeCallback composeCallbackW = SpacerHelper.weighted();
            ColumnMeasurePolicy columnMeasurePolicyA2 = ColumnMeasurePolicies.measurePolicy(Arrangement.spacedBy(f1), Alignment.centerVertically, composer, 54);
            int iA2 = composer.compoundKeyHash;
            ComposeSlotTable composeSlotTableP2 = composer.currentCompositionLocalMap();
            ComposeCallback composeCallbackD2 = ComposedModifier.materialize(composer, composeCallbackW);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            ComposerUpdater.set(composer, ComposeLayoutNodes.setMeasurePolicy, columnMeasurePolicyA2);
            ComposerUpdater.set(composer, ComposeLayoutNodes.setResolvedLocals, composeSlotTableP2);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), iA2)) {
                ComposeRestarter.updateCompositeKeyHash(iA2, composer, iA2, composeSetter);
            }
            ComposerUpdater.set(composer, ComposeLayoutNodes.setModifier, composeCallbackD2);
            CanvasMath.logo(androidx.compose.foundation.layout.c_2.i(modifierCompanion, 42), false, composer, 6, 2);
            ComposeCallback composeCallbackW2 = SpacerHelper.weighted();
            RowScope rowScopeA = RowKt.measurePolicy(Arrangement.top, Alignment.start, composer, 0);
            int iA3 = composer.compoundKeyHash;
            ComposeSlotTable composeSlotTableP3 = composer.currentCompositionLocalMap();
            ComposeCallback composeCallbackD3 = ComposedModifier.materialize(composer, composeCallbackW2);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            ComposerUpdater.set(composer, ComposeLayoutNodes.setMeasurePolicy, rowScopeA);
            ComposerUpdater.set(composer, ComposeLayoutNodes.setResolvedLocals, composeSlotTableP3);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), iA3)) {
                ComposeRestarter.updateCompositeKeyHash(iA3, composer, iA3, composeSetter);
            }
            ComposerUpdater.set(composer, ComposeLayoutNodes.setModifier, composeCallbackD3);
            String strZ = CanvasMath.stringResource(2131624210, composer);
            TextStyle textStyle = TextStyle.copy(((AppTypography) composer.consume(AppTypographyLocal.local)).titleMedium, 0L, ButtonRow.sp(19), null, null, 0L, ButtonRow.sp(23), null, null, 16646141);
            // Both texts wrap to at most 2 lines and use fixed sizes and line heights of 19/23 and
            // 15/19.
            TextCommons.text(strZ, null, colorScheme.textPrimary, 0L, null, FontWeight.bold, null, 0L, null, null, 0L, 2, false, 1, 0, null, textStyle, composer, 196608, 3120, 55258);
            String strZ2 = CanvasMath.stringResource(2131624206, composer);
            TextStyle textStyle2 = TextStyle.copy(((AppTypography) composer.consume(AppTypographyLocal.local)).bodyMedium, 0L, ButtonRow.sp(15), null, null, 0L, ButtonRow.sp(19), null, null, 16646141);
            TextCommons.text(strZ2, null, colorScheme.textMuted, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, textStyle2, composer, 0, 3120, 55290);
            // Closes the text row, then the logo column. The outer column stays open for the
            // notice.
            composer.end(true);
            composer.end(true);
            String strZ3 = CanvasMath.stringResource(2131624202, composer);
            // `(i2 << 3) & 112` moves slot 0 (`invokable`) into slot 1, which is where `notice`
            // takes its callback.
            notice(strZ3, invokable, composer, (i2 << 3) & 112);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope recomposeScopeV = composer.endRestartGroup();
        if (recomposeScopeV != null) {
            recomposeScopeV.block = new ReferralFriendNotification(i, 1, invokable);
        }
    }

    /**
     * Panel shown over the web view: a title, a body text and two equal-width buttons. The
     * secondary button runs `invokable2` and the primary button runs `invokable`.
     */
    public static final void paymentActions(final Invokable invokable, final Invokable invokable2, Composer composer, final int i) {
        composer.startRestartGroup(-1684006813);
        int i2;
        if ((i & 6) == 0) {
            i2 = (composer.changedInstance(invokable) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // Slot 1 (mask 48) is `invokable2`. It is only compared when the caller left its state
        // unknown.
        int i3 = (i & 48) == 0 ? i2 | (composer.changedInstance(invokable2) ? 32 : 16) : i2;
        if ((i3 & 19) != 18 || !composer.getSkipping()) {
            ColorScheme colorScheme = (ColorScheme) composer.consume(ThemedScreen.LocalTextStyle);
            ModifierCompanion modifierCompanion = ModifierCompanion.instance;
            // Full-size, 94% opaque surface with 22 units of padding, so the web view under it
            // shows only faintly.
            ComposeCallback composeCallbackG = androidx.compose.foundation.layout.b_2.g(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.c, ColorUtils.withAlpha(0.94f, colorScheme.surface), BackgroundShapeDefaults.rectangle), 22);
            BoxMeasurePolicy boxMeasurePolicyE = BoxLayoutMeasure.measurePolicy(Alignment.center, false);
            int iA = composer.compoundKeyHash;
            ComposeSlotTable composeSlotTableP = composer.currentCompositionLocalMap();
            ComposeCallback composeCallbackD = ComposedModifier.materialize(composer, composeCallbackG);
            ComposeNodeFactory composeNodeFactory = ComposeLayoutNodes.nodeFactory;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            ComposerUpdater.set(composer, ComposeLayoutNodes.setMeasurePolicy, boxMeasurePolicyE);
            ComposerUpdater.set(composer, ComposeLayoutNodes.setResolvedLocals, composeSlotTableP);
            ComposeSetter composeSetter = ComposeLayoutNodes.setCompositeKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), iA)) {
                ComposeRestarter.updateCompositeKeyHash(iA, composer, iA, composeSetter);
            }
            ComposerUpdater.set(composer, ComposeLayoutNodes.setModifier, composeCallbackD);
            RowScope rowScopeA = RowKt.measurePolicy(Arrangement.spacedBy(14), Alignment.centerHorizontally, composer, 54);
            int iA2 = composer.compoundKeyHash;
            ComposeSlotTable composeSlotTableP2 = composer.currentCompositionLocalMap();
            ComposeCallback composeCallbackD2 = ComposedModifier.materialize(composer, modifierCompanion);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            ComposerUpdater.set(composer, ComposeLayoutNodes.setMeasurePolicy, rowScopeA);
            ComposerUpdater.set(composer, ComposeLayoutNodes.setResolvedLocals, composeSlotTableP2);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), iA2)) {
                ComposeRestarter.updateCompositeKeyHash(iA2, composer, iA2, composeSetter);
            }
            ComposerUpdater.set(composer, ComposeLayoutNodes.setModifier, composeCallbackD2);
            String strZ = CanvasMath.stringResource(2131624203, composer);
            TextStyle textStyle = ((AppTypography) composer.consume(AppTypographyLocal.local)).titleLarge;
            TextIndentSpec textIndentSpec = new TextIndentSpec(3);
            TextCommons.text(strZ, null, colorScheme.textPrimary, 0L, null, null, null, 0L, null, textIndentSpec, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65018);
            String strZ2 = CanvasMath.stringResource(2131624204, composer);
            TextStyle textStyle2 = ((AppTypography) composer.consume(AppTypographyLocal.local)).bodyMedium;
            TextIndentSpec textIndentSpec2 = new TextIndentSpec(3);
            TextCommons.text(strZ2, null, colorScheme.textSecondary, 0L, null, null, null, 0L, null, textIndentSpec2, 0L, 0, false, 0, 0, null, textStyle2, composer, 0, 0, 65018);
            ComposeCallback composeCallbackB = androidx.compose.foundation.layout.c_2.b(modifierCompanion, 1.0f);
            ColumnMeasurePolicy columnMeasurePolicyA = ColumnMeasurePolicies.measurePolicy(Arrangement.spacedBy(10), Alignment.top, composer, 6);
            int iA3 = composer.compoundKeyHash;
            ComposeSlotTable composeSlotTableP3 = composer.currentCompositionLocalMap();
            ComposeCallback composeCallbackD3 = ComposedModifier.materialize(composer, composeCallbackB);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            ComposerUpdater.set(composer, ComposeLayoutNodes.setMeasurePolicy, columnMeasurePolicyA);
            ComposerUpdater.set(composer, ComposeLayoutNodes.setResolvedLocals, composeSlotTableP3);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), iA3)) {
                ComposeRestarter.updateCompositeKeyHash(iA3, composer, iA3, composeSetter);
            }
            ComposerUpdater.set(composer, ComposeLayoutNodes.setModifier, composeCallbackD3);
            ComposeCallback composeCallbackW = SpacerHelper.weighted();
            // `(i3 & 112)` passes slot 1 (`invokable2`) straight through. 24576 = 8192+16384 marks
            // slot 4, the constant `ButtonVariant.Secondary`, as static.
            ButtonComposable.button(CanvasMath.stringResource(2131624202, composer), invokable2, composeCallbackW, false, ButtonVariant.Secondary, composer, (i3 & 112) | 24576, 8);
            ComposeCallback composeCallbackW2 = SpacerHelper.weighted();
            // `(i3 << 3) & 112` moves slot 0 (`invokable`) to the button's slot 1.
            ButtonComposable.button(CanvasMath.stringResource(2131624207, composer), invokable, composeCallbackW2, false, null, composer, (i3 << 3) & 112, 24);
            // Closes the button column, then the row, then the box.
            composer.end(true);
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope recomposeScopeV = composer.endRestartGroup();
        if (recomposeScopeV != null) {
            recomposeScopeV.block = new PairComposable(invokable, invokable2, i, 1);
        }
    }

    /**
     * Column of three badges. `i` is a force mask as in `header`.
     */
    public static final void paymentMethods(int i, Composer composer) {
        composer.startRestartGroup(1198677625);
        if (i != 0 || !composer.getSkipping()) {
            ComposeCallback composeCallbackB = androidx.compose.foundation.layout.c_2.b(ModifierCompanion.instance, 1.0f);
            ColumnMeasurePolicy columnMeasurePolicyA = ColumnMeasurePolicies.measurePolicy(Arrangement.spacedBy(6), Alignment.centerVertically, composer, 54);
            int iA = composer.compoundKeyHash;
            ComposeSlotTable composeSlotTableP = composer.currentCompositionLocalMap();
            ComposeCallback composeCallbackD = ComposedModifier.materialize(composer, composeCallbackB);
            ComposeNodeFactory composeNodeFactory = ComposeLayoutNodes.nodeFactory;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            ComposerUpdater.set(composer, ComposeLayoutNodes.setMeasurePolicy, columnMeasurePolicyA);
            ComposerUpdater.set(composer, ComposeLayoutNodes.setResolvedLocals, composeSlotTableP);
            ComposeSetter composeSetter = ComposeLayoutNodes.setCompositeKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), iA)) {
                ComposeRestarter.updateCompositeKeyHash(iA, composer, iA, composeSetter);
            }
            ComposerUpdater.set(composer, ComposeLayoutNodes.setModifier, composeCallbackD);
            // 6 marks the literal text as static. The last argument 2 sets the default bit for the
            // modifier, so `methodBadge` substitutes its own.
            methodBadge("SSL", null, composer, 6, 2);
            methodBadge("Freekassa", null, composer, 6, 2);
            ComposeCallback composeCallbackW = SpacerHelper.weighted();
            // A weighted modifier is passed explicitly, so the default mask is 0 and both slots
            // are compared.
            methodBadge(CanvasMath.stringResource(2131624211, composer), composeCallbackW, composer, 0, 0);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope recomposeScopeV = composer.endRestartGroup();
        if (recomposeScopeV != null) {
            recomposeScopeV.block = new SettingEditor(i, 5);
        }
    }

    /**
     * Small bordered label. `i2` is a default mask: bit value 2 means `composeCallback` was
     * omitted.
     */
    public static final void methodBadge(final String text, ComposeCallback composeCallback, Composer composer, int i, int i2) {
        composer.startRestartGroup(1813441929);
        int i3;
        if ((i & 6) == 0) {
            i3 = (composer.changed(text) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        int i4 = i2 & 2;
        ComposeCallback composeCallback2;
        if (i4 != 0) {
            // An omitted modifier is marked static (16+32). Its null placeholder then never blocks
            // skipping.
            i3 |= 48;
            composeCallback2 = composeCallback;
        } else if ((i & 48) == 0) {
            composeCallback2 = composeCallback;
            i3 |= composer.changed(composeCallback2) ? 32 : 16;
        } else {
            composeCallback2 = composeCallback;
        }
        if ((i3 & 19) != 18 || !composer.getSkipping()) {
            // modifier defaults to the plain companion when the caller omitted it
            if (i4 != 0) {
                composeCallback2 = ModifierCompanion.instance;
            }
            ColorScheme colorScheme = (ColorScheme) composer.consume(ThemedScreen.LocalTextStyle);
            float f1 = 12;
            ComposeCallback composeCallbackH = androidx.compose.foundation.layout.b_2.h(BorderModifier.border(androidx.compose.foundation.a_2.b(MathUtils.clip(composeCallback2, CornerShapeFactory.rounded(f1)), ColorUtils.withAlpha(0.84f, colorScheme.surface), BackgroundShapeDefaults.rectangle), 1, ColorUtils.withAlpha(0.72f, colorScheme.accent), CornerShapeFactory.rounded(f1)), 11, 7);
            BoxMeasurePolicy boxMeasurePolicyE = BoxLayoutMeasure.measurePolicy(Alignment.center, false);
            int iA = composer.compoundKeyHash;
            ComposeSlotTable composeSlotTableP = composer.currentCompositionLocalMap();
            ComposeCallback composeCallbackD = ComposedModifier.materialize(composer, composeCallbackH);
            ComposeNodeFactory composeNodeFactory = ComposeLayoutNodes.nodeFactory;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            ComposerUpdater.set(composer, ComposeLayoutNodes.setMeasurePolicy, boxMeasurePolicyE);
            ComposerUpdater.set(composer, ComposeLayoutNodes.setResolvedLocals, composeSlotTableP);
            ComposeSetter composeSetter = ComposeLayoutNodes.setCompositeKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), iA)) {
                ComposeRestarter.updateCompositeKeyHash(iA, composer, iA, composeSetter);
            }
            ComposerUpdater.set(composer, ComposeLayoutNodes.setModifier, composeCallbackD);
            TextStyle textStyle = ((AppTypography) composer.consume(AppTypographyLocal.local)).bodyMedium;
            TextIndentSpec textIndentSpec = new TextIndentSpec(3);
            TextCommons.text(text, null, colorScheme.textMuted, 0L, null, null, null, 0L, null, textIndentSpec, 0L, 0, false, 1, 0, null, textStyle, composer, i3 & 14, 3072, 56826);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope recomposeScopeV = composer.endRestartGroup();
        if (recomposeScopeV != null) {
            // The restart block passes the original `i2` along, so the default modifier is applied
            // again on restart rather than taking the resolved value as explicit.
            recomposeScopeV.block = new MethodBadgeRestart(text, composeCallback2, i, i2);
        }
    }
}
