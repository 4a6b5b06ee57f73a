package app.payment;

import android.content.Intent;
import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import functions.ClickCallback;
import functions.Invokable;

import checks.NullChecks;

import results.Failure;

import app.ui.compose.VpnComposables;

import strings.StringMatchers;
import strings.StringUtils;

import java.util.Locale;

/**
 * Holds the payment WebView state and decides how its URLs are handled.
 */
public final class PaymentWebViewHolder {

    public final String url;
    public final ClickCallback onLoadingChanged;
    public final Invokable onLoadFailed;
    public final Invokable onPaymentSucceeded;
    public final Invokable onPaymentFailed;
    public final ClickCallback onOpenExternalUrl;
    public Integer loadedTag;
    public WebView webView;

    public PaymentWebViewHolder(final String url,
                                final ClickCallback onLoadingChanged,
                                final Invokable onLoadFailed,
                                final Invokable onPaymentSucceeded,
                                final Invokable onPaymentFailed,
                                final ClickCallback onOpenExternalUrl) {
        NullChecks.checkParameter("onLoadingChanged", onLoadingChanged);
        NullChecks.checkParameter("onLoadFailed", onLoadFailed);
        NullChecks.checkParameter("onPaymentSucceeded", onPaymentSucceeded);
        NullChecks.checkParameter("onPaymentFailed", onPaymentFailed);
        NullChecks.checkParameter("onOpenExternalUrl", onOpenExternalUrl);

        this.url = url;
        this.onLoadingChanged = onLoadingChanged;
        this.onLoadFailed = onLoadFailed;
        this.onPaymentSucceeded = onPaymentSucceeded;
        this.onPaymentFailed = onPaymentFailed;
        this.onOpenExternalUrl = onOpenExternalUrl;
    }

    public static void configureWebView(final WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(false);
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setTextZoom(112);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setCacheMode(-1);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowContentAccess(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        final WebSettings settings = webView.getSettings();
        final String userAgentString = webView.getSettings().getUserAgentString();
        NullChecks.checkExpression("getUserAgentString(...)", userAgentString);

        // Remove the WebView markers from the user agent
        settings.setUserAgentString(
                StringMatchers.replace(StringMatchers.replace(userAgentString, "; wv", ""),
                        " Version/4.0",
                        ""
                )
        );

        webView.getSettings().setOffscreenPreRaster(true);

        webView.getSettings().setSafeBrowsingEnabled(true);

        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        CookieManager.getInstance().setAcceptCookie(true);

        webView.setInitialScale(100);
    }

    /**
     * Returns true when the URL was handled here, false when the WebView should load it.
     */
    public final boolean handleUrl(final WebView webView, final String url) {
        Object uri;

        try {
            uri = Uri.parse(url);
        } catch (Throwable remove) {
            uri = VpnComposables.wrapFailure(remove);
        }

        String fallbackUrl = null;

        if (uri instanceof Failure) {
            uri = null;
        }

        if (uri == null) {
            return false;
        }

        if (StringMatchers.hostEquals(((Uri) uri).getHost(), "payments.example")) {
            String secondPath = ((Uri) uri).getEncodedPath();

            if (secondPath == null) {
                secondPath = "";
            }
            if (StringMatchers.contains(secondPath, "/payment/success", false)) {
                onPaymentSucceeded.invoke();
                return true;
            }
        }

        if (StringMatchers.hostEquals(((Uri) uri).getHost(), "payments.example")) {
            String aPath = ((Uri) uri).getEncodedPath();

            if (aPath == null) {
                aPath = "";
            }

            if (StringMatchers.contains(aPath, "/payment/failure", false)) {
                onPaymentFailed.invoke();
                return true;
            }
        }

        String scheme = ((Uri) uri).getScheme();

        if (scheme != null) {
            scheme = scheme.toLowerCase(Locale.ROOT);
            NullChecks.checkExpression("toLowerCase(...)", scheme);
        } else {
            scheme = null;
        }

        if (scheme == null) {
            scheme = "";
        }

        if (scheme.equals("intent")) {
            Object fallback;

            try {
                fallback = Intent.parseUri(url, 1).getStringExtra("browser_fallback_url");
            } catch (Throwable fail) {
                fallback = VpnComposables.wrapFailure(fail);
            }

            if (fallback instanceof Failure) {
                fallback = null;
            }
            fallbackUrl = (String) fallback;

            if ((Boolean) onOpenExternalUrl.invoke(url)) {
                return true;
            }
            if (fallbackUrl != null && !StringUtils.isBlank(fallbackUrl) && webView != null) {
                webView.loadUrl(fallbackUrl);
            }
        } else if (!scheme.equals("http") && !scheme.equals("https")) {
            // Other schemes are opened externally.
            onOpenExternalUrl.invoke(url);
            return true;
        } else // http/https navigate WebView only.
        {
            return false;
        }

        return true;
    }
}
