package app.payment;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class PaymentScreen implements Function2 {

    public final String url;
    public final Function1 onLoadingChanged;
    public final Function0 onLoadFailed;
    public final Function0 onPaymentSucceeded;
    public final Function0 onPaymentFailed;
    public final Function1 onOpenExternalUrl;
    public final int tag;
    public final Modifier modifier;
    public final int changed;

    public PaymentScreen(final String handle,
                         final Function1 changeDiff,
                         final Function0 paintElement,
                         final Function0 setCurrentStyle,
                         final Function0 paintText,
                         final Function1 pickTool,
                         final int pickThickness,
                         final Modifier pickColor,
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
        final int coherentChangedFlag = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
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
