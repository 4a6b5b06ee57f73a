/*
 * Turns one incoming value into a write on a single MutableState, with mode choosing how the value
 * is cast or filtered first. Some modes store the value as given (a HomeTab, a String or a
 * Boolean), one stores the high half of a long read from LayoutCoordinates, and others filter the
 * text and cut it with take. Every branch returns Unit.INSTANCE, and a value of the wrong type
 * throws ClassCastException at the cast.
 */
package app.support;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;

import app.interop.KotlinMangledCalls;

import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class InputTransformer implements Function1 {
    public final int mode;
    /**
     * The one state every mode writes to. MutableState is raw here, so the compiler does not check
     * that the stored type matches the mode.
     */
    public final MutableState state;

    public InputTransformer(MutableState state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.mode) {
            case 0: {
                this.state.setValue((HomeTab)value);
                return Unit.INSTANCE;
            }
            // The helper's result is cast to long, so it must come back as a Long. Shifting right
            // by 32 and narrowing to int leaves the high word, so 0x0000012C000000C8 stores 300.
            case 1: {
                // keeps the upper 32 bits of the packed value
                this.state.setValue((int)(((long) KotlinMangledCalls.call(LayoutCoordinates.class, "getSize-YbymL2g", (LayoutCoordinates)value)) >> 32));
                return Unit.INSTANCE;
            }
            case 2: {
                this.state.setValue((String)value);
                return Unit.INSTANCE;
            }
            case 3: {
                // Keeps only characters that Character.isDigit accepts, which includes non-ASCII
                // digits. For example "12-34 56" becomes "123456" before going to take with 6.
                String text = (String)value;
                StringBuilder builder = new StringBuilder();
                int length = text.length();
                for (int i = 0; i < length; i++) {
                    char c = text.charAt(i);
                    if (Character.isDigit(c)) {
                        builder.append(c);
                    }
                }
                // take returns the first 6 characters, or the whole string if it is shorter, so an
                // input with no digits stores an empty string.
                this.state.setValue(StringsKt.take(builder.toString(), 6));
                return Unit.INSTANCE;
            }
            case 4: {
                // Uppercasing runs before the filter, so lowercase letters are kept as capitals:
                // "ab-12 cd" becomes "AB12CD". A character such as ß expands to SS first and
                // counts as two.
                String upper = ((String)value).toUpperCase(Locale.US);
                StringBuilder builder = new StringBuilder();
                int length = upper.length();
                for (int i = 0; i < length; i++) {
                    char c = upper.charAt(i);
                    if (Character.isLetterOrDigit(c)) {
                        builder.append(c);
                    }
                }
                // Characters past the 32nd are dropped silently rather than rejected.
                this.state.setValue(StringsKt.take(builder.toString(), 32));
                return Unit.INSTANCE;
            }
            case 5: {
                // Same filter as mode 4, but with Locale.ROOT instead of Locale.US and 64 passed
                // to take. Character.isLetterOrDigit also keeps non-Latin letters.
                String upper = ((String)value).toUpperCase(Locale.ROOT);
                StringBuilder builder = new StringBuilder();
                int length = upper.length();
                for (int i = 0; i < length; i++) {
                    char c = upper.charAt(i);
                    if (Character.isLetterOrDigit(c)) {
                        builder.append(c);
                    }
                }
                this.state.setValue(StringsKt.take(builder.toString(), 64));
                return Unit.INSTANCE;
            }
            // Modes 6, 7, 12 and the default all store the Boolean unchanged. A null value passes
            // the cast and is stored as null.
            case 6: {
                this.state.setValue((Boolean)value);
                return Unit.INSTANCE;
            }
            case 7: {
                this.state.setValue((Boolean)value);
                return Unit.INSTANCE;
            }
            case 8: {
                // the read loads SubscriptionScreensKt; the value is not used
                List items = app.subscription.ui.SubscriptionScreensKt.paymentMethodOptions;
                this.state.setValue((String)value);
                return Unit.INSTANCE;
            }
            case 9: {
                // the read loads SubscriptionScreensKt; the value is not used
                List items = app.subscription.ui.SubscriptionScreensKt.paymentMethodOptions;
                this.state.setValue((String)value);
                return Unit.INSTANCE;
            }
            case 10: {
                // The text goes to take unfiltered: 128 here and 2000 in mode 11.
                this.state.setValue(StringsKt.take((String)value, 128));
                return Unit.INSTANCE;
            }
            case 11: {
                this.state.setValue(StringsKt.take((String)value, 2000));
                return Unit.INSTANCE;
            }
            case 12: {
                this.state.setValue((Boolean)value);
                return Unit.INSTANCE;
            }
            // Any mode outside 0 to 12, including negative values, ends here and stores a Boolean.
            default: {
                this.state.setValue((Boolean)value);
                return Unit.INSTANCE;
            }
        }
    }
}
