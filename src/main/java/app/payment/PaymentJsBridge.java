package app.payment;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import app.signin.DispatchRunnable;

/** The page's bridge to the app (window.FennevoPaymentBridge): PaymentPageFixer's script copies the payment address through it. */
public final class PaymentJsBridge {
    public final Context context;

    public PaymentJsBridge(Context context) {
        this.context = context;
    }

    /** Runs on the WebView's JavaScript thread; the copy itself runs on the main thread. */
    @JavascriptInterface
    public final void copyPaymentAddress(String value) {
        if (value != null) {
            new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this, 10, value));
        }
    }
}
