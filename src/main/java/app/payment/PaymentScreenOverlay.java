package app.payment;

import runtime.Composer;
import runtime.ComposerUpdater;

import results.Unit;

import functions.ComposableLambda;

import compose.ComposeCallback;

public final class PaymentScreenOverlay implements ComposableLambda {

    public final String url;
    public final ComposeCallback modifier;
    public final int changed;
    public final int tag;

    public PaymentScreenOverlay(final String decode,
                                final ComposeCallback modifier,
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
        final int coherentChangedFlag = ComposerUpdater.updateChangedFlags(this.changed | 1);
        PaymentScreens.methodBadge(
                this.url,
                this.modifier,
                p0Composer,
                coherentChangedFlag,
                this.tag);
        return Unit.INSTANCE;
    }
}
