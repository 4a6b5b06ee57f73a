/*
 * Does one of two jobs depending on kind. Kind 0 takes a DisposableEffectScope and returns a
 * WebViewDisposable for the holder. Any other kind takes a Context and builds the payment WebView:
 * it stores the view in holder.webView, applies PaymentWebViewHolder.configureWebView, then
 * attaches a JavaScript bridge, a touch listener, and chrome and page clients that all share the
 * same holder.
 */
package app.payment;

import app.payment.WebViewDisposable;

import androidx.compose.runtime.DisposableEffectScope;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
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
                          final int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object p0) {
        // The argument type must match kind; passing the wrong type throws ClassCastException on
        // the cast.
        switch (this.kind) {
            case 0: {
                final DisposableEffectScope effectScope = (DisposableEffectScope) p0;
                Intrinsics.checkNotNullParameter(effectScope, "$this$DisposableEffect");
                return new WebViewDisposable(8, this.holder);
            }

            default: {
                final Context context = (Context) p0;
                Intrinsics.checkNotNullParameter(context, "context");
                final PaymentWebViewHolder holder = this.holder;
                holder.getClass();

                final WebView view = new WebView(context);
                // The holder keeps only the latest view, so building again replaces the earlier
                // reference.
                holder.webView = view;

                view.setBackgroundColor(Color.rgb(248, 246, 239));
                PaymentWebViewHolder.configureWebView(view);

                final Context applicationContext = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                // The bridge gets the application context rather than the passed one. The name
                // given here is the global name page scripts use to reach the bridge object.
                view.addJavascriptInterface(new PaymentJsBridge(applicationContext), "FennevoPaymentBridge");
                view.setOverScrollMode(View.OVER_SCROLL_NEVER);
                view.setVerticalScrollBarEnabled(false);
                view.setHorizontalScrollBarEnabled(false);
                view.setOnTouchListener(new TouchBlocker());
                view.setWebChromeClient(new PaymentChromeClient(holder));
                view.setWebViewClient(new PaymentPageClient(holder));
                return view;
            }
        }
    }
}
