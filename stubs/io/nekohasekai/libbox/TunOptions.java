// Stand-in for io.nekohasekai.libbox.TunOptions of sing-box's libbox AAR (not served here): the
// tun inbound of the configuration as the platform reads it in openTun; see README, "Stand-ins".
package io.nekohasekai.libbox;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Only the getters below; libbox's TunOptions also reports strict route, per-package filters and
 * an HTTP proxy, among others.
 */
public final class TunOptions {
    private final JSONObject inbound;

    TunOptions(JSONObject inbound) {
        this.inbound = inbound;
    }

    public int getMTU() {
        return inbound.optInt("mtu", 9000);
    }

    public boolean getAutoRoute() {
        return inbound.optBoolean("auto_route");
    }

    public RoutePrefixIterator getInet4Address() {
        return prefixes(false, "address", "inet4_address");
    }

    public RoutePrefixIterator getInet6Address() {
        return prefixes(true, "address", "inet6_address");
    }

    public RoutePrefixIterator getInet4RouteAddress() {
        return prefixes(false, "route_address", "inet4_route_address");
    }

    public RoutePrefixIterator getInet6RouteAddress() {
        return prefixes(true, "route_address", "inet6_route_address");
    }

    public RoutePrefixIterator getInet4RouteExcludeAddress() {
        return prefixes(false, "route_exclude_address", "inet4_route_exclude_address");
    }

    public RoutePrefixIterator getInet6RouteExcludeAddress() {
        return prefixes(true, "route_exclude_address", "inet6_route_exclude_address");
    }

    /** The keys hold one prefix or a list of them; only those of the asked family are kept. */
    private RoutePrefixIterator prefixes(boolean inet6, String... keys) {
        List<RoutePrefix> prefixes = new ArrayList<>();
        for (String key : keys) {
            Object value = inbound.opt(key);
            JSONArray values = value instanceof JSONArray ? (JSONArray) value : new JSONArray().put(value);
            for (int i = 0; i < values.length(); i++) {
                if (values.opt(i) instanceof String && ((String) values.opt(i)).contains(":") == inet6) {
                    prefixes.add(RoutePrefix.parse((String) values.opt(i)));
                }
            }
        }
        return new RoutePrefixIterator(prefixes);
    }
}
