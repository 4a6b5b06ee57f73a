/*
 * Loads the holder's URL into the WebView it receives, but only when needed: nothing has been
 * loaded yet, this tag differs from holder.loadedTag, or the view shows no URL. Because loadedTag
 * is written before loading, a later call with the same tag does nothing while a page is showing.
 */
package app.payment;

import kotlin.Unit;

import android.webkit.WebView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

/**
 * Loads the holder's URL when the tag changed or the view shows no page.
 */
public final class UrlLoader implements Function1 {

    public final PaymentWebViewHolder holder;
    public final int tag;

    public UrlLoader(final PaymentWebViewHolder holder, final int tag) {
        this.holder = holder;
        this.tag = tag;
    }

    @Override
    public final Object invoke(final Object p0) {
        final WebView webView = (WebView) p0;
        Intrinsics.checkNotNullParameter(webView, "view");
        final PaymentWebViewHolder holder = this.holder;
        // getClass serves only as a null check on holder and throws NullPointerException if it is
        // null.
        holder.getClass();

        final Integer loadedTag = holder.loadedTag;
        final int tag = this.tag;
        String currentUrl;

        // The null test comes first because loadedTag != tag unboxes the Integer. For example,
        // loadedTag 3 and tag 3 with a page showing skips the load, while tag 4 reloads.
        if (loadedTag == null
                || loadedTag != tag
                || (currentUrl = webView.getUrl()) == null
                || StringsKt.isBlank(currentUrl)
        ) {
            holder.loadedTag = tag;
            webView.loadUrl(holder.url);
        }

        return Unit.INSTANCE;
    }
}
