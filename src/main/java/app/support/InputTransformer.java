package app.support;

import java.util.List;
import java.util.Locale;

/**
 * Writes a converted input into state, with mode selecting the conversion. Each cast throws
 * ClassCastException when value has another type.
 */
public final class InputTransformer implements b3.l_2 {
    public final int mode;
    public final Q.Z_2 state;

    public InputTransformer(Q.Z_2 state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.mode) {
            case 0: {
                this.state.setValue((PaymentNotification)value);
                return O2.o_2.a;
            }
            case 1: {
                // keeps the upper 32 bits of the packed value
                this.state.setValue((int)(((z0.n_2)value).H() >> 32));
                return O2.o_2.a;
            }
            case 2: {
                this.state.setValue((String)value);
                return O2.o_2.a;
            }
            case 3: {
                // Keeps only characters that Character.isDigit accepts, which includes non-ASCII
                // digits. For example "12-34 56" becomes "123456" before going to N0 with 6.
                String text = (String)value;
                StringBuilder builder = new StringBuilder();
                int length = text.length();
                for (int i = 0; i < length; i++) {
                    char c = text.charAt(i);
                    if (Character.isDigit(c)) {
                        builder.append(c);
                    }
                }
                this.state.setValue(k3.i_2.N0(builder.toString(), 6));
                return O2.o_2.a;
            }
            case 4: {
                // Uppercasing happens before filtering and can change the length, so the loop
                // bound comes from upper rather than value. For example "ab-12 c" gives "AB12C".
                String upper = ((String)value).toUpperCase(Locale.US);
                StringBuilder builder = new StringBuilder();
                int length = upper.length();
                for (int i = 0; i < length; i++) {
                    char c = upper.charAt(i);
                    if (Character.isLetterOrDigit(c)) {
                        builder.append(c);
                    }
                }
                this.state.setValue(k3.i_2.N0(builder.toString(), 32));
                return O2.o_2.a;
            }
            case 5: {
                // Same filter as mode 4, but with Locale.ROOT instead of Locale.US and 64 passed
                // to N0. Character.isLetterOrDigit also keeps non-Latin letters.
                String upper = ((String)value).toUpperCase(Locale.ROOT);
                StringBuilder builder = new StringBuilder();
                int length = upper.length();
                for (int i = 0; i < length; i++) {
                    char c = upper.charAt(i);
                    if (Character.isLetterOrDigit(c)) {
                        builder.append(c);
                    }
                }
                this.state.setValue(k3.i_2.N0(builder.toString(), 64));
                return O2.o_2.a;
            }
            case 6: {
                this.state.setValue((Boolean)value);
                return O2.o_2.a;
            }
            case 7: {
                this.state.setValue((Boolean)value);
                return O2.o_2.a;
            }
            case 8: {
                // the read loads SubscriptionScreensKt; the value is not used
                List items = app.subscription.ui.SubscriptionScreensKt.items;
                this.state.setValue((String)value);
                return O2.o_2.a;
            }
            case 9: {
                // the read loads SubscriptionScreensKt; the value is not used
                List items = app.subscription.ui.SubscriptionScreensKt.items;
                this.state.setValue((String)value);
                return O2.o_2.a;
            }
            case 10: {
                // The text goes to N0 unfiltered: 128 here and 2000 in mode 11.
                this.state.setValue(k3.i_2.N0((String)value, 128));
                return O2.o_2.a;
            }
            case 11: {
                this.state.setValue(k3.i_2.N0((String)value, 2000));
                return O2.o_2.a;
            }
            case 12: {
                this.state.setValue((Boolean)value);
                return O2.o_2.a;
            }
            default: {
                this.state.setValue((Boolean)value);
                return O2.o_2.a;
            }
        }
    }
}
