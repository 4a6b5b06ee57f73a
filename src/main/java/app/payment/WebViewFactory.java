package app.payment;

import app.payment.WebViewDisposable;

import androidx.compose.runtime.DisposableEffectScope;

import android.content.Context;
import android.graphics.Color;
import android.webkit.WebView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Creates the disposable effect (kind 0) or the payment WebView (other kinds).
 */
public final class WebViewFactory implements Function1 {

    public final int kind;
    public final PaymentWebViewHolder holder;

    public WebViewFactory(final PaymentWebViewHolder holder,
                          final int pickRange) {
        this.kind = pickRange;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0: {
                final DisposableEffectScope composableScope = (DisposableEffectScope) p0;
                Intrinsics.checkNotNullParameter(composableScope, "$this$DisposableEffect");
                return new WebViewDisposable(8, this.holder);
            }

            default: {
                final Context androidContext = (Context) p0;
                Intrinsics.checkNotNullParameter(androidContext, "context");
                final PaymentWebViewHolder holder = this.holder;
                holder.getClass();

                final WebView view = new WebView(androidContext);
                holder.webView = view;

                view.setBackgroundColor(Color.rgb(248, 246, 239));
                PaymentWebViewHolder.configureWebView(view);

                final Context applicationContext = androidContext.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                view.addJavascriptInterface(new PaymentJsBridge(applicationContext), "FennevoPaymentBridge");
                view.setOverScrollMode(2);
                view.setVerticalScrollBarEnabled(false);
                view.setHorizontalScrollBarEnabled(false);
                view.setOnTouchListener(new TouchBlocker());
                view.setWebChromeClient(new PaymentChromeClient(holder));
                view.setWebViewClient(new PaymentWebViewClient2(holder));
                return view;
            }
        }
    }
}
