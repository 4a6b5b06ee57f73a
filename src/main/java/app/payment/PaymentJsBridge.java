package app.payment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.webkit.JavascriptInterface;

/** The page's bridge to the app (window.FennevoPaymentBridge): PaymentPageFixer's script copies the payment address through it. */
public final class PaymentJsBridge {
    public final Context context;

    public PaymentJsBridge(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public final void copyPaymentAddress(String value) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null && value != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("payment", value));
        }
    }
}
