/*
 * Runs one of several one-argument actions, chosen by the kind fixed at construction; each branch
 * casts the input and the two captured objects to the types it needs and usually returns Unit.
 * Kinds 3 and 7 instead build and return a value from the input. The default branch does not call
 * its callback itself: it wraps the error in DispatchRunnable kind 14 and runs that on the
 * captured executor.
 */
package app.signin;

import android.content.pm.ApplicationInfo;
import android.os.Handler;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.exceptions.GetCredentialException;

import app.vpn.di.MultiLambda;

import app.device.InstalledAppsProvider;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.sync.Mutex;

import app.lists.ItemKey;

import support.ui.MessageListItem;

import org.koin.core.KoinApplication;
import org.koin.core.logger.Level;

import ru.fennevo.vpn.core.model.SmartConnectScorer;
import ru.fennevo.vpn.core.model.SplitTunnelApp;
import ru.fennevo.vpn.core.model.VpnNode;

import app.support.ListIndexAccessor;

/* Shared function class: kind selects which of the bodies below runs. */
public final class DispatchFunction implements Function1 {

    /**
     * Primary captured object, cast per kind, for example a Koin Level for kind 1, a Handler for
     * kind 6 or an Executor for the default branch.
     */
    public final Object first;

    /**
     * Secondary captured object, cast per kind; the default branch needs a
     * CredentialManagerCallback here.
     */
    public final Object second;

    /**
     * Fixed at construction; if it does not match the stored objects, invoke fails with a
     * ClassCastException.
     */
    public final int kind;

    /**
     * Arguments arrive as (first, kind, second), with the selector between the two captured
     * objects.
     */
    public DispatchFunction(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object input) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        // Any kind not listed below falls to the default branch, including 0, negative values and
        // values above 9.
        switch (kind) {
            case 1:
                KoinApplication koinApplication = (KoinApplication) input;
                // Both calls act on the same Koin application: the logger level is set first, then
                // the module list is loaded.
                koinApplication.printLogger((Level) first).modules((List) second);
                return Unit.INSTANCE;
            case 2:
                LayoutCoordinates coordinates = (LayoutCoordinates) input;
                Intrinsics.checkNotNullParameter(coordinates, "coordinates");
                // Bounds are in window coordinates and stored under the captured key, so a later
                // layout pass for the same key replaces the earlier rectangle.
                Rect bounds = LayoutCoordinatesKt.boundsInWindow(coordinates);
                ((SnapshotStateMap) first).put(second, bounds);
                return Unit.INSTANCE;
            case 3:
                ApplicationInfo applicationInfo = (ApplicationInfo) input;
                Intrinsics.checkNotNullParameter(applicationInfo, "appInfo");
                String packageName = applicationInfo.packageName;
                Intrinsics.checkNotNullExpressionValue(packageName, "packageName");
                String label = applicationInfo.loadLabel(((InstalledAppsProvider) first).packageManager).toString();
                // When the loaded label is blank, the package name replaces it.
                if (StringsKt.isBlank(label)) {
                    label = applicationInfo.packageName;
                }
                Intrinsics.checkNotNullExpressionValue(label, "ifBlank(...)");
                // The third argument is true only when bit 1 (FLAG_SYSTEM) or bit 128
                // (FLAG_UPDATED_SYSTEM_APP) is set and the package is absent from the captured
                // set; for example, flags 129 for an unlisted package give true, the same package
                // listed gives false, and flags 0 always give false.
                int flags = applicationInfo.flags;
                return new SplitTunnelApp(packageName, label, ((flags & 1) != 0 || (flags & 128) != 0) && !((Set) second).contains(applicationInfo.packageName));
            case 4:
                // The captured state is set to false before the captured function gets the id, so
                // that function already sees the new state.
                String ticketId = (String) input;
                Intrinsics.checkNotNullParameter(ticketId, "ticketId");
                ((MutableState) second).setValue(Boolean.FALSE);
                ((Function1) first).invoke(ticketId);
                return Unit.INSTANCE;
            case 5:
                LazyListScope lazyListScope = (LazyListScope) input;
                Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
                MultiLambda multiLambda = new MultiLambda(20);
                List list = (List) first;
                // One item is registered per element, and an empty list registers none; the key,
                // per-index and content helpers all read the same list, and the content also gets
                // the captured function.
                int size = list.size();
                ItemKey itemKeyFunction = new ItemKey(multiLambda, 7, (List) first);
                ListIndexAccessor listIndexAccessor = new ListIndexAccessor(3, (List) first);
                MessageListItem messageListItem = new MessageListItem(list, (Function1) second);
                lazyListScope.items(size, itemKeyFunction, listIndexAccessor, (Function4) new ComposableLambdaImpl(-632812321, true, messageListItem));
                return Unit.INSTANCE;
            // Cancels pending posts of the captured runnable on that handler; if none are queued,
            // the call has no effect.
            case 6:
                ((Handler) first).removeCallbacks((Runnable) second);
                return Unit.INSTANCE;
            case 7:
                VpnNode vpnNode = (VpnNode) input;
                return new SmartConnectScorer.ScoredNode(vpnNode, ((SmartConnectScorer) first).score(vpnNode, (Set) second));
            // kotlinx unlock throws IllegalStateException when the mutex is not locked or is held
            // by a different owner than the captured one.
            case 8:
                ((Mutex) first).unlock(second);
                return Unit.INSTANCE;
            // Kind 9 and every other unlisted kind.
            default:
                GetCredentialException e = (GetCredentialException) input;
                Intrinsics.checkNotNullParameter(e, "e");
                ((Executor) first).execute(new DispatchRunnable((CredentialManagerCallback) second, 14, e));
                return Unit.INSTANCE;
        }
    }
}
