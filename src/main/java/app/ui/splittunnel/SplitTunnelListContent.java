package app.ui.splittunnel;

import Q.Z_2;

import java.util.ArrayList;
import java.util.List;

import ru.fennevo.vpn.core.model.SplitTunnelSettings;

/**
 * Builds the split-tunnel lazy list from lists prepared by the caller. The constructor keeps the
 * list references without copying, so they must not change while this content is in use.
 */
public final class SplitTunnelListContent implements b3.l_2 {
    public final boolean locked;
    public final List apps;
    public final ArrayList firstApps;
    public final ArrayList secondApps;
    public final List filteredApps;
    public final SplitTunnelSettings settings;
    public final b3.l_2 onModeChange;
    public final String query;
    public final b3.l_2 onQueryChange;
    public final Z_2 searchState;
    public final b3.l_2 onAppClick;

    public SplitTunnelListContent(boolean locked, List apps, ArrayList firstApps, ArrayList secondApps, List filteredApps, SplitTunnelSettings settings, b3.l_2 onModeChange, String query, b3.l_2 onQueryChange, Z_2 searchState, b3.l_2 onAppClick) {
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
        B.i_2 scope = (B.i_2) obj;
        c3.j.e("$this$LazyColumn", scope);
        B.i_2.d0(scope, SplitTunnelItems.header);
        B.i_2.d0(scope, new Y.a_2(826818977, new SettingsItemContent(this.settings, this.locked, this.onModeChange), true));
        // The locked notice is placed between the mode settings and the search field, and only
        // when locked.
        if (this.locked) {
            B.i_2.d0(scope, SplitTunnelItems.lockedNotice);
        }
        B.i_2.d0(scope, new Y.a_2(2121237824, new PaymentContent(this.query, this.onQueryChange, this.searchState, 0), true));
        List list = this.apps;
        // When there are no apps, only the empty state follows the search field. Section headers
        // and the no-results row are never added in that case.
        if (list.isEmpty()) {
            B.i_2.d0(scope, SplitTunnelItems.emptyState);
        } else {
            ArrayList arrayList = this.firstApps;
            if (!arrayList.isEmpty()) {
                B.i_2.d0(scope, SplitTunnelItems.firstSectionHeader);
                // Each section passes its own list to the key and content lambdas along with its
                // size, so count and indices always refer to the same list. Variant 0 or 1 selects
                // the section's rendering path.
                scope.e0(arrayList.size(), new Z0.b_2(new N3.a_2(11), 3, arrayList), new H.e_2(5, arrayList), new Y.a_2(-632812321, new AppItemContent(arrayList, this.settings, this.locked, this.onAppClick, 0), true));
            }
            ArrayList arrayList2 = this.secondApps;
            if (!arrayList2.isEmpty()) {
                B.i_2.d0(scope, SplitTunnelItems.secondSectionHeader);
                scope.e0(arrayList2.size(), new Z0.b_2(new N3.a_2(12), 4, arrayList2), new H.e_2(6, arrayList2), new Y.a_2(-632812321, new AppItemContent(arrayList2, this.settings, this.locked, this.onAppClick, 1), true));
            }
            // This depends only on filteredApps. It can therefore appear below non-empty sections,
            // which are built from firstApps and secondApps.
            if (this.filteredApps.isEmpty()) {
                B.i_2.d0(scope, SplitTunnelItems.noResults);
            }
        }
        return O2.o_2.a;
    }
}
