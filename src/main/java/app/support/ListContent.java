/*
 * Composes one of two bodies chosen by variant. Variant 0 renders a list. An empty list shows the
 * inbox_empty string in the secondary text color. A non-empty list shows a full-width LazyColumn
 * capped at 420 in height, with rows 10 apart, whose row content comes from an ActionDispatcher
 * remembered per list instance. Any other variant shows a TextButton whose click handler is items
 * and whose label is a remembered TextButtonLabel over colors. Both bodies skip their work when
 * Compose reports nothing changed and the composer is skipping.
 */
package app.support;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import app.interop.KotlinMangledCalls;
import app.signin.ActionDispatcher;
import app.ui.theme.ColorScheme;

import support.ui.TextButtonLabel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import ru.fennevo.vpn.R;

/**
 * Variant 0 treats items as a List and shows it. Any other variant casts items to Function0 and
 * passes it, with a label built from colors, to TextButton.
 */
public final class ListContent implements Function2 {
    public final int variant;
    /**
     * Typed Object because its real type depends on variant: a List for 0 and a Function0
     * otherwise. A mismatch throws ClassCastException inside invoke.
     */
    public final Object items;
    public final ColorScheme colors;

    public ListContent(Object items, ColorScheme colors, int variant) {
        this.variant = variant;
        this.items = items;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    // When the low two bits of changedArg equal 2 and getSkipping() returns true,
                    // the whole body is skipped and items is never cast.
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // A null items throws NullPointerException at isEmpty().
                        List items = (List) this.items;
                        if (items.isEmpty()) {
                            // The empty and non-empty branches pass different numbers to
                            // composer.startReplaceGroup; keep them distinct.
                            composer.startReplaceGroup(237021029);
                            String emptyText = StringResources_androidKt.stringResource(R.string.inbox_empty, composer, 0);
                            TextStyle style = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyMedium();
                            KotlinMangledCalls.call(TextKt.class, "Text--4IGK_g", emptyText, null, colors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0,
                                    false, 0, 0, null, style, composer, 0, 0, 65530);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(237282080);
                            // The default mask 1 marks the first height argument as defaulted, so
                            // heightIn ignores the passed 0 and uses its default minimum. That
                            // leaves only the 420 maximum in effect.
                            Modifier modifier = (Modifier) KotlinMangledCalls.call(SizeKt.class, "heightIn-VpY3zN4$default",
                                    SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 0.0F, 420.0F, 1, null);
                            Arrangement.HorizontalOrVertical arrangement = (Arrangement.HorizontalOrVertical) KotlinMangledCalls.call(Arrangement.class, "spacedBy-0680j_4", Arrangement.INSTANCE, 10f);
                            composer.startReplaceGroup(1531682588);
                            boolean itemsChanged = composer.changedInstance(items);
                            Object remembered = composer.rememberedValue();
                            // A new ActionDispatcher is built only when composer.changedInstance(items) reports
                            // a change or the slot is empty, so an unchanged list keeps the same
                            // content instance.
                            if (itemsChanged || remembered == Composer.Companion.getEmpty()) {
                                remembered = new ActionDispatcher(6, items);
                                composer.updateRememberedValue(remembered);
                            }
                            Function1 content = (Function1) remembered;
                            // Pairs with startReplaceGroup(1531682588); the endReplaceGroup() after LazyColumn pairs with
                            // startReplaceGroup(237282080).
                            composer.endReplaceGroup();
                            // In the default mask 238, bits 1, 2, 3, 5, 6 and 7 are set, so
                            // everything uses its default except the modifier, the fifth argument
                            // (the arrangement) and content.
                            LazyDslKt.LazyColumn(modifier, null, null, false, arrangement, null, null, false,
                                    content, composer, 24582, 238);
                            composer.endReplaceGroup();
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // rememberComposableLambda keeps one lambda instance under key 1285786533
                        // and swaps in the new TextButtonLabel on each pass, so the label's
                        // identity stays stable across recompositions.
                        Function3 label = ComposableLambdaKt.rememberComposableLambda(1285786533, true, new TextButtonLabel(colors, 1), composer, 54);
                        // items becomes onClick here. The default mask 510 sets bits 1 to 8, so
                        // every argument between onClick and the label uses its default.
                        ButtonKt.TextButton((Function0) this.items, null, false, null, null, null, null, null, null, label, composer,
                                805306368, 510);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
