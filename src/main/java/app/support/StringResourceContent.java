/*
 * Draws a single button as a composable content lambda, with kind choosing its label and style and
 * onClick passed straight to the button. Kinds 0, 1 and 3 use the Secondary style with the labels
 * inbox_close, update_check_again and button_later. Kind 2 shows button_ok and any other kind
 * shows button_continue, both without an explicit style. Every branch first checks whether the
 * composer may skip, and returns Unit either way.
 */
package app.support;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import app.ui.compose.ButtonComposable;
import app.ui.theme.ButtonStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import ru.fennevo.vpn.R;

public final class StringResourceContent implements Function2 {
    /**
     * Fixed per instance and read on each call. Every value outside 0 to 3 selects the continue
     * button.
     */
    public final int kind;
    /**
     * Invoked only by the button; this lambda never calls it itself.
     */
    public final Function0 onClick;

    public StringResourceContent(Function0 onClick, int kind) {
        this.kind = kind;
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each case casts the first argument to Composer and the second to a Number of change
        // flags. A wrong type fails with ClassCastException.
        switch (kind) {
            case 0:
                Composer composer = (Composer) obj;
                // (x & 3) ^ 2 is 0 only when the low two bits of the second argument are 2. For
                // example, 6 gives 6 & 3 = 2 and then 0, but 3 gives 3 ^ 2 = 1. Only then is
                // getSkipping() consulted, and when it returns true, skipToGroupEnd() is called
                // instead of drawing the button.
                int intValue = (((Number) obj2).intValue() & 3) ^ 2;
                Object obj3 = Unit.INSTANCE;
                if (intValue == 0 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The label is resolved from resources on every composition, so it follows the
                    // current locale configuration.
                    String stringResource = StringResources_androidKt.stringResource(R.string.inbox_close, composer, 0);
                    ButtonStyle buttonStyle = ButtonStyle.Secondary;
                    ButtonComposable.Button(stringResource, this.onClick, null, false, buttonStyle, composer, 24576, 12);
                }
                return obj3;
            case 1:
                Composer composer2 = (Composer) obj;
                // Same skip rule as kind 0; only the label resource differs.
                int intValue2 = (((Number) obj2).intValue() & 3) ^ 2;
                Object obj4 = Unit.INSTANCE;
                if (intValue2 == 0 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    String stringResource2 = StringResources_androidKt.stringResource(R.string.update_check_again, composer2, 0);
                    ButtonStyle buttonStyle2 = ButtonStyle.Secondary;
                    ButtonComposable.Button(stringResource2, this.onClick, null, false, buttonStyle2, composer2, 24576, 12);
                }
                return obj4;
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = (((Number) obj2).intValue() & 3) ^ 2;
                Object obj5 = Unit.INSTANCE;
                if (intValue3 == 0 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // The style argument is null here, unlike the Secondary buttons of kinds 0, 1
                    // and 3.
                    ButtonComposable.Button(StringResources_androidKt.stringResource(R.string.button_ok, composer3, 0), this.onClick, null, false, null, composer3, 0, 28);
                }
                return obj5;
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue4 = (((Number) obj2).intValue() & 3) ^ 2;
                Object obj6 = Unit.INSTANCE;
                if (intValue4 == 0 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    // Same Secondary form as kinds 0 and 1, with the later label.
                    String stringResource3 = StringResources_androidKt.stringResource(R.string.button_later, composer4, 0);
                    ButtonStyle buttonStyle3 = ButtonStyle.Secondary;
                    ButtonComposable.Button(stringResource3, this.onClick, null, false, buttonStyle3, composer4, 24576, 12);
                }
                return obj6;
            default:
                Composer composer5 = (Composer) obj;
                int intValue5 = (((Number) obj2).intValue() & 3) ^ 2;
                Object obj7 = Unit.INSTANCE;
                if (intValue5 == 0 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    // Same unstyled form as kind 2, with the continue label.
                    ButtonComposable.Button(StringResources_androidKt.stringResource(R.string.button_continue, composer5, 0), this.onClick, null, false, null, composer5, 0, 28);
                }
                return obj7;
        }
    }
}
