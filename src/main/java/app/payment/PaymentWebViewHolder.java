/*
 * Configures a payment WebView and decides what happens to each URL it is asked to open. The
 * constructor stores the page URL and five callbacks. configureWebView applies one fixed set of
 * settings to any WebView it is given. handleUrl looks at a URL and does one of three things:
 * reports a payment result, hands the URL to onOpenExternalUrl, or returns false so the WebView
 * loads it itself. The mutable loadedTag and webView fields are filled in after construction by
 * UrlLoader and WebViewFactory.
 */
package app.payment;

import android.content.Intent;
import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.interop.KotlinMangledCalls;

import kotlin.Result;
import kotlin.ResultKt;

import kotlin.text.StringsKt;

import java.util.Locale;

/**
 * Holds the payment WebView state and decides how its URLs are handled.
 */
public final class PaymentWebViewHolder {

    /**
     * The page UrlLoader loads; unlike the callbacks it is not null-checked by the constructor.
     */
    public final String url;
    public final Function1 onLoadingChanged;
    public final Function0 onLoadFailed;
    public final Function0 onPaymentSucceeded;
    public final Function0 onPaymentFailed;
    /**
     * Receives the URL string. For intent URLs handleUrl casts its result to Boolean, so it must
     * return a Boolean there; for other non-web schemes the result is ignored.
     */
    public final Function1 onOpenExternalUrl;
    /**
     * Tag of the last load started by UrlLoader; null until the first load, and null forces that
     * load.
     */
    public Integer loadedTag;
    /**
     * Set by WebViewFactory when it builds the view; null until then.
     */
    public WebView webView;

    public PaymentWebViewHolder(final String url,
                                final Function1 onLoadingChanged,
                                final Function0 onLoadFailed,
                                final Function0 onPaymentSucceeded,
                                final Function0 onPaymentFailed,
                                final Function1 onOpenExternalUrl) {
        Intrinsics.checkNotNullParameter(onLoadingChanged, "onLoadingChanged");
        Intrinsics.checkNotNullParameter(onLoadFailed, "onLoadFailed");
        Intrinsics.checkNotNullParameter(onPaymentSucceeded, "onPaymentSucceeded");
        Intrinsics.checkNotNullParameter(onPaymentFailed, "onPaymentFailed");
        Intrinsics.checkNotNullParameter(onOpenExternalUrl, "onOpenExternalUrl");

        this.url = url;
        this.onLoadingChanged = onLoadingChanged;
        this.onLoadFailed = onLoadFailed;
        this.onPaymentSucceeded = onPaymentSucceeded;
        this.onPaymentFailed = onPaymentFailed;
        this.onOpenExternalUrl = onOpenExternalUrl;
    }

    /**
     * Static, so it works on any WebView, not only the holder's. It also changes the process-wide
     * CookieManager, so general cookie acceptance is switched on for every view in the app.
     */
    public static void configureWebView(final WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(false);
        webView.getSettings().setUseWideViewPort(false);
        // Text zoom is a percentage, so page text renders at 112% of its normal size.
        webView.getSettings().setTextZoom(112);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowContentAccess(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        final WebSettings settings = webView.getSettings();
        // Both replacements below are case-sensitive (the false argument), so only those exact
        // substrings are removed; a user agent that lacks them is set back unchanged.
        final String userAgentString = webView.getSettings().getUserAgentString();
        Intrinsics.checkNotNullExpressionValue(userAgentString, "getUserAgentString(...)");

        // Remove the WebView markers from the user agent
        settings.setUserAgentString(
                StringsKt.replace(StringsKt.replace(userAgentString, "; wv", "", false),
                        " Version/4.0",
                        "", false
                )
        );

        webView.getSettings().setOffscreenPreRaster(true);

        webView.getSettings().setSafeBrowsingEnabled(true);

        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // Third-party cookies are allowed only for this view, while the next call applies to all
        // views.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        CookieManager.getInstance().setAcceptCookie(true);

        webView.setInitialScale(100);
    }

    /**
     * Returns true when the URL was handled here, false when the WebView should load it.
     */
    public final boolean handleUrl(final WebView webView, final String url) {
        // Holds either the parsed Uri or a Result failure object, which is why it is typed Object
        // and cast to Uri further down.
        Object uri;

        try {
            uri = Uri.parse(url);
        } catch (Throwable remove) {
            uri = ResultKt.createFailure(remove);
        }

        String fallbackUrl = null;

        // Any throwable from parsing becomes a failure, which is mapped to null, so the method
        // returns false and leaves the URL to the WebView.
        if ((Boolean) KotlinMangledCalls.call(Result.class, "isFailure-impl", uri)) {
            uri = null;
        }

        if (uri == null) {
            return false;
        }

        // The host match ignores case, and a null host fails the comparison. Success is tested
        // before failure, so a path that contains both markers fires only onPaymentSucceeded.
        if (StringsKt.equals(((Uri) uri).getHost(), "payments.example", true)) {
            String secondPath = ((Uri) uri).getEncodedPath();

            if (secondPath == null) {
                secondPath = "";
            }
            // A case-sensitive substring test on the encoded path, so for example
            // "/api/payment/success/42" matches as well.
            if (StringsKt.contains(secondPath, "/payment/success", false)) {
                onPaymentSucceeded.invoke();
                return true;
            }
        }

        if (StringsKt.equals(((Uri) uri).getHost(), "payments.example", true)) {
            String aPath = ((Uri) uri).getEncodedPath();

            if (aPath == null) {
                aPath = "";
            }

            if (StringsKt.contains(aPath, "/payment/failure", false)) {
                onPaymentFailed.invoke();
                return true;
            }
        }

        // The scheme is lower-cased with Locale.ROOT, so "HTTPS" becomes "https" on any device
        // locale. A missing scheme becomes the empty string, which is neither http nor https and
        // so goes to onOpenExternalUrl rather than the WebView.
        String scheme = ((Uri) uri).getScheme();

        if (scheme != null) {
            scheme = scheme.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(scheme, "toLowerCase(...)");
        } else {
            scheme = null;
        }

        if (scheme == null) {
            scheme = "";
        }

        // The external handler gets the first try at intent URLs. Only if it returns false is the
        // browser_fallback_url extra loaded in the WebView, and the method returns true either
        // way. A parse failure or a missing extra leaves fallbackUrl null, so nothing is loaded.
        if (scheme.equals("intent")) {
            Object fallback;

            try {
                fallback = Intent.parseUri(url, Intent.URI_INTENT_SCHEME).getStringExtra("browser_fallback_url");
            } catch (Throwable fail) {
                fallback = ResultKt.createFailure(fail);
            }

            if ((Boolean) KotlinMangledCalls.call(Result.class, "isFailure-impl", fallback)) {
                fallback = null;
            }
            fallbackUrl = (String) fallback;

            if ((Boolean) onOpenExternalUrl.invoke(url)) {
                return true;
            }
            if (fallbackUrl != null && !StringsKt.isBlank(fallbackUrl) && webView != null) {
                webView.loadUrl(fallbackUrl);
            }
        } else if (!scheme.equals("http") && !scheme.equals("https")) {
            // Other schemes are opened externally.
            onOpenExternalUrl.invoke(url);
            return true;
        } else // http/https navigate WebView only.
        {
            // Returning false lets the WebView load http and https URLs itself.
            return false;
        }

        return true;
    }
}
