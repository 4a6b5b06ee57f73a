package ru.fennevo.vpn.core.network;

import text.StringMatchers;

public final class FennevoApiClientFactoryKt {
    /**
     * Appends '/' only when it is missing, so "api" becomes "api/" and "api/" stays the same.
     */
    static final String ensureTrailingSlash(String str) {
        return !StringMatchers.endsWith(str, "/", false) ? str.concat("/") : str;
    }
}
