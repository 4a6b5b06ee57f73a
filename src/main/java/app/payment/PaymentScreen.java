package app.payment;

import runtime.Composer;
import runtime.ComposerUpdater;

import results.Unit;

import functions.ClickCallback;
import functions.ComposableLambda;
import functions.Invokable;

import compose.ComposeCallback;

public final class PaymentScreen implements ComposableLambda {

    public final String url;
    public final ClickCallback onLoadingChanged;
    public final Invokable onLoadFailed;
    public final Invokable onPaymentSucceeded;
    public final Invokable onPaymentFailed;
    public final ClickCallback onOpenExternalUrl;
    public final int tag;
    public final ComposeCallback modifier;
    public final int changed;

    public PaymentScreen(final String handle,
                         final ClickCallback changeDiff,
                         final Invokable paintElement,
                         final Invokable setCurrentStyle,
                         final Invokable paintText,
                         final ClickCallback pickTool,
                         final int pickThickness,
                         final ComposeCallback pickColor,
                         final int skipFollowingPaintAxis) {
        this.url = handle;
        this.onLoadingChanged = changeDiff;
        this.onLoadFailed = paintElement;
        this.onPaymentSucceeded = setCurrentStyle;
        this.onPaymentFailed = paintText;
        this.onOpenExternalUrl = pickTool;
        this.tag = pickThickness;
        this.modifier = pickColor;
        this.changed = skipFollowingPaintAxis;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        final Composer p0Composer = (Composer) p0;
        ((Integer) p1).getClass();
        final int coherentChangedFlag = ComposerUpdater.updateChangedFlags(this.changed | 1);
        PaymentScreens.paymentWebView(this.url,
                this.onLoadingChanged,
                this.onLoadFailed,
                this.onPaymentSucceeded,
                this.onPaymentFailed,
                this.onOpenExternalUrl,
                this.tag,
                this.modifier,
                p0Composer,
                coherentChangedFlag);
        return Unit.INSTANCE;
    }
}
