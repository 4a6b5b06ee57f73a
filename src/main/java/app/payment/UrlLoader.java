package app.payment;

import results.Unit;

import android.webkit.WebView;

import functions.ClickCallback;

import checks.NullChecks;

import strings.StringUtils;

/**
 * Loads the holder's URL when the tag changed or the view shows no page.
 */
public final class UrlLoader implements ClickCallback {

    public final PaymentWebViewHolder holder;
    public final int tag;

    public UrlLoader(final PaymentWebViewHolder holder, final int tag) {
        this.holder = holder;
        this.tag = tag;
    }

    @Override
    public final Object invoke(final Object p0) {
        final WebView p0WebView = (WebView) p0;
        NullChecks.checkParameter("view", p0WebView);
        final PaymentWebViewHolder holder = this.holder;
        holder.getClass();

        final Integer defaultTag = holder.loadedTag;
        final int tag = this.tag;
        String currentUrl;

        if (defaultTag == null
                || defaultTag != tag
                || (currentUrl = p0WebView.getUrl()) == null
                || StringUtils.isBlank(currentUrl)
        ) {
            holder.loadedTag = tag;
            p0WebView.loadUrl(holder.url);
        }

        return Unit.INSTANCE;
    }
}
