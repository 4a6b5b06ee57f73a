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
import ru.fennevo.vpn.core.model.PaymentMethodSnapshot;
import app.support.InputTransformer;
import app.ui.theme.ColorScheme;

/**
 * Variant 0: content is the query, target is the query callback, extra is the state. Variant 1:
 * content is the method list, target is the selected snapshot, extra is the state. Variant 2:
 * target is the colors, content is the title, extra is the account.
 */
public final class PaymentContent implements Function3 {
    public final int variant;
    public final Object target;
    public final Object content;
    public final Object extra;

    public PaymentContent(ColorScheme colors, String title, String account) {
        this.variant = 2;
        this.target = colors;
        this.content = title;
        this.extra = account;
    }

    /**
     * obj goes to content and obj2 to target, which is the reverse of the field order. The list
     * screen passes the query first, so it lands in content.
     */
    public PaymentContent(Object obj, Object obj2, MutableState state, int variant) {
        this.variant = variant;
        this.content = obj;
        this.target = obj2;
        this.extra = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0: {
                LazyItemScope itemScope = (LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(679569682);
                    // Created only once. A later different state in extra does not replace this
                    // callback.
                    Object rememberedValue = composer.rememberedValue();
                    if (rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new InputTransformer((MutableState) this.extra, 7);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function1 callback = (Function1) rememberedValue;
                    composer.endReplaceGroup();
                    TabComposables.SearchField((String) this.content, (Function1) this.target, callback, composer, 384);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                LazyItemScope itemScope2 = (LazyItemScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(itemScope2, "$this$item");
                if ((intValue2 & 17) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    PaymentMethodSnapshot selected = (PaymentMethodSnapshot) this.target;
                    // A null selection passes null as the code.
                    String code = selected != null ? selected.getCode() : null;
                    composer2.startReplaceGroup(894993762);
                    MutableState state = (MutableState) this.extra;
                    // Unlike variant 0, the callback is rebuilt whenever changed(state) reports a
                    // change, so a new state never keeps an old callback.
                    boolean changed = composer2.changed(state);
                    Object rememberedValue2 = composer2.rememberedValue();
                    if (changed || rememberedValue2 == Composer.Companion.getEmpty()) {
                        rememberedValue2 = new InputTransformer(state, 9);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    Function1 callback2 = (Function1) rememberedValue2;
                    composer2.endReplaceGroup();
                    SubscriptionScreensKt.paymentMethodList((List) this.content, code, callback2, composer2, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                RowScope rowScope = (RowScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
                if ((intValue3 & 17) == 16 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // The column fills the button width with a spacing of 4 between title and
                    // subtitle.
                    Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy((Arrangement.HorizontalOrVertical) KotlinMangledCalls.call(Arrangement.class, "spacedBy-0680j_4", Arrangement.INSTANCE, 4F), Alignment.Companion.getStart(), composer3, 6);
                    int compoundKeyHash = composer3.getCompoundKeyHash();
                    CompositionLocalMap compositionLocals = composer3.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer3, modifier);
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    composer3.startReusableNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(nodeFactory);
                    } else {
                        composer3.useNode();
                    }
                    KotlinMangledCalls.call(Updater.class, "set-impl", composer3, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    KotlinMangledCalls.call(Updater.class, "set-impl", composer3, compositionLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2 keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer3.getInserting() || !Intrinsics.areEqual(composer3.rememberedValue(), compoundKeyHash)) {
                        composer3.updateRememberedValue(compoundKeyHash);
                        composer3.apply(compoundKeyHash, keyHashSetter);
                    }
                    KotlinMangledCalls.call(Updater.class, "set-impl", composer3, materialized, ComposeUiNode.Companion.getSetModifier());
                    ProvidableCompositionLocal typographyLocal = TypographyKt.getLocalTypography();
                    TextStyle titleStyle = ((Typography) composer3.consume(typographyLocal)).getBodyMedium();
                    ColorScheme colors = (ColorScheme) this.target;
                    String title = (String) this.content;
                    KotlinMangledCalls.call(TextKt.class, "Text--4IGK_g", title, null, colors.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer3, 0, 0, 65530);
                    // The subtitle comes from a formatted resource with the account as its only
                    // argument.
                    String subtitle = StringResources_androidKt.stringResource(2131624392, new Object[]{(String) this.extra}, composer3, 0);
                    TextStyle subtitleStyle = ((Typography) composer3.consume(typographyLocal)).getLabelSmall();
                    KotlinMangledCalls.call(TextKt.class, "Text--4IGK_g", subtitle, null, colors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer3, 0, 0, 65530);
                    composer3.endNode();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
