package app.payment;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.internal.Intrinsics;

/**
 * Routes navigation of a popup window through the holder, else loads it in the target view.
 */
public final class PopupWindowClient extends WebViewClient {

    public final PaymentWebViewHolder holder;
    public final WebView view;

    public PopupWindowClient(final PaymentWebViewHolder holder,
                             final WebView view) {
        this.holder = holder;
        this.view = view;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(final WebView popupView,
                                                  final WebResourceRequest request) {
        Intrinsics.checkNotNullParameter(popupView, "popupView");
        Intrinsics.checkNotNullParameter(request, "request");

        final String url = request.getUrl().toString();
        Intrinsics.checkNotNullExpressionValue(url, "toString(...)");

        final PaymentWebViewHolder holder = this.holder;
        final WebView target = this.view;
        if (!holder.handleUrl(target, url)) {
            target.loadUrl(url);
        }
        return true;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(final WebView popupView, final String url) {
        Intrinsics.checkNotNullParameter(popupView, "popupView");
        Intrinsics.checkNotNullParameter(url, "url");

        final PaymentWebViewHolder holder = this.holder;
        final WebView target = this.view;
        if (!holder.handleUrl(target, url)) {
            target.loadUrl(url);
        }

        return true;
    }
}
