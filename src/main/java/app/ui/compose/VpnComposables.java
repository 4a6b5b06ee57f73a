/*
 * Collects static helpers and Compose UI functions for a connection screen, plus an abstract
 * SegmentFinder base. ConnectionStatusCard, ConnectionActionButton, LoadingIndicator, InfoChip,
 * ServerNodeCard, ServerListSection and HorizontalPager each call startRestartGroup, merge the
 * caller's changed flags with composer comparisons into a dirty word, and skip their body when the
 * flags allow and composer.getSkipping() is true. They end by handing their arguments to the scope
 * returned by endRestartGroup, and those that build layout open nodes and close them in reverse
 * order. ServerNodeCard shows its latency, load and selected marks through InfoChip, and
 * ServerListSection hands a ServerListContent to a LazyColumn. The remaining helpers pack and test
 * float pairs in a long, wrap Kotlin Result and coroutine calls, forward text, selection and
 * semantics calls to foundation, append a query parameter to a URL and rebuild a Google ID token
 * credential from a Bundle.
 */
package app.ui.compose;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.animation.core.RepeatMode;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.gestures.TargetedFlingBehavior;
import androidx.compose.foundation.gestures.snapping.SnapPosition;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsInfo;
import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsModifierLocal;
import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsState;
import androidx.compose.foundation.lazy.layout.LazyLayoutKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.foundation.pager.PagerDefaults;
import androidx.compose.foundation.pager.LazyLayoutPagerKt;
import androidx.compose.foundation.pager.PageSize;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.foundation.text.selection.SelectableInfo;
import androidx.compose.foundation.text.selection.Selection;
import androidx.compose.foundation.text.selection.SelectionAdjustmentKt;
import androidx.compose.foundation.text.selection.SelectionLayout;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.changelist.Operations;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.SemanticsModifierNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsNodeKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.android.selection.SegmentFinder;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.TextFieldValueKt;
import androidx.compose.ui.text.style.ResolvedTextDirection;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.core.content.ContextCompat;
import androidx.core.os.BundleCompat;
import androidx.core.util.Preconditions;
import androidx.emoji2.text.MetadataRepo;
import androidx.savedstate.SavedStateRegistryOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import app.interop.KotlinMangledCalls;

import java.net.URI;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.auth.api.identity.Identity;
import com.google.android.gms.auth.api.identity.SignInClient;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException;

import ru.fennevo.vpn.R;
import ru.fennevo.vpn.core.model.ConnectionState;
import ru.fennevo.vpn.core.model.VpnNode;
import app.support.ConnectionAction;
import app.support.ActionLambda2;
import app.support.ScreenActionLambda;
import app.support.SettingsSectionContent;
import app.ui.compose.ServerListContent;
import app.ui.compose.ServerListSectionRestart;
import app.ui.theme.ButtonStyle;
import app.ui.theme.ColorScheme;
import app.ui.theme.ConnectionGlowDrawer;
import app.ui.theme.ConnectionVisuals;
import app.ui.theme.DelegatingLambda;
import app.ui.theme.ThemedScreen;
import app.ui.theme.DefaultValueFactory;
import app.vpn.di.MultiLambda;

/**
 * Holds shared static helpers. Subclasses supply getNextIndex and getPrevIndex, and the overrides
 * below build the SegmentFinder boundaries from those two.
 */
public abstract class VpnComposables implements SegmentFinder {
    /**
     * Rebuilds a parcelable from its marshalled bytes: the whole array is loaded into a pooled
     * Parcel and the creator reads from it. The result is cast to SafeParcelable, so a creator
     * that produces any other type fails with ClassCastException. The creator is null-checked up
     * front, while a null byte array fails at bytes.length.
     */
    public static SafeParcelable parseParcelable(byte[] bytes, Parcelable.Creator creator) {
        Preconditions.checkNotNull(creator);
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        // unmarshall leaves the read position at the end of the data, so without rewinding to 0
        // the creator would start reading past everything just loaded.
        parcel.setDataPosition(0);
        SafeParcelable payload = (SafeParcelable) creator.createFromParcel(parcel);
        // Recycling happens only after createFromParcel has returned, because the creator reads
        // straight from this parcel.
        parcel.recycle();
        return payload;
    }

    /**
     * Draws an open arc of the circle with the given center and radius. The bounding square's
     * top-left corner is the center minus the radius on both axes, and its side is twice the
     * radius: center (100, 80) with radius 30 gives a square from (70, 50), 60 by 60. The angles
     * go to drawArc unchanged, in degrees, and strokeWidth goes into a Stroke, so only the outline
     * is painted.
     */
    public static final void drawProgressArc(DrawScope drawScope, float radius, float startAngle, float sweepAngle, long color, float strokeWidth, long center) {
        long topLeft = packFloats((float) KotlinMangledCalls.call(Offset.class, "getX-impl", center) - radius, (float) KotlinMangledCalls.call(Offset.class, "getY-impl", center) - radius);
        float diameter = 2.0F * radius;
        // The false argument keeps the arc open instead of closing it into a wedge through the
        // center, and alpha is fixed at 1.
        KotlinMangledCalls.call(DrawScope.class, "drawArc-yD3GUKo$default", drawScope, color, startAngle, sweepAngle, false, topLeft, androidx.compose.ui.geometry.SizeKt.Size(diameter, diameter), 1.0F, KotlinMangledCalls.call(Stroke.class, "<init>", strokeWidth, 0.0F, 1, 0, null, 26, null), null, 3, 0, null);
    }

    public static final boolean intsEqual(int first, int second) {
        return first == second;
    }

    // Bit-level initial estimate followed by two Newton iterations.
    public static final float fastCbrt(float value) {
        float estimate = Float.intBitsToFloat((int) ((Float.floatToRawIntBits(value) & 0x1ffffffffL) / 3) + 709952852);
        // Each refinement is one Newton step for x³ = value, written as x - (x - value / x²) / 3,
        // where 0.33333334F is the float nearest one third. Two steps are applied to the
        // bit-derived estimate, so the final precision depends on how close that estimate starts.
        float refined = estimate - (estimate - value / (estimate * estimate)) * 0.33333334F;
        return refined - (refined - value / (refined * refined)) * 0.33333334F;
    }

    /**
     * Finds the owner stored on this view or, failing that, on the nearest ancestor that has one,
     * and gives null when none was set. setSavedStateRegistryOwner writes the value this reads. A
     * null view fails the parameter check with an exception.
     */
    public static final SavedStateRegistryOwner getSavedStateRegistryOwner(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        return ViewTreeSavedStateRegistryOwner.get(view);
    }

    public static ColorStateList getColorStateList(Context context, int id) {
        // ResourcesCompat caches inflated lists per resources, theme and configuration, and hands
        // plain colours to the framework.
        return ContextCompat.getColorStateList(context, id);
    }

    public static Drawable getDrawableCompat(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }

    public static final SemanticsModifierNode getOuterMergingSemantics(LayoutNode layoutNode) {
        // The first semantics node of the chain that merges its descendants, or null.
        return SemanticsNodeKt.getOuterMergingSemantics(layoutNode);
    }

    /**
     * Returns the characters inside the current selection range. A collapsed selection, where the
     * cursor is just a caret, gives an empty string.
     */
    public static final AnnotatedString getSelectedText(TextFieldValue textFieldValue) {
        return TextFieldValueKt.getSelectedText(textFieldValue);
    }

    /**
     * The context is null-checked before Identity is called, so a null context fails here instead
     * of inside the library.
     */
    public static SignInClient getSignInClient(Context context) {
        Preconditions.checkNotNull(context);
        SignInClient client = Identity.getSignInClient(context);
        return client;
    }

    /**
     * Returns up to maxChars characters starting at the end of the selection, cut short where the
     * text ends. getTextBeforeCursor below is the mirror image and ends at the selection start.
     */
    public static final AnnotatedString getTextAfterCursor(TextFieldValue textFieldValue, int maxChars) {
        return TextFieldValueKt.getTextAfterSelection(textFieldValue, maxChars);
    }

    public static final AnnotatedString getTextBeforeCursor(TextFieldValue textFieldValue, int maxChars) {
        return TextFieldValueKt.getTextBeforeSelection(textFieldValue, maxChars);
    }

    public static final boolean hasLinkAnnotation(AnnotatedString text) {
        // True as soon as one LinkAnnotation range intersects the whole text. Text without
        // annotations gives false.
        return text.hasLinkAnnotations(0, text.length());
    }

    /**
     * Only a ContinuationImpl can be intercepted here. Any other continuation, and a
     * ContinuationImpl whose intercepted() gives null, is returned exactly as it was passed in.
     */
    public static Continuation interceptedContinuation(Continuation continuation) {
        Intrinsics.checkNotNullParameter(continuation, "<this>");
        ContinuationImpl baseContinuation = continuation instanceof ContinuationImpl ? (ContinuationImpl) continuation : null;
        if (baseContinuation != null) {
            Continuation intercepted = baseContinuation.intercepted();
            if (intercepted != null) {
                return intercepted;
            }
        }
        return continuation;
    }

    public static final boolean isFinitePacked(long packed) {
        // Each 32-bit half keeps only its float exponent bits and is then XORed with the all-ones
        // exponent. A half therefore becomes zero exactly when its exponent is all ones, which is
        // the Infinity and NaN case.
        long exponents = (packed & 0x7f8000007f800000L) ^ 0x7f8000007f800000L;
        // Subtracting one from each half sets that half's top bit only when the half was zero,
        // because non-zero halves stay below the top bit. ANDing with the inverted value and the
        // two top-bit masks is therefore non-zero only if some half was zero. The method returns
        // true when neither half is zero: packFloats(1f, 2f) gives true, and packFloats(1f,
        // Float.POSITIVE_INFINITY) leaves the low half zero and gives false.
        return ((~exponents) & (exponents - 4294967297L) & 0x8000000080000000L) == 0L;
    }

    /**
     * isSpecifiedSize and isUnspecifiedSize use the same mask and the same pattern, so they give
     * opposite answers for every input. The mask clears the sign bit of both halves before
     * comparing, so a value that differs from the pattern only in those two bits still counts as a
     * match.
     */
    public static final boolean isSpecifiedSize(long packed) {
        return (packed & 0x7fffffff7fffffffL) != 9205357640488583168L;
    }

    public static boolean isPaymentConfigEnabled() {
        return PaymentConfig.enabled;
    }

    public static final boolean isUnspecifiedSize(long packed) {
        return (packed & 0x7fffffff7fffffffL) == 9205357640488583168L;
    }

    /**
     * When enabled is false, the modifier comes back unchanged. Otherwise a
     * LazyLayoutBeyondBoundsModifierLocal built from the five inputs is appended to it. That
     * element is remembered across recompositions and rebuilt only when one of its inputs is
     * judged changed, so an unchanged layout keeps the same element instance.
     */
    public static final Modifier lazyLayoutBeyondBoundsModifier(Modifier modifier, LazyLayoutBeyondBoundsState state, LazyLayoutBeyondBoundsInfo beyondBoundsInfo, boolean reverse, LayoutDirection direction, Orientation orientation, boolean enabled, Composer composer, int changed) {
        if (!enabled) {
            // Both branches pass their own key to startReplaceGroup and close with endReplaceGroup, keeping the calls
            // paired whichever branch runs.
            composer.startReplaceGroup(-1890658823);
            composer.endReplaceGroup();
        } else {
            // Slots are three bits per parameter in declaration order: modifier at 0xe, state at
            // 0x70, beyondBoundsInfo at 0x380, reverse at 0x1c00, direction at 0xe000 and
            // orientation at 0x70000. The modifier slot is never read, because the modifier is not
            // part of the remembered element.
            composer.startReplaceGroup(-1890632411);
            // For each parameter, the remembered element is invalid if its slot says "changed", or
            // if the slot is undecided and composer.changed reports a new value.
            int invalid = ((changed & 0x70 ^ 0x30) > 32 && composer.changed(state) || (changed & 0x30) == 32 ? 1 : 0)
                    | ((changed & 0x380 ^ 0x180) > 256 && composer.changed(beyondBoundsInfo) || (changed & 0x180) == 256 ? 1 : 0)
                    | ((changed & 0x1c00 ^ 0xc00) > 2048 && composer.changed(reverse) || (changed & 0xc00) == 2048 ? 1 : 0)
                    | ((0xe000 & changed ^ 0x6000) > 16384 && composer.changed(direction) || (changed & 0x6000) == 16384 ? 1 : 0)
                    | (((0x70000 & changed ^ 0x30000) <= 131072 || !composer.changed(orientation)) && (changed & 0x30000) != 131072 ? 0 : 1);
            // The orientation term, last in the expression above, is the same test as the others
            // written in negated form, and it yields 1 under the same two conditions.
            Object remembered = composer.rememberedValue();
            // Composer.Companion.getEmpty() marks a slot that has never held a value, so the first
            // composition always builds the element, whatever the flags say.
            if (invalid != 0 || remembered == Composer.Companion.getEmpty()) {
                remembered = new LazyLayoutBeyondBoundsModifierLocal(state, beyondBoundsInfo, reverse, direction, orientation);
                composer.updateRememberedValue(remembered);
            }
            modifier = modifier.then((LazyLayoutBeyondBoundsModifierLocal) remembered);
            composer.endReplaceGroup();
        }
        return modifier;
    }

    /**
     * Weighted sum of the two ends. A fraction of 0 returns start and 1 returns stop, and values
     * outside 0 to 1 extrapolate. For example, start 10, stop 20 and fraction 0.25 give 0.25 × 20
     * + 0.75 × 10 = 12.5.
     */
    public static final float lerpFloat(float start, float stop, float fraction) {
        return fraction * stop + (1 - fraction) * start;
    }

    public static final int lerpInt(float fraction, int start, int stop) {
        // Math.round rounds halves toward positive infinity. Start 0, stop 10 and fraction 0.25
        // give 2.5, which rounds to 3. Start 10, stop 0 and fraction 0.25 give 10 + round(-2.5) =
        // 10 - 2 = 8. stop - start is computed in int before widening, so the difference must fit
        // in an int.
        return start + (int) Math.round((double) (stop - start) * fraction);
    }

    public static List singletonListOf(Object element) {
        // The list is fixed-size and unmodifiable, and a null element is accepted and stored as
        // given.
        List list = Collections.singletonList(element);
        Intrinsics.checkNotNullExpressionValue(list, "singletonList(...)");
        return list;
    }

    public static void walkParentViews(InputConnection inputConnection, EditorInfo editorInfo, TextView textView) {
        if (inputConnection != null && editorInfo.hintText == null) {
            for (ViewParent parent = textView.getParent(); parent instanceof View; parent = parent.getParent()) {
            }
        }
    }

    /**
     * Draws a clickable 236 dp box whose look follows state. Each state picks a ConnectionVisuals
     * with its own colours and timings, and three infinite animations drive a ConnectionGlowDrawer
     * painted on a canvas behind the text. A centred column inside stacks the title, the subtitle
     * and, when it is not blank, statusText. Tapping anywhere in the box calls onClick, and a
     * non-null restart scope receives a ConnectionAction holding the arguments and the original
     * changed value.
     */
    public static final void ConnectionStatusCard(ConnectionState state, String title, String subtitle, String statusText, Function0 onClick, Modifier modifier, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        composer.startRestartGroup(-1773365110);
        int dirty;
        // Each parameter has a three-bit slot. Here 4 records a new value and 2 the same value. A
        // slot the caller has already filled is kept as it is, and composer.changed is not called
        // for it.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(title) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(subtitle) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(statusText) ? 2048 : 1024;
        }
        // onClick is compared by instance, not by equality, so a lambda recreated on every call
        // counts as changed each time.
        int dirtyAll = ((changed & 0x6000) == 0 ? dirty | (composer.changedInstance(onClick) ? 16384 : 8192) : dirty) | 0x30000;
        Modifier usedModifier;
        // Skips only when every parameter slot reads as unchanged and composer.getSkipping() allows it. The
        // modifier slot is forced to 0x30000 above, so it never blocks skipping.
        if ((dirtyAll & 0x12493) == 74898 && composer.getSkipping()) {
            // The mask 0x12493 reads bit 0 and the low bit of each of the six slots. 74898 is
            // 0x12492, so bit 0 must be clear and every slot's low bit must be set, as the mark 2
            // and the forced 0x30000 both do.
            composer.skipToGroupEnd();
            usedModifier = modifier;
        } else {
            Modifier.Companion companion = Modifier.Companion;
            ColorScheme colors = (ColorScheme) composer.consume(ThemedScreen.LocalColors);
            ConnectionVisuals visuals;
            // state is not null-checked, so a null state fails at this switch with
            // NullPointerException. The default branch can only be reached by a constant other
            // than the five listed.
            switch (state) {
                case Disconnected:
                    visuals = new ConnectionVisuals(ColorKt.Color(4289310650L), ColorKt.Color(4293125866L), ColorKt.Color(4287402911L), 0.08F, 0.38F, 238.0F,
                            3600, 7600, 2600, 0.48F);
                    break;
                case Connecting:
                    visuals = new ConnectionVisuals(colors.warning, colors.champagne, colors.warning, 0.2F, 0.64F, 276.0F, 920, 980, 820, 0.78F);
                    break;
                case Disconnecting:
                    visuals = new ConnectionVisuals(ColorKt.Color(4290758095L), colors.champagne, ColorKt.Color(4288324270L), 0.12F, 0.48F, 248.0F, 1500, 2200,
                            1400, 0.62F);
                    break;
                case Connected:
                    visuals = new ConnectionVisuals(colors.success, ColorKt.Color(4282574032L), ColorKt.Color(4284800443L), 0.19F, 0.52F, 326.0F, 4300, 6800,
                            3100, 0.62F);
                    break;
                case Error:
                    visuals = new ConnectionVisuals(colors.danger, ColorKt.Color(4294947236L), colors.danger, 0.14F, 0.5F, 214.0F, 2600, 3600, 1800, 0.54F);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // All three animations share one transition, so they start together and keep running
            // for as long as this card stays composed. The label strings only name them for
            // tooling.
            InfiniteTransition transition = InfiniteTransitionKt.rememberInfiniteTransition("connect-control", composer, 0, 0);
            Easing linearEasing = EasingKt.getLinearEasing();
            // wave and orbit each run linearly from 0 to 1 and then jump back to 0, each over its
            // own duration from visuals. Reading getValue() here, during composition, makes this
            // body run again on every animation frame.
            float wave = ((Number) InfiniteTransitionKt.animateFloat(transition, 0.0F, 1.0F, (InfiniteRepeatableSpec) KotlinMangledCalls.call(AnimationSpecKt.class, "infiniteRepeatable-9IiC70o$default", AnimationSpecKt.tween(visuals.waveDurationMs, 0, linearEasing), RepeatMode.Restart, 0L, 4, null), "connect-wave", composer, 29112, 0).getValue()).floatValue();
            float orbit = ((Number) InfiniteTransitionKt.animateFloat(transition, 0.0F, 1.0F, (InfiniteRepeatableSpec) KotlinMangledCalls.call(AnimationSpecKt.class, "infiniteRepeatable-9IiC70o$default", AnimationSpecKt.tween(visuals.orbitDurationMs, 0, linearEasing), RepeatMode.Restart, 0L, 4, null), "connect-orbit",
                    composer, 29112, 0).getValue()).floatValue();
            Easing breathEasing = EasingKt.getFastOutSlowInEasing();
            // breath runs between 0.94 and 1.06 with fast-out-slow-in easing and reverses at each
            // end, so it swings back and forth around 1 instead of restarting.
            float breath = ((Number) InfiniteTransitionKt.animateFloat(transition, 0.94F, 1.06F, (InfiniteRepeatableSpec) KotlinMangledCalls.call(AnimationSpecKt.class, "infiniteRepeatable-9IiC70o$default", AnimationSpecKt.tween(visuals.breathDurationMs, 0, breathEasing), RepeatMode.Reverse, 0L, 4, null),
                    "connect-breath", composer, 29112, 0).getValue()).floatValue();
            // The box is a fixed 236 dp square. The canvas below fills it through matchParentSize,
            // so the glow covers the whole box.
            Modifier sized = (Modifier) KotlinMangledCalls.call(SizeKt.class, "size-3ABfNKs", companion, 236F);
            // Remembered without keys, so the same MutableInteractionSource survives the per-frame
            // recompositions and press state is not lost between frames.
            composer.startReplaceGroup(-760591975);
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (remembered == empty) {
                remembered = InteractionSourceKt.MutableInteractionSource();
                composer.updateRememberedValue(remembered);
            }
            MutableInteractionSource interactionSource = (MutableInteractionSource) remembered;
            composer.endReplaceGroup();
            // clickable wraps the sized modifier, so the touch target is exactly the 236 dp
            // square. Indication and the other options take the call's defaults.
            Modifier clickable = (Modifier) KotlinMangledCalls.call(ClickableKt.class, "clickable-O2vRcR0$default", sized, interactionSource, null, false, null, null, onClick, 28, null);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int boxKey = composer.getCompoundKeyHash();
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            // Composed modifier elements are resolved against this composer before the result is
            // stored on the node.
            Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, clickable);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // This opens the box node, which is closed by the second of the two endNode calls at
            // the end. While the composer is inserting, a new node is created from nodeFactory.
            // Otherwise the existing node is reused and the Updater calls set only values that
            // changed.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, boxPolicy, setMeasurePolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, boxLocals, setLocals);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The compound key hash is applied again only when inserting or when it differs from
            // the remembered one, which saves a node update on ordinary recompositions.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxKey)) {
                composer.updateRememberedValue(boxKey);
                composer.apply(boxKey, setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, boxModifier, setModifier);
            Modifier canvasModifier = BoxScopeInstance.INSTANCE.matchParentSize(Modifier.Companion);
            composer.startReplaceGroup(1945982262);
            // A change in any of the five inputs builds a new ConnectionGlowDrawer. Because orbit,
            // wave and breath move while animating, a fresh drawer is created on each frame in
            // which they change.
            boolean drawerInvalid = composer.changed(orbit) | composer.changed(visuals) | composer.changed(breath) | composer.changed(wave) | composer.changed(colors);
            Object drawer = composer.rememberedValue();
            if (drawerInvalid || drawer == empty) {
                drawer = new ConnectionGlowDrawer(orbit, visuals, breath, colors, wave);
                composer.updateRememberedValue(drawer);
            }
            Function1 onDraw = (Function1) drawer;
            composer.endReplaceGroup();
            // The canvas is emitted before the column, so the glow is drawn beneath the text.
            CanvasKt.Canvas(canvasModifier, onDraw, composer, 0);
            Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            // The text column centres its children horizontally with 6 dp gaps. It has no size
            // modifier, so it wraps its content and the box's centre alignment places it in the
            // middle.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy((Arrangement.HorizontalOrVertical) KotlinMangledCalls.call(Arrangement.class, "spacedBy-0680j_4", Arrangement.INSTANCE, 6F), centerHorizontally, composer, 54);
            int columnKey = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, companion);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, columnPolicy, setMeasurePolicy);
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, columnLocals, setLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKey)) {
                composer.updateRememberedValue(columnKey);
                composer.apply(columnKey, setKeyHash);
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, columnModifier, setModifier);
            ProvidableCompositionLocal typography = TypographyKt.getLocalTypography();
            TextStyle titleStyle = ((Typography) composer.consume(typography)).getTitleLarge();
            // dirtyAll >> 3 & 0xe moves the title slot (bits 4 to 6) into the first slot of Text,
            // so Text can reuse this function's comparison of the string. The subtitle and
            // statusText calls below do the same with shifts of 6 and 9.
            KotlinMangledCalls.call(TextKt.class, "Text--4IGK_g", title, null, colors.textPrimary, 0L, null, null, null, 0L, null, KotlinMangledCalls.call(TextAlign.class, "box-impl", 3), 0L, 0, false, 0, 0, null, titleStyle, composer,
                    dirtyAll >> 3 & 0xe, 0, 65018);
            TextStyle subtitleStyle = ((Typography) composer.consume(typography)).getBodyMedium();
            Object centerAlign = KotlinMangledCalls.call(TextAlign.class, "box-impl", 3);
            KotlinMangledCalls.call(TextKt.class, "Text--4IGK_g", subtitle, null, colors.textSecondary, 0L, null, null, null, 0L, null, centerAlign, 0L, 0, false, 0, 0, null, subtitleStyle, composer,
                    dirtyAll >> 6 & 0xe, 0, 65018);
            // The status line has its own replace group, so it can appear and disappear as
            // statusText turns blank or non-blank without moving the slots of what follows.
            composer.startReplaceGroup(-968501886);
            if (!StringsKt.isBlank(statusText)) {
                TextStyle statusStyle = ((Typography) composer.consume(typography)).getLabelLarge();
                // The status text uses the state's highlight colour copied with alpha 0.92, with
                // the other channels kept.
                KotlinMangledCalls.call(TextKt.class, "Text--4IGK_g", statusText, null, (long) KotlinMangledCalls.call(Color.class, "copy-wmQWz5c$default", visuals.highlightColor, 0.92F, 0.0F, 0.0F, 0.0F, 14, null), 0L, null, null, null, 0L, null, KotlinMangledCalls.call(TextAlign.class, "box-impl", 3), 0L, 0, false, 0, 0,
                        null, statusStyle, composer, dirtyAll >> 9 & 0xe, 0, 65018);
            }
            composer.endReplaceGroup();
            // The first endNode closes the text column and the second closes the box, matching the
            // two startReusableNode calls in reverse order.
            composer.endNode();
            composer.endNode();
            usedModifier = companion;
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new ConnectionAction(state, title, subtitle, statusText, onClick, usedModifier, changed));
        }
    }

    /**
     * Shows a full-width rounded panel holding a hint text and a full-width secondary button
     * labelled with the connection settings string; the button calls onClick. connected only
     * decides which of the two hint strings is shown.
     */
    public static final void ConnectionActionButton(boolean connected, Function0 onClick, Composer composer, int changed) {
        composer.startRestartGroup(-446897781);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(connected) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onClick) ? 32 : 16;
        }
        // 0x13 reads bit 0 and the low bits of both slots, and 18 (0x12) needs both slots at the
        // unchanged mark with bit 0 clear.
        if ((dirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ColorScheme colors = (ColorScheme) composer.consume(ThemedScreen.LocalColors);
            Modifier.Companion companion = Modifier.Companion;
            // Order matters here. Width is filled first, the rounded surface background is drawn
            // over that area, and the 18 dp padding then insets the content, so the padding lies
            // inside the coloured panel.
            Modifier container = (Modifier) KotlinMangledCalls.call(PaddingKt.class, "padding-3ABfNKs", KotlinMangledCalls.call(BackgroundKt.class, "background-bw27NRU", SizeKt.fillMaxWidth(companion,
                    1.0F), colors.surface, KotlinMangledCalls.call(RoundedCornerShapeKt.class, "RoundedCornerShape-0680j_4", 24F)), 18F);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy((Arrangement.HorizontalOrVertical) KotlinMangledCalls.call(Arrangement.class, "spacedBy-0680j_4", Arrangement.INSTANCE, 14F), Alignment.Companion.getStart(), composer, 6);
            int columnKey = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, container);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, columnLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKey)) {
                composer.updateRememberedValue(columnKey);
                composer.apply(columnKey, setKeyHash);
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, columnModifier, ComposeUiNode.Companion.getSetModifier());
            String message;
            // Each branch sits in its own replace group with its own key, so flipping connected
            // swaps groups instead of reusing the other string's slots.
            if (connected) {
                composer.startReplaceGroup(359454032);
                message = StringResources_androidKt.stringResource(R.string.connection_hint_connected, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(359531346);
                message = StringResources_androidKt.stringResource(R.string.connection_hint_disconnected, composer, 0);
                composer.endReplaceGroup();
            }
            TextStyle messageStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyMedium();
            KotlinMangledCalls.call(TextKt.class, "Text--4IGK_g", message, null, colors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, messageStyle, composer, 0, 0, 65530);
            Modifier buttonModifier = SizeKt.fillMaxWidth(companion, 1.0F);
            // dirty & 0x70 forwards the onClick slot unchanged, since onClick is the second
            // parameter of both this function and Button.
            ButtonComposable.Button(StringResources_androidKt.stringResource(R.string.connection_settings, composer, 0), onClick, buttonModifier, false, ButtonStyle.Secondary, composer, dirty & 0x70 | 0x6180, 8);
            composer.endNode();
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new ActionLambda2(connected, onClick, changed, 1));
        }
    }

    /**
     * Has no data parameters, so changed alone decides whether to skip, and any non-zero value
     * makes the body run. It renders a start-aligned column with the loading title in
     * headlineMedium and the loading text in bodyMedium, 8 dp apart.
     */
    public static final void LoadingIndicator(int changed, Composer composer) {
        composer.startRestartGroup(-1142354361);
        if (changed == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ColorScheme colors = (ColorScheme) composer.consume(ThemedScreen.LocalColors);
            Arrangement.HorizontalOrVertical spacing = (Arrangement.HorizontalOrVertical) KotlinMangledCalls.call(Arrangement.class, "spacedBy-0680j_4", Arrangement.INSTANCE, 8F);
            Modifier.Companion companion = Modifier.Companion;
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(spacing, Alignment.Companion.getStart(), composer, 6);
            int columnKey = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, companion);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, columnLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKey)) {
                composer.updateRememberedValue(columnKey);
                composer.apply(columnKey, setKeyHash);
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, columnModifier, ComposeUiNode.Companion.getSetModifier());
            String heading = StringResources_androidKt.stringResource(R.string.loading_title, composer, 0);
            ProvidableCompositionLocal typography = TypographyKt.getLocalTypography();
            TextStyle headingStyle = ((Typography) composer.consume(typography)).getHeadlineMedium();
            KotlinMangledCalls.call(TextKt.class, "Text--4IGK_g", heading, null, colors.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, headingStyle, composer, 0, 0, 65530);
            String description = StringResources_androidKt.stringResource(R.string.loading_text, composer, 0);
            TextStyle descriptionStyle = ((Typography) composer.consume(typography)).getBodyMedium();
            KotlinMangledCalls.call(TextKt.class, "Text--4IGK_g", description, null, colors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, descriptionStyle, composer, 0, 0, 65530);
            composer.endNode();
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new ScreenActionLambda(changed, 1));
        }
    }

    /**
     * Stores owner on this view, where getSavedStateRegistryOwner finds it, both for this view and
     * for lookups that start at its descendants.
     */
    public static final void setSavedStateRegistryOwner(View view, SavedStateRegistryOwner owner) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        ViewTreeSavedStateRegistryOwner.set(view, owner);
    }

    /**
     * Wraps the library pager with a horizontal orientation and horizontally centred pages.
     * modifier, state, flingBehavior and content always come from the caller. The other parameters
     * take defaults on the first pass and keep them afterwards. Arguments must be passed in this
     * unusual order, with changed and changed1 near the front.
     */
    public static final void HorizontalPager(float pageSpacing, int beyondViewportPageCount, int changed, int changed1, PaddingValues contentPadding, PagerState state,
            PageSize pageSize, Composer composer, Function4 content, Function1 key, Alignment.Vertical verticalAlignment, Modifier modifier, NestedScrollConnection nestedScrollConnection,
            TargetedFlingBehavior flingBehavior, SnapPosition snapPosition, boolean userScrollEnabled, boolean reverseLayout) {
        composer.startRestartGroup(1870896258);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(state) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int dirtyModifier = ((changed & 0x30) == 0 ? dirty | (composer.changed(modifier) ? 32 : 16) : dirty) | 0x1b6d80;
        // flingBehavior sits in the slot at 0xc00000 and is compared by equality.
        int dirtyAll = ((changed & 0xc00000) == 0 ? dirtyModifier | (composer.changed(flingBehavior) ? 8388608 : 4194304) : dirtyModifier) | 0x36000000;
        // content sits in the slot at 0xc00 of the second flag word and is compared by instance,
        // so a new lambda counts as changed.
        int dirty1 = ((changed1 & 0x30) == 0 ? changed1 | 0x16 : changed1 | 6) | 0x180;
        if ((changed1 & 0xc00) == 0) {
            dirty1 |= composer.changedInstance(content) ? 2048 : 1024;
        }
        PaddingValues usedPadding;
        PageSize usedPageSize;
        Function1 usedKey;
        Alignment.Vertical usedAlignment;
        NestedScrollConnection usedConnection;
        SnapPosition usedSnapPosition;
        // The masks 0x12492493 and 0x493 read bit 0 and every slot's low bit in both flag words.
        // 306783378 is 0x12492492 and 1170 is 0x492, so every slot in both words must carry the
        // unchanged mark.
        if ((0x12492493 & dirtyAll) == 306783378 && (dirty1 & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            // When the body is skipped, the values kept for the restart are the arguments exactly
            // as passed.
            usedPadding = contentPadding;
            usedPageSize = pageSize;
            usedKey = key;
            usedAlignment = verticalAlignment;
            usedConnection = nestedScrollConnection;
            usedSnapPosition = snapPosition;
        } else {
            // startDefaults and endDefaults put the default computation in its own group, and
            // getDefaultsInvalid is read inside it.
            composer.startDefaults();
            int dirtyDefaults;
            // Caller values are kept only when bit 1 of changed is set and the defaults are still valid.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                usedPadding = contentPadding;
                usedPageSize = pageSize;
                usedKey = key;
                usedAlignment = verticalAlignment;
                usedSnapPosition = snapPosition;
                dirtyDefaults = dirty1 & ~0x70;
                usedConnection = nestedScrollConnection;
            } else {
                // Otherwise every defaultable parameter is overwritten, whatever the caller
                // passed. That means no pages beyond the viewport, zero padding and spacing, pages
                // filling the viewport, vertical centring, the library's pager nested-scroll
                // connection, snapping at the start, no key, forward layout and scrolling enabled.
                beyondViewportPageCount = 0;
                float zero = 0;
                usedPadding = (PaddingValues) KotlinMangledCalls.call(PaddingKt.class, "PaddingValues-a9UjIt4", zero, zero, zero, zero);
                usedPageSize = PageSize.Fill.INSTANCE;
                pageSpacing = 0;
                usedAlignment = Alignment.Companion.getCenterVertically();
                int stateDirty = dirtyAll & 0xe | 0x1b0;
                // The default nested-scroll connection is derived from state, so it follows
                // whichever PagerState is passed in.
                usedConnection = PagerDefaults.INSTANCE.pageNestedScrollConnection(state, Orientation.Horizontal, composer, stateDirty);
                usedSnapPosition = SnapPosition.Start.INSTANCE;
                usedKey = null;
                reverseLayout = false;
                dirtyDefaults = dirty1 & ~0x70;
                userScrollEnabled = true;
            }
            composer.endDefaults();
            // The shifts regroup this function's slots into the order of Pager's parameters.
            // Changing the parameter order of either function means reworking these masks.
            int shiftedRight = dirtyAll >> 6;
            int shiftedLeft = dirtyAll << 9;
            int defaultsShifted = dirtyDefaults << 6;
            KotlinMangledCalls.call(LazyLayoutPagerKt.class, "Pager-uYRUAWA", modifier, state, usedPadding, reverseLayout, Orientation.Horizontal, flingBehavior,
                    userScrollEnabled, beyondViewportPageCount, pageSpacing, usedPageSize, usedConnection, usedKey, Alignment.Companion.getCenterHorizontally(),
                    usedAlignment, usedSnapPosition, content, composer,
                    dirtyAll & 0x380 | (dirtyAll >> 3 & 0xe | 0x6000 | dirtyAll << 3 & 0x70) | dirtyAll >> 18 & 0x1c00 | shiftedRight & 0x70000
                    | shiftedRight & 0x380000 | shiftedLeft & 0x1c00000 | shiftedLeft & 0xe000000 | dirtyAll << 18 & 0x70000000,
                    dirtyDefaults << 3 & 0x70 | 0x180 | dirtyAll >> 9 & 0x1c00 | 0xe000 & defaultsShifted | defaultsShifted & 0x70000, 0);
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            float usedSpacing = pageSpacing;
            int usedBeyondCount = beyondViewportPageCount;
            boolean usedScrollEnabled = userScrollEnabled;
            boolean usedReverse = reverseLayout;
            // The restart lambda sets the lowest bit of changed, so the next run takes the branch
            // that keeps the stored values. The defaults chosen on the first pass therefore stay
            // fixed across recompositions, because the captured used values are passed back in.
            recomposeScope.updateScope((restartComposer, ignored) -> {
                HorizontalPager(usedSpacing, usedBeyondCount, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1),
                        usedPadding, state, usedPageSize, restartComposer, content, usedKey, usedAlignment, modifier, usedConnection, flingBehavior,
                        usedSnapPosition, usedScrollEnabled, usedReverse);
                return Unit.INSTANCE;
            });
        }
    }

    public static final void setIntArgument(Operations argumentHolder, int index, int value) {
        // Each argument index may be pushed once per operation; Operations checks and writes its
        // private argument stack.
        KotlinMangledCalls.call(Operations.WriteScope.class, "setInt-A6tL2VI", argumentHolder, index, value);
    }

    /**
     * Renders text as a single-line pill: a fully rounded background, 12 dp horizontal and 7 dp
     * vertical padding, labelLarge style, no soft wrap and at most one line. A highlighted chip
     * draws background-coloured text on champagne, and a plain one draws textSecondary on
     * surfaceElevated.
     */
    public static final void InfoChip(String text, boolean highlighted, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(662179175);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(text) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // The value 2 in defaults marks highlighted as omitted. Its slot is then set to 0x30, so
        // it never blocks skipping, and the value becomes false once the body runs. ServerNodeCard
        // passes changed 48, which is 0x30, with defaults 0 for its selected chip, so the slot
        // counts as already known and composer.changed is skipped.
        int highlightedDefault = defaults & 2;
        if (highlightedDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.changed(highlighted) ? 32 : 16;
        }
        if ((dirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (highlightedDefault != 0) {
                highlighted = false;
            }
            ColorScheme colors = (ColorScheme) composer.consume(ThemedScreen.LocalColors);
            long background = highlighted ? colors.champagne : colors.surfaceElevated;
            long textColor = highlighted ? colors.background : colors.textSecondary;
            // RoundedCornerShape limits each corner to half the shorter side, so a 999 dp radius
            // makes both ends fully round at any practical chip height.
            KotlinMangledCalls.call(TextKt.class, "Text--4IGK_g", text,
                    KotlinMangledCalls.call(PaddingKt.class, "padding-VpY3zN4", KotlinMangledCalls.call(BackgroundKt.class, "background-bw27NRU", Modifier.Companion, background,
                    KotlinMangledCalls.call(RoundedCornerShapeKt.class, "RoundedCornerShape-0680j_4", 999F)), 12F, 7F), textColor, 0L, null, null, null, 0L, null, null, 0L, 1, false, 1, 0, null,
                    ((Typography) composer.consume(TypographyKt.getLocalTypography())).getLabelLarge(), composer, dirty & 0xe, 3504, 51192);
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new DelegatingLambda(text, highlighted, changed, defaults, 1));
        }
    }

    public static final void setObjectArgument(Operations argumentHolder, int index, Object value) {
        // Same one-push-per-index rule as setIntArgument, for object arguments.
        KotlinMangledCalls.call(Operations.WriteScope.class, "setObject-DKhxnng", argumentHolder, index, value);
    }

    public static final void LazyLayout(Function0 itemProvider, Modifier modifier, LazyLayoutPrefetchState prefetchState, Function2 measurePolicy, Composer composer, int changed) {
        // The item provider is kept up to date in composition state and the layout is measured by
        // measurePolicy; the restart scope is the library's own.
        LazyLayoutKt.LazyLayout(itemProvider, modifier, prefetchState, measurePolicy, composer, changed, 0);
    }

    /**
     * Indices at or beyond the end are ignored, so index 3 on a three-element array does nothing.
     * A negative index still reaches the array and throws ArrayIndexOutOfBoundsException.
     */
    public static void nullOutElement(int index, Object[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        if (index < array.length) {
            array[index] = null;
        }
    }

    public static final long packFloats(float first, float second) {
        // first goes into the high 32 bits and second into the low 32. The 0xffffffffL mask stops
        // sign extension: -1f has bits 0xbf800000, and without the mask the long would be
        // 0xffffffffbf800000, overwriting first. Raw bits are used, so NaN payloads are kept.
        long firstBits = Float.floatToRawIntBits(first);
        return Float.floatToRawIntBits(second) & 0xffffffffL | firstBits << 32;
    }

    public static final void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final SemanticsNode createSemanticsNode(LayoutNode layoutNode, boolean mergingEnabled) {
        // Built from the first semantics node of the chain and the layout node's collapsed
        // configuration.
        return SemanticsNodeKt.SemanticsNode(layoutNode, mergingEnabled);
    }

    public static final void throwIfFailure(Object result) {
        // The exception of a Result.Failure is thrown here. The catch below catches that same
        // throw and passes it to rethrowUnchecked, so checked exceptions leave this method without
        // a wrapper. Any other value, null included, returns normally.
        try {
            if (result instanceof Result.Failure) {
                throw ((Result.Failure) result).exception;
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Renders one server as a rounded, clickable card. A header row holds a weighted column with
     * the flag and region on one line and a caption below, with the latency chip on the right.
     * Below it, a horizontally scrolling row holds a highlighted selected chip when selected is
     * true, followed by the load chip. Tapping anywhere on the card calls onClick.
     */
    public static final void ServerNodeCard(VpnNode node, boolean selected, Function0 onClick, Composer composer, int changed) {
        composer.startRestartGroup(-1271445991);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(node) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(selected) ? 32 : 16;
        }
        // The onClick slot at 0x180 is folded in inside this test. 0x93 reads bit 0 and the low
        // bits of the three slots, and 146 (0x92) needs all three at the unchanged mark.
        if ((((changed & 0x180) == 0 ? dirty | (composer.changedInstance(onClick) ? 256 : 128) : dirty) & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ColorScheme colors = (ColorScheme) composer.consume(ThemedScreen.LocalColors);
            Modifier.Companion companion = Modifier.Companion;
            // clip comes before background, so the surface colour is cut to the 24 dp rounded
            // corners, and the background's own shape can stay a plain rectangle.
            Modifier card = (Modifier) KotlinMangledCalls.call(BackgroundKt.class, "background-bw27NRU", ClipKt.clip(SizeKt.fillMaxWidth(companion, 1.0F),
                    (Shape) KotlinMangledCalls.call(RoundedCornerShapeKt.class, "RoundedCornerShape-0680j_4", 24F)), colors.surface, RectangleShapeKt.getRectangleShape());
            // Remembered without keys, so the card keeps one interaction source across
            // recompositions.
            composer.startReplaceGroup(1298360938);
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = InteractionSourceKt.MutableInteractionSource();
                composer.updateRememberedValue(remembered);
            }
            MutableInteractionSource interactionSource = (MutableInteractionSource) remembered;
            composer.endReplaceGroup();
            // clickable sits outside the padding, so the 18 dp inset is tappable too and press
            // feedback covers the whole card.
            Modifier padded = (Modifier) KotlinMangledCalls.call(PaddingKt.class, "padding-3ABfNKs", KotlinMangledCalls.call(ClickableKt.class, "clickable-O2vRcR0$default", card, interactionSource, null, false,
                    null, null, onClick, 28, null), 18F);
            Arrangement.HorizontalOrVertical columnSpacing = (Arrangement.HorizontalOrVertical) KotlinMangledCalls.call(Arrangement.class, "spacedBy-0680j_4", Arrangement.INSTANCE, 14F);
            Alignment.Horizontal startAlignment = Alignment.Companion.getStart();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(columnSpacing, startAlignment, composer, 6);
            int columnKey = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, padded);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, columnPolicy, setMeasurePolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, columnLocals, setLocals);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKey)) {
                composer.updateRememberedValue(columnKey);
                composer.apply(columnKey, setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, columnModifier, setModifier);
            // The header row uses space-between, so the weighted info column starts at the left
            // edge and the latency chip is pushed to the right.
            Modifier fillWidth = SizeKt.fillMaxWidth(companion, 1.0F);
            Arrangement.HorizontalOrVertical spaceBetween = Arrangement.INSTANCE.getSpaceBetween();
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(spaceBetween, centerVertically, composer, 54);
            int headerKey = composer.getCompoundKeyHash();
            CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
            Modifier headerModifier = ComposedModifierKt.materializeModifier(composer, fillWidth);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, headerPolicy, setMeasurePolicy);
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, headerLocals, setLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), headerKey)) {
                composer.updateRememberedValue(headerKey);
                composer.apply(headerKey, setKeyHash);
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, headerModifier, setModifier);
            // A weight of 1 with fill true gives the info column all the width the latency chip
            // leaves, so long region text is limited to that space instead of pushing the chip off
            // the row.
            Modifier weighted = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
            MeasurePolicy infoPolicy = ColumnKt.columnMeasurePolicy((Arrangement.HorizontalOrVertical) KotlinMangledCalls.call(Arrangement.class, "spacedBy-0680j_4", Arrangement.INSTANCE, 4F), startAlignment, composer, 6);
            int infoKey = composer.getCompoundKeyHash();
            CompositionLocalMap infoLocals = composer.getCurrentCompositionLocalMap();
            Modifier infoModifier = ComposedModifierKt.materializeModifier(composer, weighted);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, infoPolicy, setMeasurePolicy);
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, infoLocals, setLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), infoKey)) {
                composer.updateRememberedValue(infoKey);
                composer.apply(infoKey, setKeyHash);
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, infoModifier, setModifier);
            MeasurePolicy titlePolicy = RowKt.rowMeasurePolicy((Arrangement.HorizontalOrVertical) KotlinMangledCalls.call(Arrangement.class, "spacedBy-0680j_4", Arrangement.INSTANCE, 8F), centerVertically, composer, 54);
            int titleKey = composer.getCompoundKeyHash();
            CompositionLocalMap titleLocals = composer.getCurrentCompositionLocalMap();
            Modifier titleModifier = ComposedModifierKt.materializeModifier(composer, companion);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, titlePolicy, setMeasurePolicy);
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, titleLocals, setLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), titleKey)) {
                composer.updateRememberedValue(titleKey);
                composer.apply(titleKey, setKeyHash);
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, titleModifier, setModifier);
            // Locale.ROOT keeps upper-casing the same in every device locale, so the letter checks
            // below see plain A to Z.
            String countryCode = StringsKt.trim(node.getCountryCode()).toString().toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(countryCode, "toUpperCase(...)");
            String flag;
            flagBuilt: {
                notLetters: {
                    // Only exactly two letters from A to Z qualify, since '[' is the character
                    // right after 'Z'. For "us", the code "US" gives 'U' (85) + 127397 = 127482
                    // and 'S' (83) + 127397 = 127480. Each of these is a two-char surrogate pair,
                    // and together they form the flag. Inputs such as "usa", "u1" or an empty code
                    // give an empty string.
                    if (countryCode.length() == 2) {
                        for (int index = 0; index < countryCode.length(); index++) {
                            char letter = countryCode.charAt(index);
                            if ('A' > letter || letter >= '[') {
                                break notLetters;
                            }
                        }
                        // Shift 'A'..'Z' to the regional indicator symbols that form a flag emoji.
                        char[] firstSymbol = Character.toChars(countryCode.charAt(0) + 127397);
                        char[] secondSymbol = Character.toChars(countryCode.charAt(1) + 127397);
                        Intrinsics.checkNotNull(firstSymbol);
                        String firstText = new String(firstSymbol);
                        Intrinsics.checkNotNull(secondSymbol);
                        flag = firstText.concat(new String(secondSymbol));
                        break flagBuilt;
                    }
                }
                flag = "";
            }
            ProvidableCompositionLocal typography = TypographyKt.getLocalTypography();
            TextStyle flagStyle = ((Typography) composer.consume(typography)).getTitleLarge();
            // The flag text is a single line in titleLarge, next to the region text.
            KotlinMangledCalls.call(TextKt.class, "Text--4IGK_g", flag, null, colors.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, flagStyle, composer, 0, 3072,
                    57338);
            String region = node.getRegion();
            TextStyle regionStyle = ((Typography) composer.consume(typography)).getTitleLarge();
            KotlinMangledCalls.call(TextKt.class, "Text--4IGK_g", region, null, colors.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, regionStyle, composer, 0, 3120,
                    55290);
            // Closes the title row that holds the flag and the region.
            composer.endNode();
            // The code is trimmed and upper-cased again, the same way as for the flag, so a code
            // made only of spaces counts as blank.
            String code = StringsKt.trim(node.getCountryCode()).toString().toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(code, "toUpperCase(...)");
            boolean codeBlank = StringsKt.isBlank(code);
            String loadText = null;
            // Joins a fixed label with the code using " • ". The code is replaced by null when the
            // isBlank check on it holds.
            String caption = CollectionsKt.joinToString(CollectionsKt.listOfNotNull(new String[]{"Acme", codeBlank ? null : code}), " \u2022 ", "", "", -1, "...", null);
            TextStyle captionStyle = ((Typography) composer.consume(typography)).getBodyMedium();
            KotlinMangledCalls.call(TextKt.class, "Text--4IGK_g", caption, null, colors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, captionStyle, composer, 0, 0, 65530);
            // Closes the info column.
            composer.endNode();
            // getLatencyMs may return null, which shows the unknown-latency string. A number is
            // formatted through server_latency as its intValue, so 42.7 shows as 42.
            Number latencyMs = node.getLatencyMs();
            // The formatted string and the fallback each read resources inside their own replace
            // group, which keeps the slot layout stable whether or not the value is present.
            composer.startReplaceGroup(-1996048063);
            String latencyText;
            if (latencyMs == null) {
                latencyText = null;
            } else {
                latencyText = StringResources_androidKt.stringResource(R.string.server_latency, new Object[]{latencyMs.intValue()}, composer, 0);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1996048503);
            String latencyLabel = latencyText == null ? StringResources_androidKt.stringResource(R.string.server_latency_unknown, composer, 0) : latencyText;
            composer.endReplaceGroup();
            // defaults 2 marks highlighted as omitted, so the latency chip is always plain.
            InfoChip(latencyLabel, false, composer, 0, 2);
            // Closes the header row.
            composer.endNode();
            // The chip row scrolls horizontally with a remembered scroll state starting at 0, so
            // chips that do not fit stay reachable instead of being squeezed.
            Modifier chipsScroll = ScrollKt.horizontalScroll(Modifier.Companion, ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
            MeasurePolicy chipsPolicy = RowKt.rowMeasurePolicy((Arrangement.HorizontalOrVertical) KotlinMangledCalls.call(Arrangement.class, "spacedBy-0680j_4", Arrangement.INSTANCE, 10F), Alignment.Companion.getTop(), composer, 6);
            int chipsKey = composer.getCompoundKeyHash();
            CompositionLocalMap chipsLocals = composer.getCurrentCompositionLocalMap();
            Modifier chipsModifier = ComposedModifierKt.materializeModifier(composer, chipsScroll);
            ComposeUiNode.Companion.getClass();
            Function0 chipsFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(chipsFactory);
            } else {
                composer.useNode();
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, chipsPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, chipsLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 chipsKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), chipsKey)) {
                composer.updateRememberedValue(chipsKey);
                composer.apply(chipsKey, chipsKeyHash);
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, chipsModifier, ComposeUiNode.Companion.getSetModifier());
            composer.startReplaceGroup(-1996036680);
            // When present, the selected chip comes first in the row and is highlighted.
            if (selected) {
                InfoChip(StringResources_androidKt.stringResource(R.string.server_selected, composer, 0), true, composer, 48, 0);
            }
            composer.endReplaceGroup();
            // Load follows the same pattern as latency: the percentage formatted as an int, or the
            // unknown-load string when getLoadPercent returns null.
            Number loadPercent = node.getLoadPercent();
            composer.startReplaceGroup(-1996028866);
            if (loadPercent != null) {
                loadText = StringResources_androidKt.stringResource(R.string.server_load, new Object[]{loadPercent.intValue()}, composer, 0);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1996029371);
            String loadLabel = loadText == null ? StringResources_androidKt.stringResource(R.string.server_load_unknown, composer, 0) : loadText;
            composer.endReplaceGroup();
            InfoChip(loadLabel, false, composer, 0, 2);
            // The first endNode closes the chip row and the second closes the card's outer column.
            composer.endNode();
            composer.endNode();
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new SettingsSectionContent(node, selected, onClick, changed, 2));
        }
    }

    /**
     * Adds key with a fixed value to the URL's query, unless a parameter of that name is already
     * present, in which case url is returned unchanged. Names are compared exactly and still
     * percent-encoded. For a query a=1 and key k, the result ends in a=1&k= followed by the value.
     * With no query, it gets just k= and the value.
     */
    public static String appendSingBoxParam(String url, String key) {
        String separator = "&";
        Object result;
        done: {
            try {
                URI uri = new URI(url);
                String rawQuery = uri.getRawQuery();
                if (rawQuery == null) {
                    rawQuery = "";
                }
                // An empty query splits into one empty part, so the loop still runs once.
                // substringBefore with part as its fallback treats a part without '=' as a bare
                // name.
                List parts = StringsKt.split(rawQuery, new String[]{"&"}, false, 0);
                notFound: {
                    if (!parts.isEmpty()) {
                        Iterator iterator = parts.iterator();
                        String part;
                        do {
                            if (!iterator.hasNext()) {
                                break notFound;
                            }
                            part = (String) iterator.next();
                        } while (!StringsKt.substringBefore(part, "=", part).equals(key));
                        // A match returns the original string itself, without re-encoding
                        // anything.
                        result = url;
                        break done;
                    }
                }
                // A blank query becomes just the new pair. Otherwise the pair is appended to the
                // raw query after '&'.
                String query = StringsKt.isBlank(rawQuery) ? key + "=sing-box" : rawQuery + "&" + key + "=sing-box";
                // The link's own escapes stay as they are: the parts are set already encoded.
                result = new URI(Uri.parse(url).buildUpon().encodedQuery(query).build().toString()).toASCIIString();
            } catch (Throwable th) {
                // Any failure, such as a URISyntaxException from new URI, is stored as a
                // Result.Failure instead of thrown, and the return handles it.
                result = wrapFailure(th);
            }
        }
        // result holds either the rebuilt string or a wrapFailure value. The failure case falls
        // back to plain string concatenation, choosing '?' or '&' from the contains check on "?".
        return (String) (KotlinMangledCalls.call(Result.class, "exceptionOrNull-impl", result) != null ? url + (!StringsKt.contains(url, "?", false) ? "?" : separator) + key + "=sing-box" : result);
    }

    /**
     * Shows servers in a LazyColumn with 18 dp spacing, with the item content supplied by a
     * ServerListContent built from the list, the loading flag, the selected code and both
     * callbacks. Omitted arguments are flagged in defaults: 2 for servers, 4 for selectedCode, 8
     * for loading, 16 for onServerClick and 32 for onHeaderClick. modifier has no default.
     */
    public static final void ServerListSection(Modifier modifier, List servers, String selectedCode, boolean loading, Function1 onServerClick, Function0 onHeaderClick, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1681978605);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // A defaulted slot is set to the fixed pattern without a comparison. The argument is still
        // copied here and only replaced by its default once the body runs.
        int serversDefault = defaults & 2;
        List usedServers;
        if (serversDefault != 0) {
            dirty |= 0x30;
            usedServers = servers;
        } else if ((changed & 0x30) == 0) {
            usedServers = servers;
            dirty |= composer.changedInstance(servers) ? 32 : 16;
        } else {
            usedServers = servers;
        }
        int selectedCodeDefault = defaults & 4;
        String usedSelectedCode;
        if (selectedCodeDefault != 0) {
            dirty |= 0x180;
            usedSelectedCode = selectedCode;
        } else if ((changed & 0x180) == 0) {
            usedSelectedCode = selectedCode;
            dirty |= composer.changed(selectedCode) ? 256 : 128;
        } else {
            usedSelectedCode = selectedCode;
        }
        int loadingDefault = defaults & 8;
        if (loadingDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(loading) ? 2048 : 1024;
        }
        int serverClickDefault = defaults & 0x10;
        Function1 usedServerClick;
        if (serverClickDefault != 0) {
            dirty |= 0x6000;
            usedServerClick = onServerClick;
        } else if ((changed & 0x6000) == 0) {
            usedServerClick = onServerClick;
            dirty |= composer.changedInstance(onServerClick) ? 16384 : 8192;
        } else {
            usedServerClick = onServerClick;
        }
        int headerClickDefault = defaults & 0x20;
        Function0 usedHeaderClick;
        if (headerClickDefault != 0) {
            dirty |= 0x30000;
            usedHeaderClick = onHeaderClick;
        } else {
            usedHeaderClick = onHeaderClick;
            if ((changed & 0x30000) == 0) {
                dirty |= composer.changedInstance(onHeaderClick) ? 131072 : 65536;
            }
        }
        // This reads the same way as in ConnectionStatusCard: 0x12493 against 74898 (0x12492)
        // needs bit 0 clear and each of the six slots at the unchanged mark. Defaulted slots carry
        // a fixed pattern with that bit set, so they never block skipping.
        if ((dirty & 0x12493) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Defaults replace the arguments only on runs that are not skipped: an empty list, no
            // selected code and not loading.
            if (serversDefault != 0) {
                usedServers = CollectionsKt.emptyList();
            }
            if (selectedCodeDefault != 0) {
                usedSelectedCode = null;
            }
            if (loadingDefault != 0) {
                loading = false;
            }
            Object empty = Composer.Companion.getEmpty();
            // Default callbacks are remembered without keys, so their identity stays the same and
            // does not by itself rebuild listContent on later runs.
            if (serverClickDefault != 0) {
                composer.startReplaceGroup(-848118294);
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = new MultiLambda(8);
                    composer.updateRememberedValue(remembered);
                }
                usedServerClick = (Function1) remembered;
                composer.endReplaceGroup();
            }
            if (headerClickDefault != 0) {
                composer.startReplaceGroup(-848117270);
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = new DefaultValueFactory(9);
                    composer.updateRememberedValue(remembered);
                }
                usedHeaderClick = (Function0) remembered;
                composer.endReplaceGroup();
            }
            Arrangement.HorizontalOrVertical spacing = (Arrangement.HorizontalOrVertical) KotlinMangledCalls.call(Arrangement.class, "spacedBy-0680j_4", Arrangement.INSTANCE, 18F);
            composer.startReplaceGroup(-848113014);
            // listContent is rebuilt when the servers list differs, or when loading,
            // onHeaderClick, selectedCode or onServerClick report "changed". A defaulted slot never
            // reports changed.
            boolean invalid = composer.changedInstance(usedServers) | (dirty & 0x1c00) == 2048 | (0x70000 & dirty) == 131072 | (dirty & 0x380) == 256
                    | (0xe000 & dirty) == 16384;
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == empty) {
                remembered = new ServerListContent(usedServers, loading, usedHeaderClick, usedSelectedCode, usedServerClick);
                composer.updateRememberedValue(remembered);
            }
            Function1 listContent = (Function1) remembered;
            composer.endReplaceGroup();
            // dirty & 0xe forwards the modifier slot to LazyColumn's first parameter.
            LazyDslKt.LazyColumn(modifier, null, null, false, spacing, null, null, false, listContent, composer, dirty & 0xe | 0x6000, 238);
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            // The restart scope receives the resolved values together with the original defaults,
            // so defaulted parameters are resolved again on the next run.
            recomposeScope.updateScope(new ServerListSectionRestart(modifier, usedServers, usedSelectedCode, loading, usedServerClick, usedHeaderClick, changed, defaults));
        }
    }

    public static Object callUndispatched(Function2 block, Object receiver, Continuation completion) {
        Intrinsics.checkNotNullParameter(block, "<this>");
        return IntrinsicsKt.wrapWithContinuationImpl(block, receiver, completion);
    }

    public static final Selection createSelectionHandles(SelectionLayout selection, Object adjustment) {
        // Both handles are snapped through adjustment; they count as crossed only when the layout
        // reports CROSSED. The function is private to foundation.
        return (Selection) KotlinMangledCalls.call(SelectionAdjustmentKt.class, "access$adjustToBoundaries", selection, adjustment);
    }

    public static final Selection.AnchorInfo adjustSelectionHandle(SelectionLayout selection, SelectableInfo layoutInfo, Selection.AnchorInfo previous) {
        // The previous anchor is refined only for the same selectable and line; the function is
        // private to foundation.
        return (Selection.AnchorInfo) KotlinMangledCalls.call(SelectionAdjustmentKt.class, "access$updateSelectionBoundary", selection, layoutInfo, previous);
    }

    /**
     * The boundary comes back as two ints packed in one long. The high half is used when exactly
     * one of crossed and isStartHandle is true, and the low half otherwise. So a start handle on
     * an uncrossed selection and an end handle on a crossed one both take the high half. The low
     * half is masked so it is not sign-extended before the cast.
     */
    public static final Selection.AnchorInfo getHandleOffset(SelectableInfo layoutInfo, boolean crossed, boolean isStartHandle, Object adjustment) {
        long range = (long) KotlinMangledCalls.call(adjustment.getClass(), "getBoundary-fzxv0v0", adjustment, layoutInfo, isStartHandle ? layoutInfo.getRawStartHandleOffset() : layoutInfo.getRawEndHandleOffset());
        long offset;
        if (crossed ^ isStartHandle) {
            offset = range >> 32;
        } else {
            offset = 0xffffffffL & range;
        }
        return layoutInfo.anchorForOffset((int) offset);
    }

    /**
     * Compares byteCount bytes pairwise, and byteCount 0 gives true. Indices are not checked
     * first: if no earlier byte differs, a range running past either array ends in
     * ArrayIndexOutOfBoundsException from the array read.
     */
    public static final boolean regionMatches(int offsetA, int offsetB, int byteCount, byte[] a, byte[] b) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        for (int index = 0; index < byteCount; index++) {
            if (a[index + offsetA] != b[index + offsetB]) {
                return false;
            }
        }
        return true;
    }

    /**
     * The new anchor keeps only the selectable id from anchor. Its offset is the argument, and its
     * direction is that of the bidi run at that offset in the layout.
     */
    public static final Selection.AnchorInfo withOffset(Selection.AnchorInfo anchor, SelectableInfo layoutInfo, int offset) {
        ResolvedTextDirection direction = layoutInfo.getTextLayoutResult().getBidiRunDirection(offset);
        long selectableId = anchor.getSelectableId();
        return new Selection.AnchorInfo(direction, offset, selectableId);
    }

    public static final void checkBounds(long size, long offset, long byteCount) {
        // OR-ing the two longs is negative when either one is, so one test rejects a negative
        // offset or count. Writing size - offset < byteCount instead of offset + byteCount > size
        // avoids overflow. With size 10 and offset 4, a byteCount of 6 passes and 7 throws, and
        // offset 10 with byteCount 0 passes.
        if ((offset | byteCount) < 0L || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    public static Continuation createCoroutine(Continuation receiver, Continuation completion, Function2 block) {
        Intrinsics.checkNotNullParameter(block, "<this>");
        // Suspend lambdas create their own coroutine. Other blocks are wrapped, split the same way
        // by context.
        return IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion);
    }

    /**
     * The failure wraps the exception so Result helpers such as exceptionOrNull, used by
     * appendSingBoxParam, can tell it apart from a plain value.
     */
    public static final Result.Failure wrapFailure(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        return new Result.Failure(exception);
    }

    /**
     * Rebuilds a Google ID token credential from the library's bundle keys. id and idToken are
     * required, while the name fields, the profile picture and the phone number may be missing and
     * are then passed as null.
     */
    public static GoogleIdTokenCredential parseGoogleIdCredential(Bundle bundle) throws GoogleIdTokenParsingException {
        Intrinsics.checkNotNullParameter(bundle, "data");
        try {
            String id = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID");
            String idToken = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN");
            String displayName = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_DISPLAY_NAME");
            String familyName = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_FAMILY_NAME");
            String givenName = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_GIVEN_NAME");
            // From API 33 the profile picture is read through BundleCompat. Older versions use the
            // untyped getParcelable with the same key.
            Uri profilePictureUri = Build.VERSION.SDK_INT >= 33 ? (Uri) BundleCompat.getParcelable(bundle, "com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI", Uri.class)
                    : (Uri) bundle.getParcelable("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI");
            String phoneNumber = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PHONE_NUMBER");
            // id and idToken go through checkNotNull before construction. Any exception in this block,
            // from there or from the Bundle reads, surfaces as GoogleIdTokenParsingException.
            Intrinsics.checkNotNull(id);
            Intrinsics.checkNotNull(idToken);
            return new GoogleIdTokenCredential(id, idToken, displayName, familyName, givenName, profilePictureUri, phoneNumber);
        } catch (Exception e) {
            // The caught exception becomes the cause of the parsing exception, so the original
            // failure stays visible.
            throw new GoogleIdTokenParsingException(e);
        }
    }

    public abstract Object readPayload(Object queue);

    /**
     * Must return -1 when no further index exists, because the boundary methods below treat -1 as
     * the end.
     */
    public abstract int getNextIndex(int index);

    public abstract void onFailure(Throwable error);

    public abstract void onResult(MetadataRepo result);

    /**
     * Like getNextIndex, must return -1 when no earlier index exists.
     */
    public abstract int getPrevIndex(int index);

    @Override
    public int previousStartBoundary(int index) {
        // Previous start boundaries and next end boundaries are the plain neighbouring indices.
        // With indices 0 to 4 stepping by one, previousStartBoundary(3) is 2 and
        // nextEndBoundary(3) is 4.
        return getPrevIndex(index);
    }

    @Override
    public int nextEndBoundary(int index) {
        return getNextIndex(index);
    }

    @Override
    public int nextStartBoundary(int index) {
        int nextIndex = getNextIndex(index);
        if (nextIndex == -1) {
            return -1;
        }
        // Returns the next index only when another index follows it as well, and -1 otherwise.
        // With indices 0 to 4 stepping by one, 2 gives 3 and 3 gives -1.
        return getNextIndex(nextIndex) == -1 ? -1 : nextIndex;
    }

    @Override
    public int previousEndBoundary(int index) {
        int prevIndex = getPrevIndex(index);
        if (prevIndex == -1) {
            return -1;
        }
        // Mirror of nextStartBoundary: the previous index is returned only when one more exists before it.
        return getPrevIndex(prevIndex) == -1 ? -1 : prevIndex;
    }

    public Api.Client buildClientCompat(Context context, Looper looper, ClientSettings clientSettings, Object options, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener failedListener) {
        // Both listeners are cast to the internal listener types, so listeners of any other type fail with
        // ClassCastException.
        return buildClient(context, looper, clientSettings, options, (ConnectionCallbacks) connectionCallbacks, (OnConnectionFailedListener) failedListener);
    }

    public Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener failedListener) {
        // Unless a subclass overrides this method, both build paths end in
        // UnsupportedOperationException.
        throw new UnsupportedOperationException("buildClient must be implemented");
    }

    public abstract boolean hasPending(Object queue);

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so no check happens at runtime and the original throwable
        // propagates as it is. The RuntimeException return type lets callers write throw
        // rethrowUnchecked(th) so the compiler sees that the path ends there.
        throw (T) thrown;
    }
}
