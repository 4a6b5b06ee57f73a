/*
 * Composes three pieces of the VPN screen, chosen by variant. Variant 0 emits a Column, spaced 4
 * apart, holding the inbox title in title-large style and the inbox subtitle in the secondary
 * color. Variant 1 shows the update_available_text line in the secondary color. Any other variant
 * is the root body: it collects the main and install view models' flows as Compose state, keeps
 * one composition-bound coroutine scope, runs two launched effects keyed on the auth-token flag
 * and on the selected language, then wraps a ScreenContent in ThemedScreen.
 */
package app.support;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import app.interop.KotlinMangledCalls;
import app.vpn.VpnUiState;
import app.ui.theme.ColorScheme;
import app.ui.theme.ThemedScreen;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import ru.fennevo.vpn.R;
import ru.fennevo.vpn.MainActivity;

/**
 * Three composable bodies share this class, and variant picks one. payload must be a ColorScheme
 * for variants 0 and 1 and a MainActivity for any other value, or the cast in invoke throws
 * ClassCastException.
 */
public final class VpnScreenContent implements Function2 {
    /**
     * Fixed at construction and read on every invoke, so one instance always renders the same
     * body.
     */
    public final int variant;
    public final Object payload;

    /**
     * The parameter named state is stored in payload unchecked; its type is only tested by the
     * cast inside invoke.
     */
    public VpnScreenContent(int variant, Object state) {
        this.variant = variant;
        this.payload = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        Object state = this.payload;
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    // When the low two bits of changedArg equal 2 and composer.getSkipping() returns true,
                    // only composer.skipToGroupEnd() runs and state is never read.
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Column children sit 4 dp apart and align to the start edge.
                        Arrangement.HorizontalOrVertical arrangement = (Arrangement.HorizontalOrVertical) KotlinMangledCalls.call(Arrangement.class, "spacedBy-0680j_4", Arrangement.INSTANCE, 4f);
                        Modifier.Companion modifier = Modifier.Companion;
                        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(arrangement, Alignment.Companion.getStart(), composer, 6);
                        int keyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                        // Between startReusableNode and endNode, both texts below become children
                        // of this column. createNode runs only while inserting; otherwise useNode
                        // reuses the existing node.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        KotlinMangledCalls.call(Updater.class, "set-impl", composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                        KotlinMangledCalls.call(Updater.class, "set-impl", composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        // The key hash is written only on the composer.getInserting() path or when the stored
                        // value differs from keyHash, so an unchanged hash is not written again.
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            composer.updateRememberedValue(keyHash);
                            composer.apply(keyHash, setKeyHash);
                        }
                        KotlinMangledCalls.call(Updater.class, "set-impl", composer, materialized, ComposeUiNode.Companion.getSetModifier());
                        String title = StringResources_androidKt.stringResource(R.string.inbox_title, composer, 0);
                        ProvidableCompositionLocal typographyLocal = TypographyKt.getLocalTypography();
                        // In the default mask 65534, only bit 0 is clear, so the title keeps its
                        // default color. The subtitle's 65530 also clears bit 2, which makes the
                        // passed textSecondary color explicit.
                        KotlinMangledCalls.call(TextKt.class, "Text--4IGK_g", title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                ((Typography) composer.consume(typographyLocal)).getTitleLarge(), composer, 0, 0, 65534);
                        String subtitle = StringResources_androidKt.stringResource(R.string.inbox_subtitle, composer, 0);
                        TextStyle subtitleStyle = ((Typography) composer.consume(typographyLocal)).getBodySmall();
                        KotlinMangledCalls.call(TextKt.class, "Text--4IGK_g", subtitle, null, ((ColorScheme) state).textSecondary, 0L, null, null, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, subtitleStyle, composer, 0, 0, 65530);
                        // Pairs with composer.startReusableNode() above; add or remove the two together.
                        composer.endNode();
                    }
                    return unit;
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // No layout node is emitted here, so this single text is placed by
                        // whatever layout invokes this body.
                        String text = StringResources_androidKt.stringResource(R.string.update_available_text, composer, 0);
                        TextStyle style = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyMedium();
                        KotlinMangledCalls.call(TextKt.class, "Text--4IGK_g", text, null, ((ColorScheme) state).textSecondary, 0L, null, null, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530);
                    }
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        MainActivity activity = (MainActivity) state;
                        // Default mask 1 leaves the coroutine context at its default. Reading
                        // uiState.getValue() during composition below makes this body recompose
                        // whenever a new value arrives.
                        State uiState = SnapshotStateKt.collectAsState(activity.getMainViewModel().uiState, null, composer, 8, 1);
                        State downloadState = SnapshotStateKt.collectAsState(activity.getInstallViewModel().downloadState, null,
                                composer, 8, 1);
                        // The scope is created only when the slot holds Composer.Empty. It is then stored
                        // in a CompositionScopedCoroutineScopeCanceller and reused on every later call, so one scope is shared across
                        // invocations.
                        Object remembered = composer.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        if (remembered == empty) {
                            // The scope is tied to this composition point; the
                            // CompositionScopedCoroutineScopeCanceller holder cancels it when the
                            // remembered value leaves the composition.
                            CoroutineScope createdScope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
                            CompositionScopedCoroutineScopeCanceller scopeHolder = new CompositionScopedCoroutineScopeCanceller(createdScope);
                            composer.updateRememberedValue(scopeHolder);
                            remembered = scopeHolder;
                        }
                        CoroutineScope coroutineScope = ((CompositionScopedCoroutineScopeCanceller) remembered).getCoroutineScope();
                        // Read during composition, so a change in hasAuthToken recomposes this
                        // body and gives the first LaunchedEffect a new key.
                        Boolean authenticated = ((VpnUiState) uiState.getValue()).session.hasAuthToken;
                        // composer.startReplaceGroup and the following endReplaceGroup() bracket each of the two cached
                        // blocks with its own number; keep the two numbers different.
                        composer.startReplaceGroup(296823678);
                        // The non-short-circuit | makes composer.changed and composer.changedInstance both run every
                        // time; with || the second call would be skipped whenever the first
                        // returns true.
                        boolean permissionChanged = composer.changed(uiState) | composer.changedInstance(activity);
                        Object permissionEffect = composer.rememberedValue();
                        // A new NotificationPermissionSuspendLambda is built only when uiState or
                        // activity changed or the slot is empty; otherwise the cached block is
                        // reused.
                        if (permissionChanged || permissionEffect == empty) {
                            permissionEffect = new NotificationPermissionSuspendLambda(activity, uiState, null);
                            composer.updateRememberedValue(permissionEffect);
                        }
                        Function2 permissionBlock = (Function2) permissionEffect;
                        composer.endReplaceGroup();
                        // LaunchedEffect restarts only when authenticated changes by equals. A new
                        // block instance alone neither cancels nor restarts the running coroutine.
                        EffectsKt.LaunchedEffect(authenticated, permissionBlock, composer, 0);
                        // Key for the second effect; setting the same language again compares
                        // equal and does not restart the locale block.
                        String selectedLanguage = ((VpnUiState) uiState.getValue()).selectedLanguage;
                        composer.startReplaceGroup(296837418);
                        boolean languageChanged = composer.changed(uiState) | composer.changedInstance(activity);
                        Object localeEffect = composer.rememberedValue();
                        // Same caching rule as the permission block, kept in its own replace group
                        // so the two remembered slots never mix.
                        if (languageChanged || localeEffect == empty) {
                            localeEffect = new LocaleSyncSuspendLambda(activity, uiState, null);
                            composer.updateRememberedValue(localeEffect);
                        }
                        Function2 localeBlock = (Function2) localeEffect;
                        composer.endReplaceGroup();
                        EffectsKt.LaunchedEffect(selectedLanguage, localeBlock, composer, 0);
                        // rememberComposableLambda keeps one lambda under key 2098099763 and swaps
                        // in the new ScreenContent on each pass. ScreenContent receives the
                        // activity, the shared scope and both collected states.
                        ThemedScreen.ThemedScreen((ComposableLambdaImpl) ComposableLambdaKt.rememberComposableLambda(2098099763, true,
                                new ScreenContent(activity, coroutineScope, uiState, downloadState, 0), composer, 54),
                                composer, 6);
                    }
                    return unit;
                }
        }
    }
}
