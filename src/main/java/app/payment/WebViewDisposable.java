package app.payment;

import android.webkit.WebView;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * Ends the payment WebView when its composable leaves (WebViewFactory kind 0): the page stops and
 * the view is destroyed and dropped from the holder.
 */
public final class WebViewDisposable implements DisposableEffectResult {
    public final int kind;
    public final PaymentWebViewHolder holder;

    public WebViewDisposable(int kind, PaymentWebViewHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void dispose() {
        WebView webView = holder.webView;
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
        }
        holder.webView = null;
    }
}
