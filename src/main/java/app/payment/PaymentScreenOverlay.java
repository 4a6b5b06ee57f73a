package app.payment;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class PaymentScreenOverlay implements Function2 {

    public final String url;
    public final Modifier modifier;
    public final int changed;
    public final int tag;

    public PaymentScreenOverlay(final String decode,
                                final Modifier modifier,
                                final int encodedSkin,
                                final int decodedSkin) {
        this.url = decode;
        this.modifier = modifier;
        this.changed = encodedSkin;
        this.tag = decodedSkin;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        final Composer p0Composer = (Composer) p0;
        ((Integer) p1).getClass();
        final int coherentChangedFlag = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PaymentScreens.methodBadge(
                this.url,
                this.modifier,
                p0Composer,
                coherentChangedFlag,
                this.tag);
        return Unit.INSTANCE;
    }
}
