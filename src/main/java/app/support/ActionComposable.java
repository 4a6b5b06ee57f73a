/*
 * Wraps a notice and its dismiss callback as a two-argument function. Invoking it with a Composer
 * and an Integer calls ui.AppScreens.NoticeCard with the stored notice and callback and a flag
 * word built from the stored flags, then returns Unit.INSTANCE.
 */
package app.support;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Both branches make the same NoticeCard call, so mode does not change what is shown. The changed
 * argument is dropped, and flags goes on with bit 0 set, so 6 becomes 7.
 */
public final class ActionComposable implements Function2 {
    public final int mode;
    public final app.vpn.UiNotice notice;
    public final Function0 onDismiss;
    public final int flags;

    public ActionComposable(app.vpn.UiNotice notice, Function0 onDismiss, int flags, int mode) {
        this.mode = mode;
        this.notice = notice;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    /**
     * A composer that is not a Composer, or a changed value that is null or not an Integer, throws
     * before NoticeCard is reached.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        return switch (this.mode) {
            case 0 -> {
                Composer currentComposer = (Composer)composer;
                ((Integer)changed).intValue();
                int realChanged = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ui.AppScreens.NoticeCard(notice, onDismiss, currentComposer, realChanged);
                yield Unit.INSTANCE;
            }
            default -> {
                Composer currentComposer = (Composer)composer;
                ((Integer)changed).intValue();
                int realChanged = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ui.AppScreens.NoticeCard(notice, onDismiss, currentComposer, realChanged);
                yield Unit.INSTANCE;
            }
        };
    }
}
