package app.payment;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class PaymentWebViewRestart implements Function2 {

    public final String url;
    public final Function1 onLoadingChanged;
    public final Function0 onLoadFailed;
    public final Function0 onPaymentSucceeded;
    public final Function0 onPaymentFailed;
    public final Function1 onOpenExternalUrl;
    public final int tag;
    public final Modifier modifier;
    public final int changed;

    public PaymentWebViewRestart(final String url,
                                 final Function1 onLoadingChanged,
                                 final Function0 onLoadFailed,
                                 final Function0 onPaymentSucceeded,
                                 final Function0 onPaymentFailed,
                                 final Function1 onOpenExternalUrl,
                                 final int tag,
                                 final Modifier modifier,
                                 final int changed) {
        this.url = url;
        this.onLoadingChanged = onLoadingChanged;
        this.onLoadFailed = onLoadFailed;
        this.onPaymentSucceeded = onPaymentSucceeded;
        this.onPaymentFailed = onPaymentFailed;
        this.onOpenExternalUrl = onOpenExternalUrl;
        this.tag = tag;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        final Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PaymentScreens.paymentWebView(this.url,
                this.onLoadingChanged,
                this.onLoadFailed,
                this.onPaymentSucceeded,
                this.onPaymentFailed,
                this.onOpenExternalUrl,
                this.tag,
                this.modifier,
                composer,
                changedFlags);
        return Unit.INSTANCE;
    }
}
