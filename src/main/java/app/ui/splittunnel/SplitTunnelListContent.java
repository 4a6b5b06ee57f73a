/*
 * Fills a LazyColumn for the split-tunnel screen from lists and callbacks computed by its caller.
 * invoke() adds items in display order. It chooses which to include from locked and from whether
 * apps, each section list and filteredApps are empty. Each item or section gets a lambda from this
 * package that holds only the values it needs.
 */
package app.ui.splittunnel;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import ru.fennevo.vpn.core.model.SplitTunnelSettings;

public final class SplitTunnelListContent implements Function1 {
    public final boolean locked;
    public final List apps;
    public final ArrayList firstApps;
    public final ArrayList secondApps;
    public final List filteredApps;
    public final SplitTunnelSettings settings;
    public final Function1 onModeChange;
    public final String query;
    public final Function1 onQueryChange;
    public final MutableState searchState;
    public final Function1 onAppClick;

    public SplitTunnelListContent(boolean locked, List apps, ArrayList firstApps, ArrayList secondApps, List filteredApps, SplitTunnelSettings settings, Function1 onModeChange, String query, Function1 onQueryChange, MutableState searchState, Function1 onAppClick) {
        this.locked = locked;
        this.apps = apps;
        this.firstApps = firstApps;
        this.secondApps = secondApps;
        this.filteredApps = filteredApps;
        this.settings = settings;
        this.onModeChange = onModeChange;
        this.query = query;
        this.onQueryChange = onQueryChange;
        this.searchState = searchState;
        this.onAppClick = onAppClick;
    }

    // Fills the lazy list: header, mode settings, search field and the two app sections.
    @Override
    public final Object invoke(Object obj) {
        LazyListScope scope = (LazyListScope) obj;
        Intrinsics.checkNotNullParameter(scope, "$this$LazyColumn");
        // Every item() call passes a null key and content type, so these single items are
        // identified by position.
        scope.item(null, null, SplitTunnelItems.header);
        scope.item(null, null, (Function3) new ComposableLambdaImpl(826818977, true, new SettingsItemContent(this.settings, this.locked, this.onModeChange)));
        // The locked notice sits between the mode selector and the search field, and appears only
        // while locked.
        if (this.locked) {
            scope.item(null, null, SplitTunnelItems.lockedNotice);
        }
        scope.item(null, null, (Function3) new ComposableLambdaImpl(2121237824, true, new PaymentContent(this.query, this.onQueryChange, this.searchState, 0)));
        List list = this.apps;
        // With no apps at all, only the empty state follows the search field; the sections and the
        // no-results item are left out.
        if (list.isEmpty()) {
            scope.item(null, null, SplitTunnelItems.emptyState);
        } else {
            ArrayList arrayList = this.firstApps;
            // A section and its header appear only when that section has apps.
            if (!arrayList.isEmpty()) {
                scope.item(null, null, SplitTunnelItems.firstSectionHeader);
                // Each row's key comes from applying this key function to the app at that index;
                // contentType stays null.
                Function1 firstKey = (Function1) new SplitTunnelKey(11);
                // The item count and the list given to AppItemContent are the same ArrayList, so
                // every index the lazy list asks for exists in it.
                scope.items(arrayList.size(), (Function1<Object, Object>) index -> firstKey.invoke(arrayList.get((Integer) index)), (Function1<Object, Object>) index -> null, (Function4) new ComposableLambdaImpl(-632812321, true, new AppItemContent(arrayList, this.settings, this.locked, this.onAppClick, 0)));
            }
            ArrayList arrayList2 = this.secondApps;
            if (!arrayList2.isEmpty()) {
                scope.item(null, null, SplitTunnelItems.secondSectionHeader);
                Function1 secondKey = (Function1) new SplitTunnelKey(12);
                scope.items(arrayList2.size(), (Function1<Object, Object>) index -> secondKey.invoke(arrayList2.get((Integer) index)), (Function1<Object, Object>) index -> null, (Function4) new ComposableLambdaImpl(-632812321, true, new AppItemContent(arrayList2, this.settings, this.locked, this.onAppClick, 1)));
            }
            // Checked on its own, so the no-results item can follow one or both sections.
            if (this.filteredApps.isEmpty()) {
                scope.item(null, null, SplitTunnelItems.noResults);
            }
        }
        return Unit.INSTANCE;
    }
}
