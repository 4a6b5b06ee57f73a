/*
 * Holds two unrelated composable bodies behind one Function2 and picks one by the kind set in the
 * constructor. Kind 0 draws a danger-coloured button whose click runs a StateResetAction built
 * from a state holder and a callback. Kind 1 lays out a column: a title, then either a loading
 * text, an empty-list text, or a height-limited lazy list whose rows come from TicketHistoryList.
 * The constructor used decides which casts of content and contentLambda succeed in invoke, so
 * those fields must match the kind.
 */
package support.ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import app.interop.KotlinMangledCalls;

import java.util.ArrayList;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.support.StateResetAction;
import app.ui.theme.ColorScheme;
import ru.fennevo.vpn.R;

public final class SupportSectionContent implements Function2 {
    /**
     * 0 selects the button and 1 the ticket column. invoke treats every value other than 0 as the
     * column.
     */
    public final int kind;
    /**
     * Holds a MutableState for kind 0 and an ArrayList of tickets for kind 1. It is stored as
     * Object and cast in invoke.
     */
    public final Object content;
    /**
     * Holds a Function0 for kind 0 and, for kind 1, the Function1 handed to TicketHistoryList.
     */
    public final Function contentLambda;
    /**
     * In kind 0 it disables the button. In kind 1 it shows the loading text in place of the list,
     * and the list is then never read.
     */
    public final boolean busy;
    public final ColorScheme colors;

    /**
     * Sets kind 0. content must be the state holder and contentLambda a Function0, because branch
     * 0 casts them to exactly these.
     */
    public SupportSectionContent(MutableState content, Function0 contentLambda, boolean busy, ColorScheme colors) {
        this.kind = 0;
        this.content = content;
        this.contentLambda = contentLambda;
        this.busy = busy;
        this.colors = colors;
    }

    /**
     * Sets kind 1. content is the ticket list, and contentLambda goes to TicketHistoryList when
     * that list is not empty.
     */
    public SupportSectionContent(ColorScheme colors, boolean busy, ArrayList content, Function1 contentLambda) {
        this.kind = 1;
        this.colors = colors;
        this.busy = busy;
        this.content = content;
        this.contentLambda = contentLambda;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Unit unit = Unit.INSTANCE;
        // Read once so the remembered-value checks in both branches compare against the composer's
        // empty marker.
        Object composerEmpty = Composer.Companion.getEmpty();
        Function callback = this.contentLambda;
        Object contentValue = this.content;
        boolean busy = this.busy;
        ColorScheme colors = this.colors;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) arg1;
                Number flags = (Number) arg2;
                // Both branches use the same skip rule: only flags whose two low bits equal 2,
                // with a skipping composer, skip the body.
                if ((flags.intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    MutableState closeConfirm = (MutableState) contentValue;
                    composer.startReplaceGroup(-1991345335);
                    // Uses | rather than || so both changed calls always run. Each call reads the
                    // composer's next tracked slot, and skipping one would leave the slots out of
                    // step on the next pass.
                    boolean stateChanged = composer.changed(closeConfirm) | composer.changed((Function0) callback);
                    Object rememberedValue = composer.rememberedValue();
                    // The reset action is rebuilt on first composition or when the holder or
                    // callback changes, so a click never runs a stale callback.
                    if (stateChanged || rememberedValue == composerEmpty) {
                        rememberedValue = new StateResetAction((Function0) callback, closeConfirm, 2);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 onConfirm = (Function0) rememberedValue;
                    composer.endReplaceGroup();
                    Modifier modifier = Modifier.Companion;
                    long primaryTextColor = colors.textPrimary;
                    // The button is enabled only while not busy. Its colours come from
                    // colors.danger and colors.textPrimary, and its label is
                    // DialogOkLabel.CONTENT.
                    ButtonKt.Button(onConfirm, null, !busy, null, (ButtonColors) KotlinMangledCalls.call(ButtonDefaults.class, "buttonColors-ro_MJ88", ButtonDefaults.INSTANCE, colors.danger, primaryTextColor, 0L, 0L, composer, 0, 12), null, null, null, null, DialogOkLabel.CONTENT, composer, 805306368, 490);
                }
                return unit;
            default:
                Composer composer2 = (Composer) arg1;
                Number flags2 = (Number) arg2;
                if ((flags2.intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Column children are spaced 12 apart and aligned to the start.
                    Arrangement.HorizontalOrVertical spacedBy = (Arrangement.HorizontalOrVertical) KotlinMangledCalls.call(Arrangement.class, "spacedBy-0680j_4", Arrangement.INSTANCE, 12F);
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(spacedBy, Alignment.Companion.getStart(), composer2, 6);
                    int compoundKeyHash = composer2.getCompoundKeyHash();
                    CompositionLocalMap currentCompositionLocalMap = composer2.getCurrentCompositionLocalMap();
                    Modifier materialize = ComposedModifierKt.materializeModifier(composer2, modifierCompanion);
                    ComposeUiNode.Companion.getClass();
                    Function0 composeNodeFactory = ComposeUiNode.Companion.getConstructor();
                    // A layout node is created on first insertion and the existing one is reused
                    // on later passes. The matching endNode follows all children.
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(composeNodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    // Measure policy, composition locals, key hash and modifier are written onto
                    // the node in this order, before any child is emitted.
                    KotlinMangledCalls.call(Updater.class, "set-impl", composer2, columnMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    KotlinMangledCalls.call(Updater.class, "set-impl", composer2, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2 composeSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is cached in a remembered slot, so the setter runs only when
                    // inserting or when the hash differs from the cached one. An unchanged hash on
                    // recomposition applies nothing.
                    if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), Integer.valueOf(compoundKeyHash))) {
                        composer2.updateRememberedValue(Integer.valueOf(compoundKeyHash));
                        composer2.apply(Integer.valueOf(compoundKeyHash), composeSetter);
                    }
                    KotlinMangledCalls.call(Updater.class, "set-impl", composer2, materialize, ComposeUiNode.Companion.getSetModifier());
                    // The title and each of the three bodies use bodyMedium from the current
                    // typography and the secondary text colour.
                    String stringResource = StringResources_androidKt.stringResource(R.string.support_tickets_title, composer2, 0);
                    ProvidableCompositionLocal compositionLocalKey = TypographyKt.getLocalTypography();
                    TextStyle textStyle = ((Typography) composer2.consume(compositionLocalKey)).getBodyMedium();
                    long secondaryTextColor = colors.textSecondary;
                    KotlinMangledCalls.call(TextKt.class, "Text--4IGK_g", stringResource, null, secondaryTextColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer2, 0, 0, 65530);
                    // Exactly one of three bodies follows the heading: a message when busy, an
                    // empty-list message, or the list. Each body has its own group key, so
                    // switching between them replaces the previous one.
                    if (busy) {
                        composer2.startReplaceGroup(-1847612704);
                        String stringResource2 = StringResources_androidKt.stringResource(R.string.support_tickets_loading, composer2, 0);
                        KotlinMangledCalls.call(TextKt.class, "Text--4IGK_g", stringResource2, null, secondaryTextColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer2.consume(compositionLocalKey)).getBodyMedium(), composer2, 0, 0, 65530);
                        composer2.endReplaceGroup();
                    } else {
                        // The cast happens only here, after the busy check, so while busy the
                        // content is never read as a list.
                        ArrayList tickets = (ArrayList) contentValue;
                        if (tickets.isEmpty()) {
                            composer2.startReplaceGroup(-1847306238);
                            String stringResource3 = StringResources_androidKt.stringResource(R.string.support_tickets_empty, composer2, 0);
                            KotlinMangledCalls.call(TextKt.class, "Text--4IGK_g", stringResource3, null, secondaryTextColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer2.consume(compositionLocalKey)).getBodyMedium(), composer2, 0, 0, 65530);
                            composer2.endReplaceGroup();
                        } else {
                            composer2.startReplaceGroup(-1846965517);
                            Arrangement.HorizontalOrVertical spacedBy2 = (Arrangement.HorizontalOrVertical) KotlinMangledCalls.call(Arrangement.class, "spacedBy-0680j_4", Arrangement.INSTANCE, 8F);
                            composer2.startReplaceGroup(-198120745);
                            // changedInstance compares the list by identity, so a new ArrayList
                            // holding the same tickets still counts as a change.
                            boolean inputsChanged = composer2.changedInstance(tickets) | composer2.changed(colors);
                            Function1 onOpen = (Function1) callback;
                            boolean callbackChanged = inputsChanged | composer2.changed(onOpen);
                            Object rememberedValue2 = composer2.rememberedValue();
                            // TicketHistoryList is rebuilt on first composition or when the list
                            // instance, colour scheme or callback changes.
                            if (callbackChanged || rememberedValue2 == composerEmpty) {
                                rememberedValue2 = new TicketHistoryList(tickets, colors, onOpen);
                                composer2.updateRememberedValue(rememberedValue2);
                            }
                            Function1 itemContent = (Function1) rememberedValue2;
                            composer2.endReplaceGroup();
                            // The list is at most 360 high with no minimum given, and its rows are
                            // spaced 8 apart.
                            LazyDslKt.LazyColumn((Modifier) KotlinMangledCalls.call(SizeKt.class, "heightIn-VpY3zN4$default", modifierCompanion, 0.0f, 360F, 1, null), null, null, false, spacedBy2, null, null, false, itemContent, composer2, 24582, 238);
                            composer2.endReplaceGroup();
                        }
                    }
                    // This endNode closes the node opened by startReusableNode. The endReplaceGroup calls
                    // above close only their own groups.
                    composer2.endNode();
                }
                return unit;
        }
    }
}
