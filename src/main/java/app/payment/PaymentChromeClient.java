package app.payment;

import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * The payment WebView's chrome client: a window the page opens (target=_blank, window.open) gets
 * a throwaway WebView whose PopupWindowClient sends its navigation back through the holder's
 * URL rules and loads it in the payment view itself.
 */
public final class PaymentChromeClient extends WebChromeClient {
    public final PaymentWebViewHolder holder;

    public PaymentChromeClient(PaymentWebViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        WebView popup = new WebView(view.getContext());
        popup.setWebViewClient(new PopupWindowClient(holder, view));
        ((WebView.WebViewTransport) resultMsg.obj).setWebView(popup);
        resultMsg.sendToTarget();
        return true;
    }
}
