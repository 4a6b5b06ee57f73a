package ru.fennevo.vpn.core.model;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public final class EmailValidator {
    public final boolean isValid(String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        String string = StringsKt.trim((CharSequence) str).toString();
        int atIndex = string.indexOf('@');
        int length = string.length();
        // The trimmed value must be 3 to 320 characters long, and '@' must be present but not
        // first.
        if (3 <= length && length < 321 && atIndex > 0) {
            int dotIndex = string.lastIndexOf('.');
            if (atIndex + 1 < dotIndex && dotIndex < StringsKt.getLastIndex(string)) {
                int length3 = string.length();
                for (int i = 0; i < length3; i++) {
                    if (isInvalidEmailChar(string.charAt(i))) {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * White space, control characters and the characters that an address may not hold outside
     * quotes ("(),:;<>[\]).
     */
    private static boolean isInvalidEmailChar(char c) {
        return CharsKt.isWhitespace(c) || Character.isISOControl(c) || "\"(),:;<>[\\]".indexOf(c) >= 0;
    }
}
