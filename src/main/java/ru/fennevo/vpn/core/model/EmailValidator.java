/*
 * Checks whether text looks like an email address by running a few structural tests on the trimmed
 * input: isValid checks length and positions, and isInvalidEmailChar screens every character.
 */
package ru.fennevo.vpn.core.model;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public final class EmailValidator {
    public final boolean isValid(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        String trimmed = StringsKt.trim(value).toString();
        int atIndex = trimmed.indexOf('@');
        int length = trimmed.length();
        // The trimmed text must be 3 to 320 characters long and must have an '@' that is not its
        // first character.
        if (3 <= length && length < 321 && atIndex > 0) {
            int dotIndex = trimmed.lastIndexOf('.');
            if (atIndex + 1 < dotIndex && dotIndex < StringsKt.getLastIndex(trimmed)) {
                for (int i = 0; i < length; i++) {
                    if (isInvalidEmailChar(trimmed.charAt(i))) {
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
