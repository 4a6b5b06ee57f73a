package app.payment;

import android.webkit.WebChromeClient;

/** The payment WebView's chrome client (its popup windows are not opened yet). */
public final class PaymentChromeClient extends WebChromeClient {
    public final PaymentWebViewHolder holder;

    public PaymentChromeClient(PaymentWebViewHolder holder) {
        this.holder = holder;
    }
}
