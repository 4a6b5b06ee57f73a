/*
 * Stores a language, a selection callback, change flags and a selector, and when Compose calls it
 * with a Composer it redraws either AppScreens.LanguageButtons or TabComposables.LanguageSelector
 * from those stored values. Both targets take the same (language, callback, Composer, flags)
 * arguments, so only the chosen function differs.
 */
package app.support;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.support.ticket.TabComposables;
import app.ui.splittunnel.Language;
import ui.AppScreens;

/**
 * Holds the arguments for one of two composables and re-invokes it when called; kind
 * picks which one.
 */
public final class PaymentActionLambda implements Function2 {
    public final Function1 onSelect;
    public final int flags;
    public final Language language;
    public final int kind;

    /**
     * The constructor puts the selector last, after flags.
     */
    public PaymentActionLambda(Language language, Function1 onSelect, int flags, int kind) {
        this.kind = kind;
        this.language = language;
        this.onSelect = onSelect;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only 0 selects LanguageButtons; any other value, negative ones included, selects
        // LanguageSelector. Both branches discard the incoming changed value and use the stored
        // flags with bit 0 set.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int i = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                AppScreens.LanguageButtons(this.language, this.onSelect, composer, i);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int i2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                TabComposables.LanguageSelector(this.language, this.onSelect, composer2, i2);
                return Unit.INSTANCE;
        }
    }
}
