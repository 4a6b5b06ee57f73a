package app.payment;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The payment WebView's client: navigation goes through the holder's URL rules (success, failure,
 * external apps), the loading flag follows the page, a page that fails to load shows the retry
 * panel, and the finished page gets PaymentPageFixer.
 */
public final class PaymentPageClient extends WebViewClient {
    public final PaymentWebViewHolder holder;

    public PaymentPageClient(PaymentWebViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return holder.handleUrl(view, request.getUrl().toString());
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        holder.onLoadingChanged.invoke(Boolean.TRUE);
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        holder.onLoadingChanged.invoke(Boolean.FALSE);
        // The provider's page is restyled once it is there.
        view.post(new PaymentPageFixer(view, 0));
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Only the page itself failing counts; a missing image or script of the page does not.
        if (request.isForMainFrame()) {
            holder.onLoadFailed.invoke();
        }
    }
}
