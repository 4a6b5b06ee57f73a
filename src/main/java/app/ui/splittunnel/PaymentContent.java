/*
 * Serves as the content lambda for three UI pieces, chosen by variant: a search-field list item
 * (0), a payment-method list item (1) and a RowScope body holding a title and a signed-in subtitle
 * (2). The three Object fields are reused with a different meaning in each case, so each branch
 * casts them to what its constructor call stored there. Variants 0 and 1 remember an
 * InputTransformer over the stored MutableState and pass it on as a callback. Variant 2 builds a
 * column layout node by hand and fills it with two Text calls.
 */
package app.ui.splittunnel;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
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

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import app.support.ticket.TabComposables;
import app.subscription.ui.SubscriptionScreensKt;
import ru.fennevo.vpn.R;
import ru.fennevo.vpn.core.model.PaymentMethodSnapshot;
import app.support.InputTransformer;
import app.ui.theme.ColorScheme;

public final class PaymentContent implements Function3 {
    public final int variant;
    /**
     * Holds the change callback in variant 0, the selected PaymentMethodSnapshot or null in
     * variant 1, and the ColorScheme in variant 2.
     */
    public final Object target;
    /**
     * Holds the query String in variant 0, the method List in variant 1 and the title in variant
     * 2.
     */
    public final Object content;
    /**
     * Holds the MutableState in variants 0 and 1 and the account String in variant 2.
     */
    public final Object extra;

    /**
     * Always sets variant 2, the only branch that reads target and extra as colors and account
     * text.
     */
    public PaymentContent(ColorScheme colors, String title, String account) {
        this.variant = 2;
        this.target = colors;
        this.content = title;
        this.extra = account;
    }

    /**
     * Takes content before target, the reverse of the field order. The list
     * screen passes the query first, so it lands in content.
     */
    public PaymentContent(Object content, Object target, MutableState state, int variant) {
        this.variant = variant;
        this.content = content;
        this.target = target;
        this.extra = state;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                LazyItemScope itemScope = (LazyItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                // Skipping needs bit 16 set and bit 1 clear: flags 16 let getSkipping() decide,
                // while flags 17 or 0 always compose the body.
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(679569682);
                    Object rememberedValue = composer.rememberedValue();
                    // Keyed only on the empty slot, so the transformer is built once and keeps the
                    // first MutableState even if extra later refers to another.
                    if (rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new InputTransformer((MutableState) this.extra, 7);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function1 callback = (Function1) rememberedValue;
                    composer.endReplaceGroup();
                    // The query comes from content and its change handler from target; the
                    // remembered transformer is the third argument.
                    TabComposables.SearchField((String) this.content, (Function1) this.target, callback, composer, 384);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                LazyItemScope itemScope = (LazyItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    PaymentMethodSnapshot selected = (PaymentMethodSnapshot) this.target;
                    // A null selection yields a null code instead of failing.
                    String code = selected != null ? selected.getCode() : null;
                    composer.startReplaceGroup(894993762);
                    MutableState state = (MutableState) this.extra;
                    // Unlike variant 0, the callback is rebuilt whenever changed(state) reports a
                    // change, so a new state never keeps an old callback.
                    boolean stateChanged = composer.changed(state);
                    Object rememberedValue = composer.rememberedValue();
                    if (stateChanged || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new InputTransformer(state, 9);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function1 callback = (Function1) rememberedValue;
                    composer.endReplaceGroup();
                    // content carries the payment methods; the selected code and the remembered
                    // callback go with it.
                    SubscriptionScreensKt.paymentMethodList((List) this.content, code, callback, composer, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                RowScope rowScope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The column fills the available width, so both lines share the same start
                    // edge.
                    Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
                    // Children are spaced 4 apart and aligned to the start.
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy((Arrangement.HorizontalOrVertical) KotlinMangledCalls.call(Arrangement.class, "spacedBy-0680j_4", Arrangement.INSTANCE, 4F), Alignment.Companion.getStart(), composer, 6);
                    // The key hash and composition locals are read before the node is opened, then
                    // written into it below.
                    int compoundKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap compositionLocals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    // On first composition a layout node is created from the factory; on
                    // recomposition the existing node is reused.
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // The measure policy and resolved locals are written first; the modifier
                    // follows once the key hash is set.
                    KotlinMangledCalls.call(Updater.class, "set-impl", composer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    KotlinMangledCalls.call(Updater.class, "set-impl", composer, compositionLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2 keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The hash is stored and applied only while inserting or when it differs from
                    // the remembered one, so an unchanged node is not rewritten.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compoundKeyHash)) {
                        composer.updateRememberedValue(compoundKeyHash);
                        composer.apply(compoundKeyHash, keyHashSetter);
                    }
                    KotlinMangledCalls.call(Updater.class, "set-impl", composer, materialized, ComposeUiNode.Companion.getSetModifier());
                    ProvidableCompositionLocal typographyLocal = TypographyKt.getLocalTypography();
                    // The title uses bodyMedium and textPrimary; the subtitle below uses
                    // labelSmall and textSecondary from the same typography.
                    TextStyle titleStyle = ((Typography) composer.consume(typographyLocal)).getBodyMedium();
                    ColorScheme colors = (ColorScheme) this.target;
                    String title = (String) this.content;
                    KotlinMangledCalls.call(TextKt.class, "Text--4IGK_g", title, null, colors.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65530);
                    // The account string in extra is the single format argument of the
                    // signed_in_as resource.
                    String subtitle = StringResources_androidKt.stringResource(R.string.signed_in_as, new Object[]{(String) this.extra}, composer, 0);
                    TextStyle subtitleStyle = ((Typography) composer.consume(typographyLocal)).getLabelSmall();
                    KotlinMangledCalls.call(TextKt.class, "Text--4IGK_g", subtitle, null, colors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer, 0, 0, 65530);
                    // Closes the node opened by startReusableNode(); the two calls must stay
                    // paired.
                    composer.endNode();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
