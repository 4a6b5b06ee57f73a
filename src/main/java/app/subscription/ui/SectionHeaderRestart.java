/*
 * Holds one sectionHeader call so it can be run again with a new Composer. invoke ignores its
 * second argument and passes the stored title, with changed given its lowest bit, through
 * updateChangedFlags.
 */
package app.subscription.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restarts sectionHeader with the same title (the kind is the lambda group's selector). */
public final class SectionHeaderRestart implements Function2 {
    /**
     * The mask from the call being repeated.
     */
    public final int changed;
    public final int kind;
    public final String title;

    public SectionHeaderRestart(int changed, int kind, String title) {
        this.changed = changed;
        this.kind = kind;
        this.title = title;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        SubscriptionScreensKt.sectionHeader(title, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
