/*
 * Draws a checkout screen with Jetpack Compose: a header card, a row of badges, and an Android
 * view hosted through AndroidView and driven by a url, with a loading overlay and an error panel
 * (retry and close) laid over that view. paymentScreen owns three snapshot states: a loading flag,
 * an error flag and an int tag. It resets all three when url changes and turns them into callbacks
 * for paymentWebView and paymentActions. paymentWebView wraps url and the callbacks in one
 * remembered holder and derives the dispose effect, view factory and update callback from it. Each
 * composable here builds a change mask for its parameters, then either skips or emits layout nodes
 * in strict start/end order, and finally registers a restart object built from its arguments.
 */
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

import ru.fennevo.vpn.R;

/**
 * Holds only static composables and one shared shape. Because the class is abstract it cannot be
 * instantiated, so every member is reached through the class.
 */
public abstract class PaymentScreens {
    /**
     * A corner shape of radius 12, created once when the class is initialized. paymentScreen uses
     * this same instance for both the clip and the border of the view container, so the two follow
     * one outline.
     */
    public static final RoundedCornerShape webViewShape = (RoundedCornerShape) KotlinMangledCalls.call(RoundedCornerShapeKt.class, "RoundedCornerShape-0680j_4", 12f);

    /**
     * Hosts the payment web view. `changed` is the caller's change mask. Each parameter owns a 3-bit
     * slot starting at bit 1: 2/16/128… mean "same", 4/32/256… mean "different", and a zero slot
     * means the caller did not know, so the value is compared here.
     */
    public static final void paymentWebView(final String url, final Function1 onLoadingChanged, final Function0 onLoadFailed, final Function0 onPaymentSucceeded, final Function0 onPaymentFailed, final Function1 onOpenExternalUrl, final int tag, final Modifier modifier, Composer composer, final int changed) {
        // The key identifies this group in the slot table. The endRestartGroup call at the end
        // must run on both the compose path and the skip path, so an early return added inside
        // would leave the groups unbalanced.
        composer.startRestartGroup(1295157083);
        int dirty;
        // Slot 0 (mask 6) is `url`. An unknown state is resolved with `changed`. The callbacks
        // below use `changedInstance` and the int uses `changed(int)`.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(url) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // changedInstance compares by reference, so a new lambda instance counts as "different"
        // even if it behaves the same as the old one.
        if ((changed & 48) == 0) {
            dirty |= composer.changedInstance(onLoadingChanged) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changedInstance(onLoadFailed) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changedInstance(onPaymentSucceeded) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.changedInstance(onPaymentFailed) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            dirty |= composer.changedInstance(onOpenExternalUrl) ? 131072 : 65536;
        }
        if ((changed & 1572864) == 0) {
            // An int is compared by value, so passing the same tag again reads as "same".
            dirty |= composer.changed(tag) ? 1048576 : 524288;
        }
        if ((changed & 12582912) == 0) {
            dirty |= composer.changed(modifier) ? 8388608 : 4194304;
        }
        // 4793491 is the force bit (1) plus the "same" bit of each of the eight slots:
        // 2+16+128+1024+8192+65536+524288+4194304 = 4793490. Skipping is allowed only when all
        // eight read "same" and force is clear. For example, a new onLoadFailed puts 256 in slot
        // 2, so bit 128 is missing, the test no longer equals 4793490, and the body recomposes.
        if ((4793491 & dirty) != 4793490 || !composer.getSkipping()) {
            composer.startReplaceGroup(1848295949);
            // `(dirty & 14) == 4` means `url` was reported "different". Only then, or on first
            // composition, is a new holder built. Callbacks passed on later compositions do not
            // reach an existing holder.
            boolean urlChanged = (dirty & 14) == 4;
            // rememberedValue reads the next slot of this replace group. On first composition it
            // returns the Empty sentinel, which is why that case also builds a holder.
            Object holderValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (urlChanged || holderValue == empty) {
                holderValue = new PaymentWebViewHolder(url, onLoadingChanged, onLoadFailed, onPaymentSucceeded, onPaymentFailed, onOpenExternalUrl);
                // Storing the holder makes the same instance come back on later compositions until
                // url changes. The three groups below compare against this instance.
                composer.updateRememberedValue(holderValue);
            }
            final PaymentWebViewHolder holder = (PaymentWebViewHolder) holderValue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1848307827);
            // changedInstance compares the holder by reference with what this group stored last
            // time, and records the new one. It occupies its own slot ahead of rememberedValue, so
            // swapping the two calls would read the wrong slot.
            boolean disposeStale = composer.changedInstance(holder);
            Object disposeValue = composer.rememberedValue();
            if (disposeStale || disposeValue == empty) {
                // This is the same class as the view factory below, differing only in its second
                // argument. This instance is the body handed to DisposableEffect.
                disposeValue = new WebViewFactory(holder, 0);
                composer.updateRememberedValue(disposeValue);
            }
            Function1 disposeEffect = (Function1) disposeValue;
            composer.endReplaceGroup();
            // Keyed on the holder. When `url` produces a new holder, this effect is disposed and
            // started again for it.
            EffectsKt.DisposableEffect(holder, disposeEffect, composer, 0);
            composer.startReplaceGroup(1848312052);
            boolean factoryStale = composer.changedInstance(holder);
            Object factoryValue = composer.rememberedValue();
            if (factoryStale || factoryValue == empty) {
                // Rebuilt only when the holder changes, so the factory handed to AndroidView keeps
                // its identity across recompositions that leave url unchanged.
                factoryValue = new WebViewFactory(holder, 1);
                composer.updateRememberedValue(factoryValue);
            }
            Function1 factory = (Function1) factoryValue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1848314839);
            // 3670016 is slot 6 (bits 19–21), which holds `tag`. Equality with 1048576 means `tag`
            // changed. So this callback is rebuilt when either the holder or `tag` changes.
            boolean updateStale = composer.changedInstance(holder) | ((dirty & 3670016) == 1048576);
            Object updateValue = composer.rememberedValue();
            if (updateStale || updateValue == empty) {
                // This update callback captures both the holder and the current tag. A new tag
                // from paymentScreen therefore yields a new instance for AndroidView even when url
                // stays the same.
                updateValue = new UrlLoader(holder, tag);
                composer.updateRememberedValue(updateValue);
            }
            Function1 update = (Function1) updateValue;
            composer.endReplaceGroup();
            // `(dirty >> 18) & 112` moves slot 7 (`modifier`, bits 22–24) down to slot 1 (bits
            // 4–6). That is the slot of the second argument, so its change state is forwarded.
            AndroidView_androidKt.AndroidView(factory, modifier, update, composer, (dirty >> 18) & 112, 0);
        } else {
            // Skipping leaves the previously emitted view and every remembered value in place;
            // none of the callbacks above is rebuilt.
            composer.skipToGroupEnd();
        }
        // The restart block receives the original `changed`, not `dirty`. A restarted call therefore
        // re-derives the mask instead of trusting stale "same" bits.
        ScopeUpdateScope scope = composer.endRestartGroup();
        // endRestartGroup returns null when there is no restart scope to update, and then nothing
        // is registered.
        if (scope != null) {
            scope.updateScope(new PaymentWebViewRestart(url, onLoadingChanged, onLoadFailed, onPaymentSucceeded, onPaymentFailed, onOpenExternalUrl, tag, modifier, changed));
        }
    }

    /**
     * Tappable notice pill. It shows `text` on one line in a rounded box; tapping runs
     * `onClick`.
     */
    public static final void notice(final String text, final Function0 onClick, Composer composer, final int changed) {
        // This group has its own key, and its masks cover two slots: text (mask 6) and onClick
        // (mask 48).
        composer.startRestartGroup(-783795225);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changedInstance(onClick) ? 32 : 16;
        }
        // 19 is the force bit plus the "same" bits of slots 0 and 1 (1+2+16). Skipping needs the
        // masked value to equal 18, so a changed text, a changed callback or a force bit composes
        // the body.
        if ((dirty & 19) != 18 || !composer.getSkipping()) {
            ColorScheme colorScheme = (ColorScheme) composer.consume(ThemedScreen.LocalColors);
            // Radius-15 shape, used for the clip and as the shape of both background and border so
            // all three share one outline.
            RoundedCornerShape shape = (RoundedCornerShape) KotlinMangledCalls.call(RoundedCornerShapeKt.class, "RoundedCornerShape-0680j_4", 15f);
            // Read the chain from the innermost call out: clip to the shape, fill with a fixed
            // color at alpha 0.92, draw a 1-wide border in champagne at alpha 0.72, make the pill
            // clickable, then pad 14 horizontally and 10 vertically. Padding comes last, so it
            // lies inside the clickable area and the whole pill takes taps. In each color copy,
            // mask 14 = 2+4+8 keeps red, green and blue and changes only alpha. In the clickable
            // call, mask 7 gives the three arguments before onClick their defaults.
            Modifier pillModifier = (Modifier) KotlinMangledCalls.call(PaddingKt.class, "padding-VpY3zN4", KotlinMangledCalls.call(ClickableKt.class, "clickable-XHw0xAI$default", KotlinMangledCalls.call(BorderKt.class, "border-xT4_qwU", KotlinMangledCalls.call(BackgroundKt.class, "background-bw27NRU", ClipKt.clip(Modifier.Companion, shape), KotlinMangledCalls.call(Color.class, "copy-wmQWz5c$default", ColorKt.Color(4280493875L), 0.92f, 0f, 0f, 0f, 14, null), shape), 1f, KotlinMangledCalls.call(Color.class, "copy-wmQWz5c$default", colorScheme.champagne, 0.72f, 0f, 0f, 0f, 14, null), shape), false, null, null, onClick, 7, null), 14f, 10f);
            // The box policy centers its child, and propagateMinConstraints is false, so the text
            // is measured at its own size.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            // The compound key hash identifies this position in the composition. It is written to
            // the node below only when it differs from the remembered one.
            int compositeKey = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            // materializeModifier resolves composed modifiers against this composer. It must run
            // here, during composition and before the node is updated with the result.
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, pillModifier);
            Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Creates the layout node on first composition and reuses the existing one afterwards.
            // Every `startReusableNode` must be closed by `endNode()`, as at the end of this
            // block.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // Node properties are written in a fixed order: measure policy, resolved composition
            // locals, key hash, then modifier.
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, boxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2<ComposeUiNode, Integer, Unit> setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is applied only on insert or when it differs from the remembered value,
            // so the node is not touched on every recomposition. The remembered copy takes a slot
            // just like any other remembered value.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                composer.updateRememberedValue(compositeKey);
                composer.apply(compositeKey, setKeyHash);
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, materialized, ComposeUiNode.Companion.getSetModifier());
            // Mask 16777213 is all 24 bits except bit 1 (16777215 − 2). Only the second argument,
            // a 15 sp font size, overrides labelLarge; every other field keeps the theme's value.
            TextStyle textStyle = (TextStyle) KotlinMangledCalls.call(TextStyle.class, "copy-p1EtxEg$default", ((Typography) composer.consume(TypographyKt.getLocalTypography())).getLabelLarge(), 0L, TextUnitKt.getSp(15), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777213, null);
            FontWeight fontWeight = FontWeight.Companion.getSemiBold();
            // In the Text call below, default mask 56794 clears bits 0, 2, 5, 9 and 13 (65535 −
            // 56794 = 8741 = 8192+512+32+4+1). So text, color, fontWeight, textAlign and a
            // one-line maximum are supplied, along with the style in bit 16, which lies above the
            // mask. softWrap and the rest take their defaults.
            TextAlign textAlign = (TextAlign) KotlinMangledCalls.call(TextAlign.class, "box-impl", 3);
            // `(dirty & 14)` passes on the change state of `text`. 196608 = 65536+131072 marks slot
            // 5, the constant `fontWeight`, as static so it is never compared.
            KotlinMangledCalls.call(TextKt.class, "Text--4IGK_g", text, null, colorScheme.textPrimary, 0L, null, fontWeight, null, 0L, null, textAlign, 0L, 0, false, 1, 0, null, textStyle, composer, (dirty & 14) | 196608, 3072, 56794);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart object is built from text, onClick and the original changed, plus the
            // number 8 exactly as written.
            scope.updateScope(new SupportSectionContent(text, onClick, changed, 8));
        }
    }

    /**
     * Loading overlay on the web view: a progress indicator and a text resource. `changed` is a force mask: callers pass
     * 0, and any nonzero value disables skipping.
     */
    public static final void loadingOverlay(int changed, Composer composer) {
        // With no parameters to compare there is no dirty mask; skipping depends only on changed
        // and on whether the composer is skipping.
        composer.startRestartGroup(-1368932029);
        if (changed != 0 || !composer.getSkipping()) {
            ColorScheme colorScheme = (ColorScheme) composer.consume(ThemedScreen.LocalColors);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // Fills the whole area the parent gives it with the theme surface at alpha 0.82, so
            // whatever lies beneath stays faintly visible.
            Modifier overlayModifier = (Modifier) KotlinMangledCalls.call(BackgroundKt.class, "background-bw27NRU", SizeKt.fillMaxSize(Modifier.Companion, 1.0f), KotlinMangledCalls.call(Color.class, "copy-wmQWz5c$default", colorScheme.surface, 0.82f, 0f, 0f, 0f, 14, null), RectangleShapeKt.getRectangleShape());
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int compositeKey = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, overlayModifier);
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
            // Nested column node. The two `endNode()` calls at the end close this column first, then the
            // outer box. They must stay in that order.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy((Arrangement.HorizontalOrVertical) KotlinMangledCalls.call(Arrangement.class, "spacedBy-0680j_4", 14f), Alignment.Companion.getCenterHorizontally(), composer, 54);
            int columnKey = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            // The column gets the bare Modifier companion. The box policy above centers it, and
            // its children set its size, spaced 14 apart.
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, columnLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKey)) {
                composer.updateRememberedValue(columnKey);
                composer.apply(columnKey, setKeyHash);
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, columnMaterialized, ComposeUiNode.Companion.getSetModifier());
            long trackColor = colorScheme.champagne;
            // Default mask 21 = 1+4+16 leaves the modifier, stroke width and stroke cap at their
            // defaults; the supplied values are color textSecondary and track color champagne.
            KotlinMangledCalls.call(ProgressIndicatorKt.class, "CircularProgressIndicator-LxG7B9w", null, colorScheme.textSecondary, 0.0f, trackColor, 0, composer, 0, 21);
            // stringResource reads the current configuration during composition, so the text
            // follows a locale change on the next recomposition.
            String loadingText = StringResources_androidKt.stringResource(R.string.checkout_loading, composer, 0);
            TextStyle textStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyMedium();
            // Default mask 65530 = 65535 − 5 clears bits 0 and 2, and bit 16 lies above the mask,
            // so only text, color and style are supplied.
            KotlinMangledCalls.call(TextKt.class, "Text--4IGK_g", loadingText, null, colorScheme.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65530);
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart object gets the same changed value. paymentMethods passes 5 where this
            // passes 6.
            scope.updateScope(new ScreenActionLambda(changed, 6));
        }
    }

    /**
     * Full payment screen. It stacks the info card, the method badges and the web view, and
     * overlays the loading overlay and the action panel on the web view while their flags are set. The slots
     * are `url`, `onClose`, `onPaymentSucceeded`, `onPaymentFailed`, `onOpenExternalUrl` and the
     * modifier.
     */
    public static final void paymentScreen(final String url, final Function0 onClose, final Function0 onPaymentSucceeded, final Function0 onPaymentFailed, final Function1 onOpenExternalUrl, final Modifier modifier, Composer composer, final int changed) {
        // Each callback is checked before the group starts, and a null one throws with the
        // parameter's name. url and modifier are not checked.
        Intrinsics.checkNotNullParameter(onClose, "onClose");
        Intrinsics.checkNotNullParameter(onPaymentSucceeded, "onPaymentSucceeded");
        Intrinsics.checkNotNullParameter(onPaymentFailed, "onPaymentFailed");
        Intrinsics.checkNotNullParameter(onOpenExternalUrl, "onOpenExternalUrl");
        composer.startRestartGroup(1207720774);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(url) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changedInstance(onClose) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changedInstance(onPaymentSucceeded) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changedInstance(onPaymentFailed) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.changedInstance(onOpenExternalUrl) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            dirty |= composer.changed(modifier) ? 131072 : 65536;
        }
        // 74899 is the force bit plus the "same" bits of the six slots (2+16+128+1024+8192+65536 =
        // 74898). For example, a new modifier from the caller puts 131072 in slot 5, bit 65536 is
        // missing, and the screen recomposes.
        if ((74899 & dirty) != 74898 || !composer.getSkipping()) {
            final ColorScheme colorScheme = (ColorScheme) composer.consume(ThemedScreen.LocalColors);
            composer.startReplaceGroup(-1948456861);
            // All three states are keyed on `url` being "different". A new `url` resets them to
            // true, false and 0; otherwise they persist across recompositions.
            boolean resetLoading = (dirty & 14) == 4;
            Object loadingValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // One structural-equality policy serves all three states, so writing a value equal to
            // the current one, such as true over true, does not trigger recomposition.
            SnapshotMutationPolicy structuralPolicy = SnapshotStateKt.structuralEqualityPolicy();
            if (resetLoading || loadingValue == empty) {
                // This flag starts true and controls whether `loadingOverlay` is drawn over the web view.
                loadingValue = SnapshotStateKt.mutableStateOf(Boolean.TRUE, structuralPolicy);
                composer.updateRememberedValue(loadingValue);
            }
            final MutableState loadingState = (MutableState) loadingValue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1948454652);
            // The error flag starts false; while it is true, paymentActions is drawn over the
            // view.
            boolean resetError = (dirty & 14) == 4;
            Object errorValue = composer.rememberedValue();
            if (resetError || errorValue == empty) {
                errorValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, structuralPolicy);
                composer.updateRememberedValue(errorValue);
            }
            final MutableState errorState = (MutableState) errorValue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1948452384);
            boolean resetTag = (dirty & 14) == 4;
            Object tagValue = composer.rememberedValue();
            if (resetTag || tagValue == empty) {
                // Int state passed to `paymentWebView` as `tag`. A change to it rebuilds that
                // function's `UrlLoader` callback.
                tagValue = SnapshotStateKt.mutableStateOf(0, structuralPolicy);
                composer.updateRememberedValue(tagValue);
            }
            // tagState is read during composition further down, so any write to it recomposes
            // paymentScreen and passes the new value to paymentWebView as tag.
            final MutableState tagState = (MutableState) tagValue;
            composer.endReplaceGroup();
            // `dirty & 112` is slot 1 (`onClose`), the same slot `onClose` takes in the callee.
            BackHandlerKt.BackHandler(false, onClose, composer, dirty & 112, 1);
            Modifier fillModifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            // The caller's modifier comes first and fillMaxSize is appended to it, so any sizing
            // the caller sets applies before the fill.
            Modifier screenModifier = modifier.then(fillModifier);
            final long backgroundColor = colorScheme.background;
            long middleColor = ColorKt.Color(4278651405L);
            final long surfaceColor = colorScheme.surface;
            // The background gradient has three stops: the theme background, a fixed color, and
            // the theme surface at alpha 0.96.
            List gradientColors = CollectionsKt.listOf(new Color[]{(Color) KotlinMangledCalls.call(Color.class, "box-impl", backgroundColor), (Color) KotlinMangledCalls.call(Color.class, "box-impl", middleColor), (Color) KotlinMangledCalls.call(Color.class, "box-impl", KotlinMangledCalls.call(Color.class, "copy-wmQWz5c$default", surfaceColor, 0.96f, 0f, 0f, 0f, 14, null))});
            // An end offset of (0, +infinity) makes the gradient run straight down from the top
            // edge over the full height of the drawn area.
            long gradientEnd = OffsetKt.Offset(0.0f, Float.POSITIVE_INFINITY);
            // The background is applied before systemBarsPadding, so the gradient also fills
            // behind the system bars. The content is inset by the bars, then padded 10
            // horizontally and 8 vertically.
            Modifier paddedModifier = (Modifier) KotlinMangledCalls.call(PaddingKt.class, "padding-VpY3zN4", WindowInsetsPadding_androidKt.systemBarsPadding(BackgroundKt.background(screenModifier, (Brush) KotlinMangledCalls.call(Brush.Companion.class, "linearGradient-mHitzGk$default", Brush.Companion, gradientColors, OffsetKt.Offset(0.0f, 0.0f), gradientEnd, 0, 0, null), RectangleShapeKt.getRectangleShape(), 1.0f)), 10f, 8f);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int compositeKey = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, paddedModifier);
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
            // A start-aligned column with spacing 7 fills the box and holds the card, the badges
            // and the view container in that order.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy((Arrangement.HorizontalOrVertical) KotlinMangledCalls.call(Arrangement.class, "spacedBy-0680j_4", 7f), Alignment.Companion.getStart(), composer, 6);
            int columnKey = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, fillModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, columnLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKey)) {
                composer.updateRememberedValue(columnKey);
                composer.apply(columnKey, setKeyHash);
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, columnMaterialized, ComposeUiNode.Companion.getSetModifier());
            // `(dirty >> 3) & 14` moves slot 1 (`onClose`) into slot 0, the only parameter of
            // `paymentInfo`.
            paymentInfo(onClose, composer, (dirty >> 3) & 14);
            // paymentMethods has no parameters, so passing 0 lets it skip whenever the composer
            // allows.
            paymentMethods(0, composer);
            // The web view container takes the remaining weight and full width. `webViewShape` is used for
            // both clip and border.
            Modifier webViewBackground = (Modifier) KotlinMangledCalls.call(BackgroundKt.class, "background-bw27NRU", ClipKt.clip(SizeKt.fillMaxWidth(ColumnScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true), 1.0f), webViewShape), ColorKt.Color(4294440431L), RectangleShapeKt.getRectangleShape());
            Modifier webViewModifier = (Modifier) KotlinMangledCalls.call(BorderKt.class, "border-xT4_qwU", webViewBackground, 1f, KotlinMangledCalls.call(Color.class, "copy-wmQWz5c$default", colorScheme.textSecondary, 0.34f, 0f, 0f, 0f, 14, null), webViewShape);
            // The container box is anchored top-start, so the view, the overlay and the panel
            // stack on each other in call order.
            MeasurePolicy webViewPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int webViewKey = composer.getCompoundKeyHash();
            CompositionLocalMap webViewLocals = composer.getCurrentCompositionLocalMap();
            Modifier webViewMaterialized = ComposedModifierKt.materializeModifier(composer, webViewModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, webViewPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, webViewLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), webViewKey)) {
                composer.updateRememberedValue(webViewKey);
                composer.apply(webViewKey, setKeyHash);
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, webViewMaterialized, ComposeUiNode.Companion.getSetModifier());
            composer.startReplaceGroup(679635234);
            // Keyed on the state object's identity. That object only changes when `url` changes,
            // so the callbacks are normally built once.
            boolean loadingStateChanged = composer.changed(loadingState);
            Object loadingCallbackValue = composer.rememberedValue();
            if (loadingStateChanged || loadingCallbackValue == empty) {
                // InputTransformer, built over the loading state with the number 13, is the
                // Function1 that paymentWebView receives as onLoadingChanged.
                loadingCallbackValue = new InputTransformer(loadingState, 13);
                composer.updateRememberedValue(loadingCallbackValue);
            }
            Function1 onLoadingChanged = (Function1) loadingCallbackValue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(679637019);
            // The two calls are joined with `|` rather than `||`, so both always run. Each one
            // occupies a slot, and short-circuiting would change the slot layout between
            // compositions.
            boolean statesChanged = composer.changed(loadingState) | composer.changed(errorState);
            Object loadFailedValue = composer.rememberedValue();
            if (statesChanged || loadFailedValue == empty) {
                // ThunkDispatcher, built over both flags with the number 9, is the Function0 that
                // paymentWebView receives as onLoadFailed.
                loadFailedValue = new ThunkDispatcher(loadingState, 9, errorState);
                composer.updateRememberedValue(loadFailedValue);
            }
            Function0 onLoadFailed = (Function0) loadFailedValue;
            composer.endReplaceGroup();
            // Shifting left by 3 moves this function's slots 2–4 (onPaymentSucceeded,
            // onPaymentFailed, onOpenExternalUrl) to slots 3–5, where paymentWebView takes the
            // same callbacks after onLoadingChanged and onLoadFailed. For example, slot 2's
            // "different" value 256 becomes 2048, the "different" value of slot 3 in the callee.
            // Masks 7168, 57344 and 458752 keep exactly those three slots.
            int shifted = dirty << 3;
            // Slot 0 (`url`) is passed unchanged. 12582912 = 4194304+8388608 marks slot 7
            // (`fillModifier`, a constant) as static. The remembered callbacks in slots 1–2 and the
            // int in slot 6 are left at 0, so the callee compares them itself.
            paymentWebView(url, onLoadingChanged, onLoadFailed, onPaymentSucceeded, onPaymentFailed, onOpenExternalUrl, ((Number) tagState.getValue()).intValue(), fillModifier, composer, (dirty & 14) | (shifted & 7168) | (shifted & 57344) | 12582912 | (shifted & 458752));
            composer.startReplaceGroup(679650359);
            // Drawn after the web view inside the same box, so the overlay appears on top of it.
            if (((Boolean) loadingState.getValue()).booleanValue()) {
                // The overlay takes no inputs, so changed 0 lets it skip on recompositions where
                // it stays visible.
                loadingOverlay(0, composer);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(679653378);
            // This is checked after the overlay and drawn later in the same box, so when both
            // flags are true the panel covers the overlay.
            if (((Boolean) errorState.getValue()).booleanValue()) {
                composer.startReplaceGroup(679656084);
                // Keyed on all three states it receives. They are the same objects for a given
                // `url`, so this is normally built once while the panel is visible.
                boolean retryInputsChanged = composer.changed(errorState) | composer.changed(loadingState) | composer.changed(tagState);
                // The three changed calls above are joined with `|`, so each runs and takes its
                // slot every time the panel is composed.
                Object retryValue = composer.rememberedValue();
                if (retryInputsChanged || retryValue == empty) {
                    // DispatchAction receives the error, loading and tag states and becomes
                    // onRetry for the panel's primary button.
                    retryValue = new DispatchAction(errorState, loadingState, tagState);
                    composer.updateRememberedValue(retryValue);
                }
                Function0 onRetry = (Function0) retryValue;
                composer.endReplaceGroup();
                // `dirty & 112` is slot 1 (`onClose`), which is also slot 1 (`onPaymentSucceeded`) in
                // `paymentActions`.
                paymentActions(onRetry, onClose, composer, dirty & 112);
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
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart object carries all six arguments and the original changed.
            scope.updateScope(new ConnectionAction(url, onClose, onPaymentSucceeded, onPaymentFailed, onOpenExternalUrl, modifier, changed));
        }
    }

    /**
     * Top card with the logo, two text resources and a notice. Tapping the notice runs
     * `onClose`.
     */
    public static final void paymentInfo(final Function0 onClose, Composer composer, final int changed) {
        composer.startRestartGroup(-394133420);
        int dirty;
        if ((changed & 6) == 0) {
            // onClose is a function, so it is compared by reference with changedInstance.
            dirty = (composer.changedInstance(onClose) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // One slot: 3 = 2+1. The function skips only when `onClose` is "same" and there is no
        // force bit.
        if ((dirty & 3) != 2 || !composer.getSkipping()) {
            final ColorScheme colorScheme = (ColorScheme) composer.consume(ThemedScreen.LocalColors);
            // The card shape has radius 18 and is used for both the clip and the border.
            RoundedCornerShape shape = (RoundedCornerShape) KotlinMangledCalls.call(RoundedCornerShapeKt.class, "RoundedCornerShape-0680j_4", 18f);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The clip comes right after fillMaxWidth, so the gradient background below stays
            // within the rounded corners.
            Modifier clipped = ClipKt.clip(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), shape);
            // The gradient stops are a fixed color, the theme's surfaceElevated, and another fixed
            // color.
            List gradientColors = CollectionsKt.listOf(new Color[]{(Color) KotlinMangledCalls.call(Color.class, "box-impl", ColorKt.Color(4279375133L)), (Color) KotlinMangledCalls.call(Color.class, "box-impl", colorScheme.surfaceElevated), (Color) KotlinMangledCalls.call(Color.class, "box-impl", ColorKt.Color(4280296496L))});
            // One value, 10, serves as both the card's vertical padding and the spacing in the
            // inner row.
            float spacing = 10;
            // Mask 14 = 2+4+8 leaves start, end and tile mode at linearGradient's defaults. The
            // border is 1 wide in champagne at alpha 0.82. Padding is 12 horizontally and
            // `spacing` vertically.
            Modifier cardModifier = (Modifier) KotlinMangledCalls.call(PaddingKt.class, "padding-VpY3zN4", KotlinMangledCalls.call(BorderKt.class, "border-xT4_qwU", BackgroundKt.background(clipped, (Brush) KotlinMangledCalls.call(Brush.Companion.class, "linearGradient-mHitzGk$default", Brush.Companion, gradientColors, 0L, 0L, 0, 14, null), RectangleShapeKt.getRectangleShape(), 1.0f), 1f, KotlinMangledCalls.call(Color.class, "copy-wmQWz5c$default", colorScheme.champagne, 0.82f, 0f, 0f, 0f, 14, null), shape), 12f, spacing);
            // SpaceBetween places the logo row at the start and the notice at the end of the card.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), Alignment.Companion.getCenterVertically(), composer, 54);
            int compositeKey = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, cardModifier);
            Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2<ComposeUiNode, Integer, Unit> setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                composer.updateRememberedValue(compositeKey);
                composer.apply(compositeKey, setKeyHash);
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, materialized, ComposeUiNode.Companion.getSetModifier());
            // With weight 1 and fill, the logo row takes all the width the notice leaves.
            Modifier logoRowModifier = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true);
            MeasurePolicy logoRowPolicy = RowKt.rowMeasurePolicy((Arrangement.HorizontalOrVertical) KotlinMangledCalls.call(Arrangement.class, "spacedBy-0680j_4", spacing), Alignment.Companion.getCenterVertically(), composer, 54);
            int logoRowKey = composer.getCompoundKeyHash();
            CompositionLocalMap logoRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier logoRowMaterialized = ComposedModifierKt.materializeModifier(composer, logoRowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, logoRowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, logoRowLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), logoRowKey)) {
                composer.updateRememberedValue(logoRowKey);
                composer.apply(logoRowKey, setKeyHash);
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, logoRowMaterialized, ComposeUiNode.Companion.getSetModifier());
            // The logo is 42 in size, and changed 6 marks its constant modifier as static.
            CanvasMath.Logo((Modifier) KotlinMangledCalls.call(SizeKt.class, "size-3ABfNKs", modifierCompanion, 42f), false, composer, 6, 2);
            // The text column takes the width left beside the logo inside the logo row, so its
            // one-line texts are limited to that width.
            Modifier textColumnModifier = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true);
            MeasurePolicy textColumnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int textColumnKey = composer.getCompoundKeyHash();
            CompositionLocalMap textColumnLocals = composer.getCurrentCompositionLocalMap();
            Modifier textColumnMaterialized = ComposedModifierKt.materializeModifier(composer, textColumnModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, textColumnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, textColumnLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), textColumnKey)) {
                composer.updateRememberedValue(textColumnKey);
                composer.apply(textColumnKey, setKeyHash);
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, textColumnMaterialized, ComposeUiNode.Companion.getSetModifier());
            String title = StringResources_androidKt.stringResource(R.string.checkout_title, composer, 0);
            // Mask 16646141 = 16777215 − 131074 clears bits 1 and 17, so titleMedium is overridden
            // only in font size (19 sp) and line height (23 sp).
            TextStyle textStyle = (TextStyle) KotlinMangledCalls.call(TextStyle.class, "copy-p1EtxEg$default", ((Typography) composer.consume(TypographyKt.getLocalTypography())).getTitleMedium(), 0L, TextUnitKt.getSp(19), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(23), null, null, null, 0, 0, null, 16646141, null);
            // Default mask 55258 clears bits 0, 2, 5, 11 and 13 (65535 − 55258 = 10277 =
            // 8192+2048+32+4+1). So text, color, bold weight, the overflow argument and a one-line
            // maximum are supplied, plus the style. changed 196608 marks the constant weight as
            // static. changed1 3120 = 3072+48 does the same for the maximum line count and the
            // overflow argument.
            KotlinMangledCalls.call(TextKt.class, "Text--4IGK_g", title, null, colorScheme.textPrimary, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 2, false, 1, 0, null, textStyle, composer, 196608, 3120, 55258);
            String subtitle = StringResources_androidKt.stringResource(R.string.checkout_subtitle, composer, 0);
            // Uses the same mask as the title, so bodyMedium is overridden only to 15 sp font size
            // and 19 sp line height.
            TextStyle textStyle2 = (TextStyle) KotlinMangledCalls.call(TextStyle.class, "copy-p1EtxEg$default", ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyMedium(), 0L, TextUnitKt.getSp(15), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(19), null, null, null, 0, 0, null, 16646141, null);
            // Mask 55290 differs from the title's 55258 only in bit 5 (32), so the subtitle keeps
            // the default font weight.
            KotlinMangledCalls.call(TextKt.class, "Text--4IGK_g", subtitle, null, colorScheme.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, textStyle2, composer, 0, 3120, 55290);
            // Closes the text column, then the logo row. The outer row stays open for the
            // notice.
            composer.endNode();
            composer.endNode();
            // The same string resource labels the close button in paymentActions.
            String closeText = StringResources_androidKt.stringResource(R.string.checkout_close, composer, 0);
            // `(dirty << 3) & 112` moves slot 0 (`onClose`) into slot 1, which is where `notice`
            // takes its callback.
            notice(closeText, onClose, composer, (dirty << 3) & 112);
            // Closes the outer row, now that the notice has been placed after the logo row.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart object is built from changed, the number 1 and onClose.
            scope.updateScope(new BellIconContent(changed, 1, onClose));
        }
    }

    /**
     * Panel shown over the web view: a title, a body text and two equal-width buttons. The
     * secondary button runs `onClose` and the primary button runs `onRetry`.
     */
    public static final void paymentActions(final Function0 onRetry, final Function0 onClose, Composer composer, final int changed) {
        composer.startRestartGroup(-1684006813);
        int retryDirty;
        if ((changed & 6) == 0) {
            // onRetry is compared by reference with changedInstance.
            retryDirty = (composer.changedInstance(onRetry) ? 4 : 2) | changed;
        } else {
            retryDirty = changed;
        }
        // Slot 1 (mask 48) is `onClose`. It is only compared when the caller left its state
        // unknown.
        int dirty = (changed & 48) == 0 ? retryDirty | (composer.changedInstance(onClose) ? 32 : 16) : retryDirty;
        // 19 is the force bit plus the "same" bits of slots 0 and 1. The body is skipped only when
        // both read "same" and force is clear.
        if ((dirty & 19) != 18 || !composer.getSkipping()) {
            ColorScheme colorScheme = (ColorScheme) composer.consume(ThemedScreen.LocalColors);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // Fills the parent with the surface color at alpha 0.94, nearly opaque, and pads 22 on
            // every side.
            Modifier panelModifier = (Modifier) KotlinMangledCalls.call(PaddingKt.class, "padding-3ABfNKs", KotlinMangledCalls.call(BackgroundKt.class, "background-bw27NRU", SizeKt.fillMaxSize(Modifier.Companion, 1.0f), KotlinMangledCalls.call(Color.class, "copy-wmQWz5c$default", colorScheme.surface, 0.94f, 0f, 0f, 0f, 14, null), RectangleShapeKt.getRectangleShape()), 22f);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int compositeKey = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, panelModifier);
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
            // The column is spaced 14 and centered horizontally, holding the title, the body text
            // and the button row.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy((Arrangement.HorizontalOrVertical) KotlinMangledCalls.call(Arrangement.class, "spacedBy-0680j_4", 14f), Alignment.Companion.getCenterHorizontally(), composer, 54);
            int columnKey = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, columnLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKey)) {
                composer.updateRememberedValue(columnKey);
                composer.apply(columnKey, setKeyHash);
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, columnMaterialized, ComposeUiNode.Companion.getSetModifier());
            String title = StringResources_androidKt.stringResource(R.string.checkout_error_title, composer, 0);
            TextStyle titleStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getTitleLarge();
            TextAlign titleAlign = (TextAlign) KotlinMangledCalls.call(TextAlign.class, "box-impl", 3);
            // Default mask 65018 = 65535 − 517 clears bits 0, 2 and 9, so text, color and
            // textAlign are supplied along with the style in bit 16. The body text below uses the
            // same mask.
            KotlinMangledCalls.call(TextKt.class, "Text--4IGK_g", title, null, colorScheme.textPrimary, 0L, null, null, null, 0L, null, titleAlign, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65018);
            String text = StringResources_androidKt.stringResource(R.string.checkout_error_text, composer, 0);
            TextStyle textStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyMedium();
            TextAlign textAlign = (TextAlign) KotlinMangledCalls.call(TextAlign.class, "box-impl", 3);
            KotlinMangledCalls.call(TextKt.class, "Text--4IGK_g", text, null, colorScheme.textSecondary, 0L, null, null, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65018);
            // A full-width row spaced 10. With weight 1 on each button, the two split the width
            // left after the spacing equally.
            Modifier buttonRowModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
            MeasurePolicy buttonRowPolicy = RowKt.rowMeasurePolicy((Arrangement.HorizontalOrVertical) KotlinMangledCalls.call(Arrangement.class, "spacedBy-0680j_4", 10f), Alignment.Companion.getTop(), composer, 6);
            int buttonRowKey = composer.getCompoundKeyHash();
            CompositionLocalMap buttonRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier buttonRowMaterialized = ComposedModifierKt.materializeModifier(composer, buttonRowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, buttonRowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, buttonRowLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), buttonRowKey)) {
                composer.updateRememberedValue(buttonRowKey);
                composer.apply(buttonRowKey, setKeyHash);
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, buttonRowMaterialized, ComposeUiNode.Companion.getSetModifier());
            // defaults 8 takes the default for the close button's fourth argument. Its text slot
            // is left unmarked in the mask, so Button compares the string itself.
            Modifier closeModifier = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true);
            // `(dirty & 112)` passes slot 1 (`onClose`) straight through. 24576 = 8192+16384 marks
            // slot 4, the constant `ButtonStyle.Secondary`, as static.
            ButtonComposable.Button(StringResources_androidKt.stringResource(R.string.checkout_close, composer, 0), onClose, closeModifier, false, ButtonStyle.Secondary, composer, (dirty & 112) | 24576, 8);
            // The retry button uses defaults 24 = 8+16, so both the fourth argument and the style
            // take their defaults. The close button, by contrast, passes ButtonStyle.Secondary.
            Modifier retryModifier = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true);
            // `(dirty << 3) & 112` moves slot 0 (`onRetry`) to the button's slot 1.
            ButtonComposable.Button(StringResources_androidKt.stringResource(R.string.checkout_retry, composer, 0), onRetry, retryModifier, false, null, composer, (dirty << 3) & 112, 24);
            // Closes the button row, then the column, then the box.
            composer.endNode();
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart object is built from both callbacks, the original changed and the number
            // 1.
            scope.updateScope(new PairComposable(onRetry, onClose, changed, 1));
        }
    }

    /**
     * Row of three badges. `changed` is a force mask as in `loadingOverlay`.
     */
    public static final void paymentMethods(int changed, Composer composer) {
        composer.startRestartGroup(1198677625);
        // As in loadingOverlay, there are no parameters to compare, so only a nonzero changed or a
        // non-skipping composer composes the body.
        if (changed != 0 || !composer.getSkipping()) {
            // The row is full width, spaced 6, and centers the badges vertically.
            Modifier rowModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy((Arrangement.HorizontalOrVertical) KotlinMangledCalls.call(Arrangement.class, "spacedBy-0680j_4", 6f), Alignment.Companion.getCenterVertically(), composer, 54);
            int compositeKey = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2<ComposeUiNode, Integer, Unit> setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                composer.updateRememberedValue(compositeKey);
                composer.apply(compositeKey, setKeyHash);
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, materialized, ComposeUiNode.Companion.getSetModifier());
            // changed 6 marks the literal text as static, and defaults 2 makes methodBadge fall
            // back to the plain Modifier companion.
            methodBadge("SSL", null, composer, 6, 2);
            methodBadge("Freekassa", null, composer, 6, 2);
            // With weight 1 and fill, the third badge takes the width the first two leave.
            Modifier secureBadgeModifier = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true);
            // This text comes from a resource, so changed 0 and defaults 0 make methodBadge
            // compare both the text and the weight modifier.
            methodBadge(StringResources_androidKt.stringResource(R.string.checkout_badge_secure, composer, 0), secureBadgeModifier, composer, 0, 0);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart object gets the same changed value and the number 5.
            scope.updateScope(new ScreenActionLambda(changed, 5));
        }
    }

    /**
     * Small bordered label. `defaults` is a default mask: bit value 2 means `modifier` was
     * omitted.
     */
    public static final void methodBadge(final String text, Modifier modifier, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(1813441929);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // A nonzero value means the caller omitted modifier; whatever value came in that slot is
        // then replaced before use.
        int modifierDefault = defaults & 2;
        Modifier badgeModifier;
        if (modifierDefault != 0) {
            // 48 = 16+32 marks slot 1 as static, so an omitted modifier never prevents skipping.
            dirty |= 48;
            badgeModifier = modifier;
        } else if ((changed & 48) == 0) {
            badgeModifier = modifier;
            // The modifier is compared only when the caller left its state unknown; otherwise the
            // caller's bits in `changed` are kept.
            dirty |= composer.changed(badgeModifier) ? 32 : 16;
        } else {
            badgeModifier = modifier;
        }
        // 19 is the force bit plus the "same" bits of text and modifier, so both must read "same"
        // for the badge to skip.
        if ((dirty & 19) != 18 || !composer.getSkipping()) {
            // modifier defaults to the plain companion when the caller omitted it
            if (modifierDefault != 0) {
                badgeModifier = Modifier.Companion;
            }
            ColorScheme colorScheme = (ColorScheme) composer.consume(ThemedScreen.LocalColors);
            // One radius, 12, is used for both the clip and the border shape, so the outline
            // matches the clipped background.
            float cornerRadius = 12;
            // Read from the innermost call out: clip to the rounded shape, fill with the surface
            // at alpha 0.84 (a rectangle shape is enough once clipped), draw a 1-wide champagne
            // border at alpha 0.72, then pad 11 horizontally and 7 vertically inside it.
            Modifier paddedModifier = (Modifier) KotlinMangledCalls.call(PaddingKt.class, "padding-VpY3zN4", KotlinMangledCalls.call(BorderKt.class, "border-xT4_qwU", KotlinMangledCalls.call(BackgroundKt.class, "background-bw27NRU", ClipKt.clip(badgeModifier, (RoundedCornerShape) KotlinMangledCalls.call(RoundedCornerShapeKt.class, "RoundedCornerShape-0680j_4", cornerRadius)), KotlinMangledCalls.call(Color.class, "copy-wmQWz5c$default", colorScheme.surface, 0.84f, 0f, 0f, 0f, 14, null), RectangleShapeKt.getRectangleShape()), 1f, KotlinMangledCalls.call(Color.class, "copy-wmQWz5c$default", colorScheme.champagne, 0.72f, 0f, 0f, 0f, 14, null), (RoundedCornerShape) KotlinMangledCalls.call(RoundedCornerShapeKt.class, "RoundedCornerShape-0680j_4", cornerRadius)), 11f, 7f);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int compositeKey = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, paddedModifier);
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
            TextStyle textStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyMedium();
            TextAlign textAlign = (TextAlign) KotlinMangledCalls.call(TextAlign.class, "box-impl", 3);
            // `dirty & 14` forwards the text slot. Default mask 56826 = 65535 − 8709 clears bits
            // 0, 2, 9 and 13, so text, color, textAlign and a one-line maximum are supplied, plus
            // the style.
            KotlinMangledCalls.call(TextKt.class, "Text--4IGK_g", text, null, colorScheme.textSecondary, 0L, null, null, null, 0L, null, textAlign, 0L, 0, false, 1, 0, null, textStyle, composer, dirty & 14, 3072, 56826);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block passes the original `defaults` along, so the default modifier is applied
            // again on restart rather than taking the resolved value as explicit.
            scope.updateScope(new MethodBadgeRestart(text, badgeModifier, changed, defaults));
        }
    }
}
