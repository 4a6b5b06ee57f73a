// Stand-in for io.nekohasekai.libbox.RoutePrefix of sing-box's libbox AAR (not served here): one
// address with its prefix length; see README, "Stand-ins".
package io.nekohasekai.libbox;

public final class RoutePrefix {
    private final String address;
    private final int prefix;

    RoutePrefix(String address, int prefix) {
        this.address = address;
        this.prefix = prefix;
    }

    /** "10.0.0.1/30"; an address without a length is a single host. */
    static RoutePrefix parse(String text) {
        int slash = text.indexOf('/');
        if (slash < 0) {
            return new RoutePrefix(text, text.contains(":") ? 128 : 32);
        }
        return new RoutePrefix(text.substring(0, slash), Integer.parseInt(text.substring(slash + 1)));
    }

    public String address() {
        return address;
    }

    public int prefix() {
        return prefix;
    }

    @Override
    public String toString() {
        return address + "/" + prefix;
    }
}
