/*
 * Holds an update download state and a Modifier, and calls ui.AppScreens.UpdateDownloadCard with
 * them when invoked with a Composer and an Integer. Both mode branches make the identical call, so
 * mode has no effect on what is drawn, and the incoming changed value is unboxed and dropped.
 */
package app.support;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableDelegate implements Function2 {
    public final int mode;
    public final app.update.AppUpdateDownloadState downloadState;
    public final Modifier modifier;
    public final int flags;

    public ComposableDelegate(app.update.AppUpdateDownloadState downloadState, Modifier modifier, int flags, int mode) {
        this.mode = mode;
        this.downloadState = downloadState;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return switch (mode) {
            case 0 -> {
                Composer currentComposer = (Composer)composer;
                ((Integer)changed).intValue();
                // The stored flags get bit 0 set before updateChangedFlags, so 0 becomes 1 and
                // 0x10 becomes 0x11, while an odd value passes as it is.
                int realChanged = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ui.AppScreens.UpdateDownloadCard(downloadState, modifier, currentComposer, realChanged);
                yield Unit.INSTANCE;
            }
            default -> {
                Composer currentComposer = (Composer)composer;
                ((Integer)changed).intValue();
                int realChanged = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ui.AppScreens.UpdateDownloadCard(downloadState, modifier, currentComposer, realChanged);
                yield Unit.INSTANCE;
            }
        };
    }
}
