package ru.fennevo.vpn.core.model;

import runtime.Intrinsics;

import app.ui.compose.ButtonComposable;

import text.StringUtils;

public final class EmailValidator {
    public final boolean isValid(String str) {
        Intrinsics.checkNotNullParameter("value", str);
        String string = StringUtils.trim(str).toString();
        int atIndex = StringUtils.indexOf$default(string, '@', 0, false, 6);
        int length = string.length();
        // The trimmed value must be 3 to 320 characters long, and '@' must be present but not
        // first.
        if (3 <= length && length < 321 && atIndex > 0) {
            int dotIndex = StringUtils.lastIndexOf$default(string, '.', 0, 6);
            if (atIndex + 1 < dotIndex && dotIndex < StringUtils.lastIndex(string)) {
                int length3 = string.length();
                for (int i = 0; i < length3; i++) {
                    if (ButtonComposable.isInvalidEmailChar(string.charAt(i))) {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }
}
