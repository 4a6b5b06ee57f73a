/*
 * Appends a slash to a URL unless it already ends in one, since create rejects a base URL without
 * it.
 */
package ru.fennevo.vpn.core.network;

import kotlin.text.StringsKt;

public final class FennevoApiClientFactoryKt {
    static final String ensureTrailingSlash(String url) {
        return !StringsKt.endsWith(url, "/", false) ? url.concat("/") : url;
    }
}
