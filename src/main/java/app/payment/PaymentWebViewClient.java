package app.payment;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.internal.Intrinsics;

/**
 * Routes navigation of a popup window through the holder, else loads it in the target view.
 */
public final class PaymentWebViewClient extends WebViewClient {

    public final PaymentWebViewHolder holder;
    public final WebView view;

    public PaymentWebViewClient(final PaymentWebViewHolder pool,
                                final WebView view) {
        this.holder = pool;
        this.view = view;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(final WebView view,
                                                  final WebResourceRequest p1) {
        Intrinsics.checkNotNullParameter(view, "popupView");
        Intrinsics.checkNotNullParameter(p1, "request");

        final String checkSchemeUsed = p1.getUrl().toString();
        Intrinsics.checkNotNullExpressionValue(checkSchemeUsed, "toString(...)");

        final PaymentWebViewHolder holder = this.holder;
        final WebView lateBoundPerspective = this.view;
        if (!holder.handleUrl(lateBoundPerspective, checkSchemeUsed)) {
            lateBoundPerspective.loadUrl(checkSchemeUsed);
        }
        return true;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(final WebView p0, final String url) {
        Intrinsics.checkNotNullParameter(p0, "popupView");
        Intrinsics.checkNotNullParameter(url, "url");

        final PaymentWebViewHolder holder = this.holder;
        final WebView lateBoundPerspective = this.view;
        if (!holder.handleUrl(lateBoundPerspective, url)) {
            lateBoundPerspective.loadUrl(url);
        }

        return true;
    }
}
