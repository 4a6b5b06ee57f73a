package app.payment;

import app.support.ConnectionAction;
import app.support.DispatchAction;
import app.support.InputTransformer;
import app.support.PairComposable;
import app.support.ScreenActionLambda;
import app.support.SupportSectionContent;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

import app.interop.KotlinMangledCalls;
import app.signin.ThunkDispatcher;
import app.ui.compose.ButtonComposable;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.support.BellIconContent;

import app.ui.theme.CanvasMath;

import app.ui.theme.ButtonStyle;
import app.ui.theme.ColorScheme;
import app.ui.theme.ThemedScreen;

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
    public static final RoundedCornerShape gap = (RoundedCornerShape) KotlinMangledCalls.call(RoundedCornerShapeKt.class, "RoundedCornerShape-0680j_4", 12f);

    /**
     * Hosts the payment web view. `i2` is the caller's change mask. Each parameter owns a 3-bit
     * slot starting at bit 1: 2/16/128… mean "same", 4/32/256… mean "different", and a zero slot
     * means the caller did not know, so the value is compared here.
     */
    public static final void paymentWebView(final String str, final Function1 clickCallback, final Function0 invokable, final Function0 invokable2, final Function0 invokable3, final Function1 clickCallback2, final int i, final Modifier composeCallback, Composer composer, final int i2) {
        composer.startRestartGroup(1295157083);
        int iH;
        // Slot 0 (mask 6) is `str`. An unknown state is resolved with `changed`. The callbacks
        // below use `changedInstance` and the int uses `changed(int)`.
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
            iH |= composer.changed(i) ? 1048576 : 524288;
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
            Object composerSentinelC = Composer.Companion.getEmpty();
            if (zQ || objF == composerSentinelC) {
                objF = new PaymentWebViewHolder(str, clickCallback, invokable, invokable2, invokable3, clickCallback2);
                composer.updateRememberedValue(objF);
            }
            final PaymentWebViewHolder paymentWebViewHolder = (PaymentWebViewHolder) objF;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1848307827);
            // Keyed on the holder instance, so a new holder gets a new callback. The same applies
            // to the two groups below.
            boolean zQ2 = composer.changedInstance(paymentWebViewHolder);
            Object objF2 = composer.rememberedValue();
            if (zQ2 || objF2 == composerSentinelC) {
                objF2 = new WebViewFactory(paymentWebViewHolder, 0);
                composer.updateRememberedValue(objF2);
            }
            Function1 clickCallback3 = (Function1) objF2;
            composer.endReplaceGroup();
            // Keyed on the holder. When `str` produces a new holder, this effect is disposed and
            // started again for it.
            EffectsKt.DisposableEffect(paymentWebViewHolder, clickCallback3, composer, 0);
            composer.startReplaceGroup(1848312052);
            boolean zQ3 = composer.changedInstance(paymentWebViewHolder);
            Object objF3 = composer.rememberedValue();
            if (zQ3 || objF3 == composerSentinelC) {
                objF3 = new WebViewFactory(paymentWebViewHolder, 1);
                composer.updateRememberedValue(objF3);
            }
            Function1 clickCallback4 = (Function1) objF3;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1848314839);
            // 3670016 is slot 6 (bits 19–21), which holds `i`. Equality with 1048576 means `i`
            // changed. So this callback is rebuilt when either the holder or `i` changes.
            boolean z = composer.changedInstance(paymentWebViewHolder) | ((iH & 3670016) == 1048576);
            Object objF4 = composer.rememberedValue();
            if (z || objF4 == composerSentinelC) {
                objF4 = new UrlLoader(paymentWebViewHolder, i);
                composer.updateRememberedValue(objF4);
            }
            Function1 clickCallback5 = (Function1) objF4;
            composer.endReplaceGroup();
            // `(iH >> 18) & 112` moves slot 7 (`composeCallback`, bits 22–24) down to slot 1 (bits
            // 4–6). That is the slot of the second argument, so its change state is forwarded.
            AndroidView_androidKt.AndroidView(clickCallback4, composeCallback, clickCallback5, composer, (iH >> 18) & 112, 0);
        } else {
            composer.skipToGroupEnd();
        }
        // The restart block receives the original `i2`, not `iH`. A restarted call therefore
        // re-derives the mask instead of trusting stale "same" bits.
        ScopeUpdateScope recomposeScopeV = composer.endRestartGroup();
        if (recomposeScopeV != null) {
            recomposeScopeV.updateScope(new PaymentScreen(str, clickCallback, invokable, invokable2, invokable3, clickCallback2, i, composeCallback, i2));
        }
    }

    /**
     * Tappable notice pill. It shows `text` on one line in a rounded box; tapping runs
     * `invokable`.
     */
    public static final void notice(final String text, final Function0 invokable, Composer composer, final int i) {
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
            RoundedCornerShape cornerShapeA = (RoundedCornerShape) KotlinMangledCalls.call(RoundedCornerShapeKt.class, "RoundedCornerShape-0680j_4", 15f);
            Modifier composeCallbackH = (Modifier) KotlinMangledCalls.call(PaddingKt.class, "padding-VpY3zN4", KotlinMangledCalls.call(ClickableKt.class, "clickable-XHw0xAI$default", KotlinMangledCalls.call(BorderKt.class, "border-xT4_qwU", KotlinMangledCalls.call(BackgroundKt.class, "background-bw27NRU", ClipKt.clip(Modifier.Companion, cornerShapeA), KotlinMangledCalls.call(Color.class, "copy-wmQWz5c$default", ColorKt.Color(4280493875L), 0.92f, 0f, 0f, 0f, 14, null), cornerShapeA), 1f, KotlinMangledCalls.call(Color.class, "copy-wmQWz5c$default", colorScheme.champagne, 0.72f, 0f, 0f, 0f, 14, null), cornerShapeA), false, null, null, invokable, 7, null), 14f, 10f);
            MeasurePolicy boxMeasurePolicyE = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            // The composite key hash is written to the node only when it is first inserted or when
            // the value remembered at this position differs. This avoids a setter call on every
            // recomposition. Every node below repeats this pattern.
            int iA = composer.getCompoundKeyHash();
            CompositionLocalMap composeSlotTableP = composer.getCurrentCompositionLocalMap();
            Modifier composeCallbackD = ComposedModifierKt.materializeModifier(composer, composeCallbackH);
            Function0<ComposeUiNode> composeNodeFactory = ComposeUiNode.Companion.getConstructor();
            // Creates the layout node on first composition and reuses the existing one afterwards.
            // Every `startReusableNode` must be closed by `endNode()`, as at the end of this
            // block.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, boxMeasurePolicyE, ComposeUiNode.Companion.getSetMeasurePolicy());
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, composeSlotTableP, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2<ComposeUiNode, Integer, Unit> composeSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), iA)) {
                composer.updateRememberedValue(iA);
                composer.apply(iA, composeSetter);
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, composeCallbackD, ComposeUiNode.Companion.getSetModifier());
            TextStyle textStyleA = (TextStyle) KotlinMangledCalls.call(TextStyle.class, "copy-p1EtxEg$default", ((Typography) composer.consume(TypographyKt.getLocalTypography())).getLabelLarge(), 0L, TextUnitKt.getSp(15), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777213, null);
            FontWeight fontWeight = FontWeight.Companion.getSemiBold();
            TextAlign textIndentSpec = (TextAlign) KotlinMangledCalls.call(TextAlign.class, "box-impl", 3);
            // `(i3 & 14)` passes on the change state of `text`. 196608 = 65536+131072 marks slot
            // 5, the constant `fontWeight`, as static so it is never compared.
            KotlinMangledCalls.call(TextKt.class, "Text--4IGK_g", text, null, colorScheme.textPrimary, 0L, null, fontWeight, null, 0L, null, textIndentSpec, 0L, 0, false, 1, 0, null, textStyleA, composer, (i3 & 14) | 196608, 3072, 56794);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScopeV = composer.endRestartGroup();
        if (recomposeScopeV != null) {
            recomposeScopeV.updateScope(new SupportSectionContent(text, invokable, i, 8));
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
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier composeCallbackB = (Modifier) KotlinMangledCalls.call(BackgroundKt.class, "background-bw27NRU", SizeKt.fillMaxSize(Modifier.Companion, 1.0f), KotlinMangledCalls.call(Color.class, "copy-wmQWz5c$default", colorScheme.surface, 0.82f, 0f, 0f, 0f, 14, null), RectangleShapeKt.getRectangleShape());
            MeasurePolicy boxMeasurePolicyE = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int iA = composer.getCompoundKeyHash();
            CompositionLocalMap composeSlotTableP = composer.getCurrentCompositionLocalMap();
            Modifier composeCallbackD = ComposedModifierKt.materializeModifier(composer, composeCallbackB);
            Function0<ComposeUiNode> composeNodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, boxMeasurePolicyE, ComposeUiNode.Companion.getSetMeasurePolicy());
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, composeSlotTableP, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2<ComposeUiNode, Integer, Unit> composeSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), iA)) {
                composer.updateRememberedValue(iA);
                composer.apply(iA, composeSetter);
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, composeCallbackD, ComposeUiNode.Companion.getSetModifier());
            // Nested column node. The two `endNode()` calls at the end close this column first, then the
            // outer box. They must stay in that order.
            MeasurePolicy rowScopeA = ColumnKt.columnMeasurePolicy((Arrangement.HorizontalOrVertical) KotlinMangledCalls.call(Arrangement.class, "spacedBy-0680j_4", 14f), Alignment.Companion.getCenterHorizontally(), composer, 54);
            int iA2 = composer.getCompoundKeyHash();
            CompositionLocalMap composeSlotTableP2 = composer.getCurrentCompositionLocalMap();
            Modifier composeCallbackD2 = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, rowScopeA, ComposeUiNode.Companion.getSetMeasurePolicy());
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, composeSlotTableP2, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), iA2)) {
                composer.updateRememberedValue(iA2);
                composer.apply(iA2, composeSetter);
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, composeCallbackD2, ComposeUiNode.Companion.getSetModifier());
            long j2 = colorScheme.champagne;
            KotlinMangledCalls.call(ProgressIndicatorKt.class, "CircularProgressIndicator-LxG7B9w", null, colorScheme.textSecondary, 0.0f, j2, 0, composer, 0, 21);
            String strZ = StringResources_androidKt.stringResource(2131624205, composer, 0);
            TextStyle textStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyMedium();
            KotlinMangledCalls.call(TextKt.class, "Text--4IGK_g", strZ, null, colorScheme.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65530);
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScopeV = composer.endRestartGroup();
        if (recomposeScopeV != null) {
            recomposeScopeV.updateScope(new ScreenActionLambda(i, 6));
        }
    }

    /**
     * Full payment screen. It stacks the info card, the method badges and the web view, and
     * overlays the bar and the action panel on the web view while their flags are set. The slots
     * are `str`, `onClose`, `onPaymentSucceeded`, `onPaymentFailed`, `onOpenExternalUrl` and the
     * modifier.
     */
    public static final void paymentScreen(final String str, final Function0 invokable, final Function0 invokable2, final Function0 invokable3, final Function1 clickCallback, final Modifier composeCallback, Composer composer, final int i) {
        Intrinsics.checkNotNullParameter(invokable, "onClose");
        Intrinsics.checkNotNullParameter(invokable2, "onPaymentSucceeded");
        Intrinsics.checkNotNullParameter(invokable3, "onPaymentFailed");
        Intrinsics.checkNotNullParameter(clickCallback, "onOpenExternalUrl");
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
            Object composerSentinelC = Composer.Companion.getEmpty();
            SnapshotMutationPolicy composerSentinel = SnapshotStateKt.structuralEqualityPolicy();
            if (zQ || objF == composerSentinelC) {
                // This flag starts true and controls whether `header` is drawn over the web view.
                objF = SnapshotStateKt.mutableStateOf(Boolean.TRUE, composerSentinel);
                composer.updateRememberedValue(objF);
            }
            final MutableState snapshotMutableStateStateFactory = (MutableState) objF;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1948454652);
            boolean zQ2 = (iH & 14) == 4;
            Object objF2 = composer.rememberedValue();
            if (zQ2 || objF2 == composerSentinelC) {
                // This flag starts false and controls whether `paymentActions` is shown.
                objF2 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, composerSentinel);
                composer.updateRememberedValue(objF2);
            }
            final MutableState snapshotMutableStateStateFactory2 = (MutableState) objF2;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1948452384);
            boolean zQ3 = (iH & 14) == 4;
            Object objF3 = composer.rememberedValue();
            if (zQ3 || objF3 == composerSentinelC) {
                // Int state passed to `paymentWebView` as `i`. A change to it rebuilds that
                // function's `ExpiryStatus` callback.
                objF3 = SnapshotStateKt.mutableStateOf(0, composerSentinel);
                composer.updateRememberedValue(objF3);
            }
            final MutableState snapshotMutableStateStateFactory3 = (MutableState) objF3;
            composer.endReplaceGroup();
            // `iH & 112` is slot 1 (`onClose`), the same slot `invokable` takes in the callee.
            BackHandlerKt.BackHandler(false, invokable, composer, iH & 112, 1);
            Modifier fillElement = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            Modifier composeCallbackE = composeCallback.then(fillElement);
            final long jA = colorScheme.background;
            long jD = ColorKt.Color(4278651405L);
            final long jA2 = colorScheme.surface;
            List listN0 = CollectionsKt.listOf(new Color[]{(Color) KotlinMangledCalls.call(Color.class, "box-impl", jA), (Color) KotlinMangledCalls.call(Color.class, "box-impl", jD), (Color) KotlinMangledCalls.call(Color.class, "box-impl", KotlinMangledCalls.call(Color.class, "copy-wmQWz5c$default", jA2, 0.96f, 0f, 0f, 0f, 14, null))});
            // The gradient runs from (0, 0) to an infinite y, so it spans the full height whatever
            // the measured size.
            long jG = OffsetKt.Offset(0.0f, Float.POSITIVE_INFINITY);
            Modifier composeCallbackH = (Modifier) KotlinMangledCalls.call(PaddingKt.class, "padding-VpY3zN4", WindowInsetsPadding_androidKt.systemBarsPadding(BackgroundKt.background(composeCallbackE, (Brush) KotlinMangledCalls.call(Brush.Companion.class, "linearGradient-mHitzGk$default", Brush.Companion, listN0, OffsetKt.Offset(0.0f, 0.0f), jG, 0, 0, null), RectangleShapeKt.getRectangleShape(), 1.0f)), 10f, 8f);
            MeasurePolicy boxMeasurePolicyE = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int iA = composer.getCompoundKeyHash();
            CompositionLocalMap composeSlotTableP = composer.getCurrentCompositionLocalMap();
            Modifier composeCallbackD = ComposedModifierKt.materializeModifier(composer, composeCallbackH);
            Function0<ComposeUiNode> composeNodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, boxMeasurePolicyE, ComposeUiNode.Companion.getSetMeasurePolicy());
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, composeSlotTableP, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2<ComposeUiNode, Integer, Unit> composeSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), iA)) {
                composer.updateRememberedValue(iA);
                composer.apply(iA, composeSetter);
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, composeCallbackD, ComposeUiNode.Companion.getSetModifier());
            MeasurePolicy rowScopeA = ColumnKt.columnMeasurePolicy((Arrangement.HorizontalOrVertical) KotlinMangledCalls.call(Arrangement.class, "spacedBy-0680j_4", 7f), Alignment.Companion.getStart(), composer, 6);
            int iA2 = composer.getCompoundKeyHash();
            CompositionLocalMap composeSlotTableP2 = composer.getCurrentCompositionLocalMap();
            Modifier composeCallbackD2 = ComposedModifierKt.materializeModifier(composer, fillElement);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, rowScopeA, ComposeUiNode.Companion.getSetMeasurePolicy());
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, composeSlotTableP2, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), iA2)) {
                composer.updateRememberedValue(iA2);
                composer.apply(iA2, composeSetter);
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, composeCallbackD2, ComposeUiNode.Companion.getSetModifier());
            // `(iH >> 3) & 14` moves slot 1 (`onClose`) into slot 0, the only parameter of
            // `paymentInfo`.
            paymentInfo(invokable, composer, (iH >> 3) & 14);
            // Passes 0 so that `paymentMethods` may skip; it has no inputs besides the force
            // value.
            paymentMethods(0, composer);
            // The web view container takes the remaining weight and full width. `gap` is used for
            // both clip and border.
            Modifier composeCallbackB = (Modifier) KotlinMangledCalls.call(BackgroundKt.class, "background-bw27NRU", ClipKt.clip(SizeKt.fillMaxWidth(ColumnScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true), 1.0f), gap), ColorKt.Color(4294440431L), RectangleShapeKt.getRectangleShape());
            Modifier composeCallbackD3 = (Modifier) KotlinMangledCalls.call(BorderKt.class, "border-xT4_qwU", composeCallbackB, 1f, KotlinMangledCalls.call(Color.class, "copy-wmQWz5c$default", colorScheme.textSecondary, 0.34f, 0f, 0f, 0f, 14, null), gap);
            MeasurePolicy boxMeasurePolicyE2 = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int iA3 = composer.getCompoundKeyHash();
            CompositionLocalMap composeSlotTableP3 = composer.getCurrentCompositionLocalMap();
            Modifier composeCallbackD4 = ComposedModifierKt.materializeModifier(composer, composeCallbackD3);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, boxMeasurePolicyE2, ComposeUiNode.Companion.getSetMeasurePolicy());
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, composeSlotTableP3, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), iA3)) {
                composer.updateRememberedValue(iA3);
                composer.apply(iA3, composeSetter);
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, composeCallbackD4, ComposeUiNode.Companion.getSetModifier());
            composer.startReplaceGroup(679635234);
            // Keyed on the state object's identity. That object only changes when `str` changes,
            // so the callbacks are normally built once.
            boolean zQ4 = composer.changed(snapshotMutableStateStateFactory);
            Object objF4 = composer.rememberedValue();
            if (zQ4 || objF4 == composerSentinelC) {
                objF4 = new InputTransformer(snapshotMutableStateStateFactory, 13);
                composer.updateRememberedValue(objF4);
            }
            Function1 clickCallback2 = (Function1) objF4;
            composer.endReplaceGroup();
            composer.startReplaceGroup(679637019);
            boolean zQ5 = composer.changed(snapshotMutableStateStateFactory) | composer.changed(snapshotMutableStateStateFactory2);
            Object objF5 = composer.rememberedValue();
            if (zQ5 || objF5 == composerSentinelC) {
                objF5 = new ThunkDispatcher(snapshotMutableStateStateFactory, 9, snapshotMutableStateStateFactory2);
                composer.updateRememberedValue(objF5);
            }
            Function0 thunkDispatcher = (Function0) objF5;
            composer.endReplaceGroup();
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
            composer.endReplaceGroup();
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
                Function0 invokable7 = (Function0) objF6;
                composer.endReplaceGroup();
                // `iH & 112` is slot 1 (`onClose`), which is also slot 1 (`invokable2`) in
                // `paymentActions`.
                paymentActions(invokable7, invokable, composer, iH & 112);
            }
            // Closes the replace group, then the three open nodes from innermost outward: the web
            // view box, the column, and the outer box.
            composer.endReplaceGroup();
            composer.endNode();
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScopeV = composer.endRestartGroup();
        if (recomposeScopeV != null) {
            recomposeScopeV.updateScope(new ConnectionAction(str, invokable, invokable2, invokable3, clickCallback, composeCallback, i));
        }
    }

    /**
     * Top card with the logo, two text resources and a notice. Tapping the notice runs
     * `invokable`.
     */
    public static final void paymentInfo(final Function0 invokable, Composer composer, final int i) {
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
            RoundedCornerShape cornerShapeA = (RoundedCornerShape) KotlinMangledCalls.call(RoundedCornerShapeKt.class, "RoundedCornerShape-0680j_4", 18f);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier composeCallbackT = ClipKt.clip(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), cornerShapeA);
            List listN0 = CollectionsKt.listOf(new Color[]{(Color) KotlinMangledCalls.call(Color.class, "box-impl", ColorKt.Color(4279375133L)), (Color) KotlinMangledCalls.call(Color.class, "box-impl", colorScheme.surfaceElevated), (Color) KotlinMangledCalls.call(Color.class, "box-impl", ColorKt.Color(4280296496L))});
            // One value, 10, serves as both the card's vertical padding and the spacing in the
            // inner row.
            float f1 = 10;
            Modifier composeCallbackH = (Modifier) KotlinMangledCalls.call(PaddingKt.class, "padding-VpY3zN4", KotlinMangledCalls.call(BorderKt.class, "border-xT4_qwU", BackgroundKt.background(composeCallbackT, (Brush) KotlinMangledCalls.call(Brush.Companion.class, "linearGradient-mHitzGk$default", Brush.Companion, listN0, 0L, 0L, 0, 14, null), RectangleShapeKt.getRectangleShape(), 1.0f), 1f, KotlinMangledCalls.call(Color.class, "copy-wmQWz5c$default", colorScheme.champagne, 0.82f, 0f, 0f, 0f, 14, null), cornerShapeA), 12f, f1);
            MeasurePolicy columnMeasurePolicyA = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), Alignment.Companion.getCenterVertically(), composer, 54);
            int iA = composer.getCompoundKeyHash();
            CompositionLocalMap composeSlotTableP = composer.getCurrentCompositionLocalMap();
            Modifier composeCallbackD = ComposedModifierKt.materializeModifier(composer, composeCallbackH);
            Function0<ComposeUiNode> composeNodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, columnMeasurePolicyA, ComposeUiNode.Companion.getSetMeasurePolicy());
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, composeSlotTableP, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2<ComposeUiNode, Integer, Unit> composeSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), iA)) {
                composer.updateRememberedValue(iA);
                composer.apply(iA, composeSetter);
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, composeCallbackD, ComposeUiNode.Companion.getSetModifier());
            Modifier composeCallbackW = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true);
            MeasurePolicy columnMeasurePolicyA2 = RowKt.rowMeasurePolicy((Arrangement.HorizontalOrVertical) KotlinMangledCalls.call(Arrangement.class, "spacedBy-0680j_4", f1), Alignment.Companion.getCenterVertically(), composer, 54);
            int iA2 = composer.getCompoundKeyHash();
            CompositionLocalMap composeSlotTableP2 = composer.getCurrentCompositionLocalMap();
            Modifier composeCallbackD2 = ComposedModifierKt.materializeModifier(composer, composeCallbackW);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, columnMeasurePolicyA2, ComposeUiNode.Companion.getSetMeasurePolicy());
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, composeSlotTableP2, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), iA2)) {
                composer.updateRememberedValue(iA2);
                composer.apply(iA2, composeSetter);
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, composeCallbackD2, ComposeUiNode.Companion.getSetModifier());
            CanvasMath.drawContent((Modifier) KotlinMangledCalls.call(SizeKt.class, "size-3ABfNKs", modifierCompanion, 42f), false, composer, 6, 2);
            Modifier composeCallbackW2 = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true);
            MeasurePolicy rowScopeA = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int iA3 = composer.getCompoundKeyHash();
            CompositionLocalMap composeSlotTableP3 = composer.getCurrentCompositionLocalMap();
            Modifier composeCallbackD3 = ComposedModifierKt.materializeModifier(composer, composeCallbackW2);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, rowScopeA, ComposeUiNode.Companion.getSetMeasurePolicy());
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, composeSlotTableP3, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), iA3)) {
                composer.updateRememberedValue(iA3);
                composer.apply(iA3, composeSetter);
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, composeCallbackD3, ComposeUiNode.Companion.getSetModifier());
            String strZ = StringResources_androidKt.stringResource(2131624210, composer, 0);
            TextStyle textStyle = (TextStyle) KotlinMangledCalls.call(TextStyle.class, "copy-p1EtxEg$default", ((Typography) composer.consume(TypographyKt.getLocalTypography())).getTitleMedium(), 0L, TextUnitKt.getSp(19), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(23), null, null, null, 0, 0, null, 16646141, null);
            // Both texts wrap to at most 2 lines and use fixed sizes and line heights of 19/23 and
            // 15/19.
            KotlinMangledCalls.call(TextKt.class, "Text--4IGK_g", strZ, null, colorScheme.textPrimary, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 2, false, 1, 0, null, textStyle, composer, 196608, 3120, 55258);
            String strZ2 = StringResources_androidKt.stringResource(2131624206, composer, 0);
            TextStyle textStyle2 = (TextStyle) KotlinMangledCalls.call(TextStyle.class, "copy-p1EtxEg$default", ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyMedium(), 0L, TextUnitKt.getSp(15), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(19), null, null, null, 0, 0, null, 16646141, null);
            KotlinMangledCalls.call(TextKt.class, "Text--4IGK_g", strZ2, null, colorScheme.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, textStyle2, composer, 0, 3120, 55290);
            // Closes the text column, then the logo row. The outer row stays open for the
            // notice.
            composer.endNode();
            composer.endNode();
            String strZ3 = StringResources_androidKt.stringResource(2131624202, composer, 0);
            // `(i2 << 3) & 112` moves slot 0 (`invokable`) into slot 1, which is where `notice`
            // takes its callback.
            notice(strZ3, invokable, composer, (i2 << 3) & 112);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScopeV = composer.endRestartGroup();
        if (recomposeScopeV != null) {
            recomposeScopeV.updateScope(new BellIconContent(i, 1, invokable));
        }
    }

    /**
     * Panel shown over the web view: a title, a body text and two equal-width buttons. The
     * secondary button runs `invokable2` and the primary button runs `invokable`.
     */
    public static final void paymentActions(final Function0 invokable, final Function0 invokable2, Composer composer, final int i) {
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
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // Full-size, 94% opaque surface with 22 units of padding, so the web view under it
            // shows only faintly.
            Modifier composeCallbackG = (Modifier) KotlinMangledCalls.call(PaddingKt.class, "padding-3ABfNKs", KotlinMangledCalls.call(BackgroundKt.class, "background-bw27NRU", SizeKt.fillMaxSize(Modifier.Companion, 1.0f), KotlinMangledCalls.call(Color.class, "copy-wmQWz5c$default", colorScheme.surface, 0.94f, 0f, 0f, 0f, 14, null), RectangleShapeKt.getRectangleShape()), 22f);
            MeasurePolicy boxMeasurePolicyE = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int iA = composer.getCompoundKeyHash();
            CompositionLocalMap composeSlotTableP = composer.getCurrentCompositionLocalMap();
            Modifier composeCallbackD = ComposedModifierKt.materializeModifier(composer, composeCallbackG);
            Function0<ComposeUiNode> composeNodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, boxMeasurePolicyE, ComposeUiNode.Companion.getSetMeasurePolicy());
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, composeSlotTableP, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2<ComposeUiNode, Integer, Unit> composeSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), iA)) {
                composer.updateRememberedValue(iA);
                composer.apply(iA, composeSetter);
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, composeCallbackD, ComposeUiNode.Companion.getSetModifier());
            MeasurePolicy rowScopeA = ColumnKt.columnMeasurePolicy((Arrangement.HorizontalOrVertical) KotlinMangledCalls.call(Arrangement.class, "spacedBy-0680j_4", 14f), Alignment.Companion.getCenterHorizontally(), composer, 54);
            int iA2 = composer.getCompoundKeyHash();
            CompositionLocalMap composeSlotTableP2 = composer.getCurrentCompositionLocalMap();
            Modifier composeCallbackD2 = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, rowScopeA, ComposeUiNode.Companion.getSetMeasurePolicy());
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, composeSlotTableP2, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), iA2)) {
                composer.updateRememberedValue(iA2);
                composer.apply(iA2, composeSetter);
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, composeCallbackD2, ComposeUiNode.Companion.getSetModifier());
            String strZ = StringResources_androidKt.stringResource(2131624203, composer, 0);
            TextStyle textStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getTitleLarge();
            TextAlign textIndentSpec = (TextAlign) KotlinMangledCalls.call(TextAlign.class, "box-impl", 3);
            KotlinMangledCalls.call(TextKt.class, "Text--4IGK_g", strZ, null, colorScheme.textPrimary, 0L, null, null, null, 0L, null, textIndentSpec, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65018);
            String strZ2 = StringResources_androidKt.stringResource(2131624204, composer, 0);
            TextStyle textStyle2 = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyMedium();
            TextAlign textIndentSpec2 = (TextAlign) KotlinMangledCalls.call(TextAlign.class, "box-impl", 3);
            KotlinMangledCalls.call(TextKt.class, "Text--4IGK_g", strZ2, null, colorScheme.textSecondary, 0L, null, null, null, 0L, null, textIndentSpec2, 0L, 0, false, 0, 0, null, textStyle2, composer, 0, 0, 65018);
            Modifier composeCallbackB = SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
            MeasurePolicy columnMeasurePolicyA = RowKt.rowMeasurePolicy((Arrangement.HorizontalOrVertical) KotlinMangledCalls.call(Arrangement.class, "spacedBy-0680j_4", 10f), Alignment.Companion.getTop(), composer, 6);
            int iA3 = composer.getCompoundKeyHash();
            CompositionLocalMap composeSlotTableP3 = composer.getCurrentCompositionLocalMap();
            Modifier composeCallbackD3 = ComposedModifierKt.materializeModifier(composer, composeCallbackB);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, columnMeasurePolicyA, ComposeUiNode.Companion.getSetMeasurePolicy());
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, composeSlotTableP3, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), iA3)) {
                composer.updateRememberedValue(iA3);
                composer.apply(iA3, composeSetter);
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, composeCallbackD3, ComposeUiNode.Companion.getSetModifier());
            Modifier composeCallbackW = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true);
            // `(i3 & 112)` passes slot 1 (`invokable2`) straight through. 24576 = 8192+16384 marks
            // slot 4, the constant `ButtonStyle.Secondary`, as static.
            ButtonComposable.Button(StringResources_androidKt.stringResource(2131624202, composer, 0), invokable2, composeCallbackW, false, ButtonStyle.Secondary, composer, (i3 & 112) | 24576, 8);
            Modifier composeCallbackW2 = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true);
            // `(i3 << 3) & 112` moves slot 0 (`invokable`) to the button's slot 1.
            ButtonComposable.Button(StringResources_androidKt.stringResource(2131624207, composer, 0), invokable, composeCallbackW2, false, null, composer, (i3 << 3) & 112, 24);
            // Closes the button row, then the column, then the box.
            composer.endNode();
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScopeV = composer.endRestartGroup();
        if (recomposeScopeV != null) {
            recomposeScopeV.updateScope(new PairComposable(invokable, invokable2, i, 1));
        }
    }

    /**
     * Row of three badges. `i` is a force mask as in `header`.
     */
    public static final void paymentMethods(int i, Composer composer) {
        composer.startRestartGroup(1198677625);
        if (i != 0 || !composer.getSkipping()) {
            Modifier composeCallbackB = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            MeasurePolicy columnMeasurePolicyA = RowKt.rowMeasurePolicy((Arrangement.HorizontalOrVertical) KotlinMangledCalls.call(Arrangement.class, "spacedBy-0680j_4", 6f), Alignment.Companion.getCenterVertically(), composer, 54);
            int iA = composer.getCompoundKeyHash();
            CompositionLocalMap composeSlotTableP = composer.getCurrentCompositionLocalMap();
            Modifier composeCallbackD = ComposedModifierKt.materializeModifier(composer, composeCallbackB);
            Function0<ComposeUiNode> composeNodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, columnMeasurePolicyA, ComposeUiNode.Companion.getSetMeasurePolicy());
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, composeSlotTableP, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2<ComposeUiNode, Integer, Unit> composeSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), iA)) {
                composer.updateRememberedValue(iA);
                composer.apply(iA, composeSetter);
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, composeCallbackD, ComposeUiNode.Companion.getSetModifier());
            // 6 marks the literal text as static. The last argument 2 sets the default bit for the
            // modifier, so `methodBadge` substitutes its own.
            methodBadge("SSL", null, composer, 6, 2);
            methodBadge("Freekassa", null, composer, 6, 2);
            Modifier composeCallbackW = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true);
            // A weighted modifier is passed explicitly, so the default mask is 0 and both slots
            // are compared.
            methodBadge(StringResources_androidKt.stringResource(2131624211, composer, 0), composeCallbackW, composer, 0, 0);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScopeV = composer.endRestartGroup();
        if (recomposeScopeV != null) {
            recomposeScopeV.updateScope(new ScreenActionLambda(i, 5));
        }
    }

    /**
     * Small bordered label. `i2` is a default mask: bit value 2 means `composeCallback` was
     * omitted.
     */
    public static final void methodBadge(final String text, Modifier composeCallback, Composer composer, int i, int i2) {
        composer.startRestartGroup(1813441929);
        int i3;
        if ((i & 6) == 0) {
            i3 = (composer.changed(text) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        int i4 = i2 & 2;
        Modifier composeCallback2;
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
                composeCallback2 = Modifier.Companion;
            }
            ColorScheme colorScheme = (ColorScheme) composer.consume(ThemedScreen.LocalTextStyle);
            float f1 = 12;
            Modifier composeCallbackH = (Modifier) KotlinMangledCalls.call(PaddingKt.class, "padding-VpY3zN4", KotlinMangledCalls.call(BorderKt.class, "border-xT4_qwU", KotlinMangledCalls.call(BackgroundKt.class, "background-bw27NRU", ClipKt.clip(composeCallback2, (RoundedCornerShape) KotlinMangledCalls.call(RoundedCornerShapeKt.class, "RoundedCornerShape-0680j_4", f1)), KotlinMangledCalls.call(Color.class, "copy-wmQWz5c$default", colorScheme.surface, 0.84f, 0f, 0f, 0f, 14, null), RectangleShapeKt.getRectangleShape()), 1f, KotlinMangledCalls.call(Color.class, "copy-wmQWz5c$default", colorScheme.champagne, 0.72f, 0f, 0f, 0f, 14, null), (RoundedCornerShape) KotlinMangledCalls.call(RoundedCornerShapeKt.class, "RoundedCornerShape-0680j_4", f1)), 11f, 7f);
            MeasurePolicy boxMeasurePolicyE = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int iA = composer.getCompoundKeyHash();
            CompositionLocalMap composeSlotTableP = composer.getCurrentCompositionLocalMap();
            Modifier composeCallbackD = ComposedModifierKt.materializeModifier(composer, composeCallbackH);
            Function0<ComposeUiNode> composeNodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, boxMeasurePolicyE, ComposeUiNode.Companion.getSetMeasurePolicy());
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, composeSlotTableP, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2<ComposeUiNode, Integer, Unit> composeSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), iA)) {
                composer.updateRememberedValue(iA);
                composer.apply(iA, composeSetter);
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, composeCallbackD, ComposeUiNode.Companion.getSetModifier());
            TextStyle textStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyMedium();
            TextAlign textIndentSpec = (TextAlign) KotlinMangledCalls.call(TextAlign.class, "box-impl", 3);
            KotlinMangledCalls.call(TextKt.class, "Text--4IGK_g", text, null, colorScheme.textSecondary, 0L, null, null, null, 0L, null, textIndentSpec, 0L, 0, false, 1, 0, null, textStyle, composer, i3 & 14, 3072, 56826);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScopeV = composer.endRestartGroup();
        if (recomposeScopeV != null) {
            // The restart block passes the original `i2` along, so the default modifier is applied
            // again on restart rather than taking the resolved value as explicit.
            recomposeScopeV.updateScope(new PaymentScreenOverlay(text, composeCallback2, i, i2));
        }
    }
}
