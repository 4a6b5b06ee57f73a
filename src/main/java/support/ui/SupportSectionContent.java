package support.ui;

import layout.Arrangement;
import layout.ColumnScope;
import layout.Modifier;
import layout.RowArrangement;
import layout.RowKt;

import node.ComposableGlobals;
import node.ComposeLayoutNodes;
import node.ComposeNodeFactory;
import node.ComposeSetter;

import material.AppTypography;
import material.AppTypographyLocal;
import material.ButtonDefaults;
import material.ScaffoldCommons;
import material.TextCommons;

import runtime.ComposeSlotTable;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerSentinel;
import runtime.ComposerUpdater;
import runtime.CompositionLocalKey;
import runtime.MutableStateHolder;

import text.TextStyle;

import base.Function;
import base.Unit;

import app.support.StateResetAction;
import app.ui.compose.ButtonComposable;
import app.ui.theme.ColorScheme;

import functions.ClickCallback;
import functions.ComposableLambda;
import functions.Invokable;

import modifier.Alignment;
import modifier.ComposeCallback;
import modifier.ComposedModifier;
import modifier.ModifierCompanion;

import intrinsics.Intrinsics;

import resources.CanvasMath;

import restart.ComposeRestarter;

import java.util.ArrayList;

/**
 * One class serves two composable bodies, chosen by kind: 0 draws a button, 1 draws a column of
 * texts. Each constructor fixes kind, so content and contentLambda always hold the types that
 * branch casts them back to.
 */
public final class SupportSectionContent implements ComposableLambda {
    public final int kind;
    public final Object content;
    public final Function contentLambda;
    public final boolean enabled;
    public final ColorScheme state;

    /**
     * Sets kind 0. content must be the state holder and contentLambda an Invokable, because branch
     * 0 casts them to exactly these.
     */
    public SupportSectionContent(MutableStateHolder content, Invokable contentLambda, boolean enabled, ColorScheme state) {
        this.kind = 0;
        this.content = content;
        this.contentLambda = contentLambda;
        this.enabled = enabled;
        this.state = state;
    }

    /**
     * Sets kind 1. content is the item list and contentLambda the item click callback, as the
     * default branch expects.
     */
    public SupportSectionContent(ColorScheme state, boolean enabled, ArrayList content, ClickCallback contentLambda) {
        this.kind = 1;
        this.state = state;
        this.enabled = enabled;
        this.content = content;
        this.contentLambda = contentLambda;
    }

    @Override // functions.ComposableLambda
    public final Object invoke(Object arg1, Object arg2) {
        Unit unit = Unit.INSTANCE;
        ComposerSentinel composerEmpty = ComposerEmpty.EMPTY;
        Function obj = this.contentLambda;
        Object obj2 = this.content;
        boolean enabled = this.enabled;
        ColorScheme colorScheme = this.state;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) arg1;
                Number flags = (Number) arg2;
                // The body is skipped only when the low two flag bits equal 2 and the composer
                // reports it can skip. Any other flag value recomposes.
                if ((flags.intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipCurrentGroup();
                } else {
                    MutableStateHolder mutableStateHolder = (MutableStateHolder) obj2;
                    composer.startGroup(-1991345335);
                    // The non-short-circuit | makes changed() run for both inputs on every pass,
                    // so the sequence of composer calls stays the same.
                    boolean stateChanged = composer.changed(mutableStateHolder) | composer.changed((Invokable) obj);
                    Object rememberedValue = composer.rememberedValue();
                    // The reset action is rebuilt when either input changed or nothing was
                    // remembered yet. Otherwise the cached instance is reused.
                    if (stateChanged || rememberedValue == composerEmpty) {
                        rememberedValue = new StateResetAction((Invokable) obj, mutableStateHolder, 2);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Invokable invokable = (Invokable) rememberedValue;
                    composer.endGroup(false);
                    Modifier modifier = ButtonDefaults.DEFAULT;
                    long j = colorScheme.textPrimary;
                    ScaffoldCommons.Button(invokable, null, !enabled, null, ButtonDefaults.colors(colorScheme.danger, j, 0L, 0L, composer, 12), null, null, null, null, ExpiryNotice.CONTENT, composer, 805306368, 490);
                }
                return unit;
            default:
                Composer composer2 = (Composer) arg1;
                Number flags2 = (Number) arg2;
                if ((flags2.intValue() & 3) == 2 && composer2.isSkipping()) {
                    composer2.skipCurrentGroup();
                } else {
                    // Children are stacked with a spacing of 12 between them and aligned to the
                    // start.
                    RowArrangement spacedBy = Arrangement.spacedBy(12);
                    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                    ColumnScope columnMeasurePolicy = RowKt.columnMeasurePolicy(spacedBy, Alignment.START, composer2, 6);
                    int compoundKeyHash = composer2.compoundKeyHash;
                    ComposeSlotTable currentCompositionLocalMap = composer2.currentCompositionLocalMap();
                    ComposeCallback materialize = ComposedModifier.materialize(composer2, modifierCompanion);
                    ComposableGlobals.INSTANCE.getClass();
                    ComposeNodeFactory composeNodeFactory = ComposeLayoutNodes.CONSTRUCTOR;
                    // The node is created on first insertion and reused afterwards. The setters
                    // below run on both paths.
                    composer2.startNode();
                    if (composer2.inserting) {
                        composer2.createNode(composeNodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    ComposerUpdater.set(composer2, ComposeLayoutNodes.SET_MEASURE_POLICY, columnMeasurePolicy);
                    ComposerUpdater.set(composer2, ComposeLayoutNodes.SET_COMPOSITION_LOCAL_MAP, currentCompositionLocalMap);
                    ComposeSetter composeSetter = ComposeLayoutNodes.SET_COMPOUND_KEY_HASH;
                    // The compound key hash is written only on insertion or when the remembered
                    // value differs, so an unchanged hash triggers no update.
                    if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), Integer.valueOf(compoundKeyHash))) {
                        ComposeRestarter.updateWithKey(compoundKeyHash, composer2, compoundKeyHash, composeSetter);
                    }
                    ComposerUpdater.set(composer2, ComposeLayoutNodes.SET_MODIFIER, materialize);
                    String stringResource = CanvasMath.stringResource(2131624398, composer2);
                    CompositionLocalKey compositionLocalKey = AppTypographyLocal.LOCAL;
                    TextStyle textStyle = ((AppTypography) composer2.consume(compositionLocalKey)).style;
                    long j2 = colorScheme.textSecondary;
                    TextCommons.Text(stringResource, null, j2, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer2, 0, 0, 65530);
                    // Exactly one of three bodies follows the heading: a message when enabled, an
                    // empty-list message, or the list. Each body has its own group key, so
                    // switching between them replaces the previous one.
                    if (enabled) {
                        composer2.startGroup(-1847612704);
                        String stringResource2 = CanvasMath.stringResource(2131624396, composer2);
                        TextCommons.Text(stringResource2, null, j2, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((AppTypography) composer2.consume(compositionLocalKey)).style, composer2, 0, 0, 65530);
                        composer2.endGroup(false);
                    } else {
                        ArrayList arrayList = (ArrayList) obj2;
                        if (arrayList.isEmpty()) {
                            composer2.startGroup(-1847306238);
                            String stringResource3 = CanvasMath.stringResource(2131624395, composer2);
                            TextCommons.Text(stringResource3, null, j2, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((AppTypography) composer2.consume(compositionLocalKey)).style, composer2, 0, 0, 65530);
                            composer2.endGroup(false);
                        } else {
                            composer2.startGroup(-1846965517);
                            RowArrangement spacedBy2 = Arrangement.spacedBy(8);
                            composer2.startGroup(-198120745);
                            // The item content is rebuilt when the list, the colour scheme or the
                            // callback changes. All three checks run on every pass.
                            boolean inputsChanged = composer2.changedInstance(arrayList) | composer2.changed(colorScheme);
                            ClickCallback clickCallback = (ClickCallback) obj;
                            boolean callbackChanged = inputsChanged | composer2.changed(clickCallback);
                            Object rememberedValue2 = composer2.rememberedValue();
                            if (callbackChanged || rememberedValue2 == composerEmpty) {
                                rememberedValue2 = new SupportFieldFocusRequester(arrayList, colorScheme, clickCallback);
                                composer2.updateRememberedValue(rememberedValue2);
                            }
                            ClickCallback itemContent = (ClickCallback) rememberedValue2;
                            composer2.endGroup(false);
                            ButtonComposable.ItemList(androidx.compose.foundation.layout.c_2.f(modifierCompanion, 0.0f, 360, 1), null, null, false, spacedBy2, null, null, false, itemContent, composer2, 24582, 238);
                            composer2.endGroup(false);
                        }
                    }
                    // This true endGroup closes the node opened by startNode. The false calls
                    // above close only their own groups.
                    composer2.endGroup(true);
                }
                return unit;
        }
    }
}
